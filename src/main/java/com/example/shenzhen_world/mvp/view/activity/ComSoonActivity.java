/*
 * Placeholder screen that shows the layout under a title bar whose back button closes it. The
 * title text comes from the launching Intent's "title" extra.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;

public class ComSoonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);
        MyTool.setStatusBarColor(this);
        RelativeLayout relativeLayout = findViewById(R.id.coming_soon_bar);
        TextView mTitle = relativeLayout.findViewById(R.id.titlebar_title);
        ImageView mBack = relativeLayout.findViewById(R.id.titlebar_back);
        mBack.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        if (null != intent){
            // When the extra is absent, the title keeps whatever text the layout defines.
            String title = intent.getStringExtra("title");
            if (null != title){
                mTitle.setText(title);
            }

        }
    }
}
