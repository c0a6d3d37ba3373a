/*
 * Shows a header image and a two-column grid of seven fixed tabs, built from string resources,
 * image paths and service codes. Tapping a tab that has a non-empty service code asks a remote
 * service for that code's dictionary entry. The entry's value is then opened as a web page titled
 * with the tab's title. A tab with an empty code shows a toast instead. Every request also sends
 * the user id stored in the shenzhen preferences.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.EnBase2;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.FlyEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.mvp.view.adapter.FlyListAdapter;
import com.example.shenzhen_world.weight.CustomImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlyActivity extends Activity  {
    /**
     * Opened once in onCreate and read for the userid key, which falls back to 1 when nothing is
     * stored.
     */
    SharedPreferences sp;
    private List<FlyEntity> flyEntityList;
    private RecyclerView fly_list;
    private FlyListAdapter flyListAdapter;
    private CustomImageView fly_img;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_fly);
        if (sp == null) {
            sp = getSharedPreferences("shenzhen", MODE_PRIVATE);
        }
        //设置标题栏
        fly_img = findViewById(R.id.fly_img);
        // Loads the header image with a centre crop into the custom image view.
        Glide.with(this)
                .load("https://img.example/newImg/airport/airport2.png")
                .centerCrop()
                .into(fly_img);
        RelativeLayout flyBar = findViewById(R.id.fly_bar);
        TextView flyTitle = flyBar.findViewById(R.id.titlebar_title);
        flyTitle.setText(getResources().getString(R.string.string_home_features_fly));
        ImageView flyBack = flyBar.findViewById(R.id.titlebar_back);
        flyBack.setOnClickListener(v -> finish());
        //设置列表
        fly_list = findViewById(R.id.fly_list);
        //为recyclerview 设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        fly_list.setLayoutManager(gridLayoutManager);
        // addFlyData must run before the adapter is built, because the adapter receives
        // flyEntityList when it is constructed.
        addFlyData();
        flyListAdapter = new FlyListAdapter(R.layout.item_fly_tab, flyEntityList,this);
        flyListAdapter.setFlyTabInterface((serviceCode, title) -> {
            // A null code does nothing; an empty code shows the string_qidai toast without making
            // a request.
            if (serviceCode != null) {
                if (!"".equals(serviceCode)) {
                    // Sends the tab's code, the stored user id and a fixed 1; the tab's title
                    // later becomes the web page title.
                    EnBase2.getEnApi().getEnHomeService(serviceCode, sp.getString("userid", "1"), 1).enqueue(new Callback<HomeServiceEntity>() {
                        @Override
                        public void onResponse(Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                            if (response.body() != null) {
                                Log.d("FlyActivity", response.body().toString());
                                // For this one dictionary name the user id is appended to the
                                // returned value. For example, a dic_value of A with userid 42
                                // opens A42, while any other entry opens dic_value unchanged.
                                if ("捷旅vip休息室".equals(response.body().getDic_name())) {
                                    JumpActivityRequest.jumpWebActivity(FlyActivity.this, response.body().getDic_value() + sp.getString("userid", "1"), title, true);
                                } else {
                                    JumpActivityRequest.jumpWebActivity(FlyActivity.this, response.body().getDic_value(), title, true);
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<HomeServiceEntity> call, Throwable t) {
                            // Failures are only logged, and no page opens.
                            LogUtils.e("YHDSERVICE", "onFailure: " + t.toString());
                        }
                    });
                } else {
                    // Here this is the activity, because the callback is a lambda and not an
                    // anonymous class.
                    Toast.makeText(this, getResources().getString(R.string.string_qidai), Toast.LENGTH_SHORT).show();
                }
            }
        });
        fly_list.setAdapter(flyListAdapter);
    }

    /**
     * Builds the seven tabs in display order. Each tab takes a title, a message, an image path and
     * a service code.
     */
    private void addFlyData() {
        flyEntityList = new ArrayList<>();

        FlyEntity flyEntity1 = new FlyEntity(getResources().getString(R.string.string_fly_tab_title1), getResources().getString(R.string.string_fly_tab_msg1), "newImg/airport/airport8.png", "airport_onlinecheckin_url");
        FlyEntity flyEntity2 = new FlyEntity(getResources().getString(R.string.string_fly_tab_title2), getResources().getString(R.string.string_fly_tab_msg2), "newImg/airport/airport6.png", "airport_transportLuggage_url");
        FlyEntity flyEntity3 = new FlyEntity(getResources().getString(R.string.string_fly_tab_title3), getResources().getString(R.string.string_fly_tab_msg3), "newImg/airport/airport1.png", "airport_oneStopBoarding_url");
        FlyEntity flyEntity4 = new FlyEntity(getResources().getString(R.string.string_fly_tab_title4), getResources().getString(R.string.string_fly_tab_msg4), "newImg/airport/airport5.png", "airport_specialCart_url");
        // Tab five has an empty service code, so tapping it only shows the toast.
        FlyEntity flyEntity5 = new FlyEntity(getResources().getString(R.string.string_fly_tab_title5), getResources().getString(R.string.string_fly_tab_msg5), "newImg/airport/airport4.png", "");
        FlyEntity flyEntity6 = new FlyEntity(getResources().getString(R.string.string_fly_tab_title6), getResources().getString(R.string.string_fly_tab_msg6),"newImg/airport/airport3.png", "airport_meeting_url");
        FlyEntity flyEntity7 = new FlyEntity(getResources().getString(R.string.string_fly_tab_title7), getResources().getString(R.string.string_fly_tab_msg7), "newImg/airport/airport7.png", "airport_FIDS_url");
        flyEntityList.add(flyEntity1);
        flyEntityList.add(flyEntity2);
        flyEntityList.add(flyEntity3);
        flyEntityList.add(flyEntity4);
        flyEntityList.add(flyEntity5);
        flyEntityList.add(flyEntity6);
        flyEntityList.add(flyEntity7);
    }
}
