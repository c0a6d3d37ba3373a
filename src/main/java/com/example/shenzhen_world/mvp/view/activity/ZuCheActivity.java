package com.example.shenzhen_world.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.shenzhen_world.R;

/**
 * Car rental tile on the home page: the "coming soon" screen until the service exists. Its title
 * bar shows the tile's own label unless the caller names another title.
 */
public class ZuCheActivity extends ComSoonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || getIntent().getStringExtra("title") == null) {
            TextView mTitle = findViewById(R.id.coming_soon_bar).findViewById(R.id.titlebar_title);
            mTitle.setText(R.string.string_home_features_zuche);
        }
    }
}
