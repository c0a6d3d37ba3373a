/*
 * Shows DataFragment under its own title bar. It sets the status bar colour and layout, titles the
 * bar with the data string, makes the back button finish the activity, and adds a new DataFragment
 * to the search_data_activity container.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.fragment.DataFragment;

public class SearchDataActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_searchdata);
        RelativeLayout data_Bar = findViewById(R.id.search_data_bar);
        TextView titlebar_title = data_Bar.findViewById(R.id.titlebar_title);
        titlebar_title.setText(getResources().getString(R.string.string_data_title));
        ImageView titlebar_back = data_Bar.findViewById(R.id.titlebar_back);
        titlebar_back.setOnClickListener(v -> finish());

        //嵌入数据Fragment
        Fragment fragment=new DataFragment();
            FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
        ft.add(R.id.search_data_activity,fragment);
        // commit schedules the transaction, so the fragment is attached after onCreate returns,
        // not straight away.
        ft.commit();
    }
}
