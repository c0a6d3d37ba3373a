package com.example.shenzhen_world.mvp.view.activity;

/**
 * Car rental tile on the home page: the "coming soon" screen until the service exists.
 */
public class ZuCheActivity extends ComSoonActivity {
}
