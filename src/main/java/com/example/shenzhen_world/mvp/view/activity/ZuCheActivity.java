package com.example.shenzhen_world.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.shenzhen_world.R;

/**
 * Car rental tile on the home page: the "coming soon" screen until the service exists, titled
 * with the tile's own label.
 */
public class ZuCheActivity extends ComSoonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView mTitle = findViewById(R.id.coming_soon_bar).findViewById(R.id.titlebar_title);
        mTitle.setText(R.string.string_home_features_zuche);
    }
}
