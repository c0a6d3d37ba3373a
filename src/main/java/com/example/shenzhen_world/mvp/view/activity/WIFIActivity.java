/*
 * Shows Wi-Fi information: an image, two text lines and a vertical list of network names. initData
 * binds the views first and then fetches one WifiEntity. For the language "zh" the fetch goes
 * through the injected presenter; for any other language it calls EnBase directly. Both paths are
 * expected to end in getWifiSuccess, which fills the bound views. That method relies on findView
 * having run first.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerWifiComponent;
import com.example.shenzhen_world.di.module.WifiModule;
import com.example.shenzhen_world.mvp.contract.WifiContract;
import com.example.shenzhen_world.mvp.model.entity.WifiEntity;
import com.example.shenzhen_world.mvp.presenter.WifiPresenter;
import com.example.shenzhen_world.mvp.view.adapter.WifiNameListAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WIFIActivity extends BaseActivity<WifiPresenter> implements WifiContract.WifiView {
    private RelativeLayout wifi_bar;
    private TextView mTitle;
    private ImageView wifi_img;
    private TextView wifi_tv1, wifi_tv2;
    private RecyclerView wifi_list;
    private WifiNameListAdapter nameListAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module holding this activity as the view; this sets
        // mPresenter, which initData uses for the "zh" path.
        DaggerWifiComponent
                .builder()
                .appComponent(appComponent)
                .wifiModule(new WifiModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        return R.layout.activity_wifi;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come before either request, because getWifiSuccess writes into the views bound
        // here.
        findView();
        // MyTool.LANGUAGE both chooses the path and is sent as the first request argument, with a
        // fixed 1 as the second.
        if ("zh".equals(MyTool.LANGUAGE)) {
            mPresenter.getWifiNameList(MyTool.LANGUAGE,1);
        } else {
            EnBase.getEnApi().getEnWifiNameList(MyTool.LANGUAGE,1)
                    .enqueue(new Callback<WifiEntity>() {
                        @Override
                        public void onResponse(Call<WifiEntity> call, Response<WifiEntity> response) {
                            // Skips the update if the body is null, for example on an unsuccessful
                            // HTTP response, or if the activity was destroyed while the request
                            // was in flight, so no views of a dead activity are touched.
                            if (response.body()!= null && !isDestroyed()){
                                getWifiSuccess(response.body());
                                Log.e("YHD", "onResponse: " );
                            }
                        }

                        @Override
                        public void onFailure(Call<WifiEntity> call, Throwable t) {
                            Log.e("YHD", "onFailure: "+t.toString() );
                            // A transport failure shows the timeout text. A null body shows
                            // nothing and leaves the screen empty.
                            showMessage("连接超时");
                        }
                    });
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void findView() {
        wifi_bar = findViewById(R.id.wifi_bar);
        // The back arrow in the shared title bar simply finishes the activity.
        wifi_bar.findViewById(R.id.titlebar_back).setOnClickListener(v -> finish());
        mTitle = wifi_bar.findViewById(R.id.titlebar_title);
        mTitle.setText(getResources().getString(R.string.string_home_features_wifi));

        wifi_img = findViewById(R.id.wifi_img);
        wifi_tv1 = findViewById(R.id.wifi_tv1);
        wifi_tv2 = findViewById(R.id.wifi_tv2);
        wifi_list = findViewById(R.id.wifi_list);

        // Vertical and not reversed, so names appear top to bottom in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        wifi_list.setLayoutManager(layoutManager);
    }

    @Override
    public void getWifiSuccess(WifiEntity wifiEntity) {
        // Glide ties the image load to this activity's lifecycle.
        Glide.with(this).load(wifiEntity.getWifi_img()).into(wifi_img);
        wifi_tv1.setText(wifiEntity.getWifi_desc());
        wifi_tv2.setText(wifiEntity.getWifi_title());
        nameListAdapter = new WifiNameListAdapter(R.layout.item_wifi,wifiEntity.getWifi_name());
        wifi_list.setAdapter(nameListAdapter);
    }
}
