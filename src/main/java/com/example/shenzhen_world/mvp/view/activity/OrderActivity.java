/*
 * Lists the user's order categories. Each tap fetches the category's service address and opens it
 * in a web page, with the user id, language and coordinates appended to the address. onCreate
 * reads a last known location into latitude and longitude when location is enabled. When it is
 * not, onCreate shows a dialog that leads to the system location settings. GPS updates requested
 * during that read are removed in onDestroy.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.weight.CustomDialog;
import com.example.shenzhen_world.weight.LocationDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的订单
 */
public class OrderActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "OrderActivity";

    private SharedPreferences sp;     //读取用户信息
    private CustomDialog loadDialog;   //加载提示框
    /**
     * Fetched in getLocation the first time it is needed. onDestroy uses it only when
     * locationListener is set, and the listener is set only after this manager exists.
     */
    private LocationManager locationManager;
    /**
     * Non-null only once updates were requested, which tells onDestroy whether there is anything
     * to remove.
     */
    private LocationListener locationListener;
    /**
     * 纬度
     */
    private double latitude = 0.0;
    /**
     * 经度
     */
    private double longitude = 0.0;

    /**
     * Built once in onCreate. Tapping outside does not close it.
     */
    private LocationDialog locationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_order);
        if (locationDialog == null) {
            locationDialog = new LocationDialog(this);
            locationDialog.setCanceledOnTouchOutside(false);
            locationDialog.setOnDialogButtonClickListener(new LocationDialog.OnDialogButtonClickListener() {
                @Override
                public void onOKButtonClick(LocationDialog dialog, View view) {
                    // Location is read only in onCreate, so enabling it in settings takes effect
                    // the next time this screen is created.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    locationDialog.dismiss();
                }
            });
        }
        // The preferences supply "userid" for each order request and for the web address.
        if (sp == null) sp = getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        // The loading dialog cannot be closed by tapping outside. The request callbacks dismiss
        // it.
        loadDialog = new CustomDialog(this);
        loadDialog.setCanceledOnTouchOutside(false);
        RelativeLayout mBar = findViewById(R.id.order_bar);
        TextView mTitle = mBar.findViewById(R.id.titlebar_title);
        mTitle.setText("我的订单");
        ImageView mBack = mBar.findViewById(R.id.titlebar_back);
        mBack.setOnClickListener(v -> finish());
        LinearLayout mHealth = findViewById(R.id.order_health);
        mHealth.setOnClickListener(this);
        LinearLayout mFood = findViewById(R.id.order_food);
        mFood.setOnClickListener(this);
        LinearLayout mFlower = findViewById(R.id.order_flower);
        mFlower.setOnClickListener(this);
        LinearLayout mShop = findViewById(R.id.order_shopcenter);
        mShop.setOnClickListener(this);
        LinearLayout mTicket = findViewById(R.id.order_huiketing);
        mTicket.setOnClickListener(this);
        LinearLayout mTalk = findViewById(R.id.order_talk);
        mTalk.setOnClickListener(this);
        // If location is off, latitude and longitude keep their 0.0 defaults, and every web
        // address carries 0.0/0.0.
        if (MyTool.isLocationEnable(this)) getLocation();
        else {
            if (locationDialog != null) locationDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Shown before the request. getOrderUrl's callbacks dismiss it.
        if (loadDialog != null) loadDialog.show();
        // Each row maps to one service code, and getOrderUrl sends that code to look up the
        // address.
        switch (v.getId()) {
            case R.id.order_food:
                getOrderUrl("catering_order");
                break;
            case R.id.order_health:
                getOrderUrl("health_declare");
                break;
            case R.id.order_flower:
                getOrderUrl("hczp_order");
                break;
            case R.id.order_shopcenter:
                getOrderUrl("swzx_order");
                break;
            case R.id.order_huiketing:
                getOrderUrl("hkt_order");
                break;
            case R.id.order_talk:
                getOrderUrl("qts_order");
                break;
            default:
                break;
        }
    }

    private void getOrderUrl(String dicCode) {
        // dicCode picks the service for the tapped row. If no user is stored, userid "1" is sent.
        EnBase.getEnApi().getEnHomeService(dicCode, sp.getString("userid", "1"), 1).enqueue(new Callback<HomeServiceEntity>() {
            @Override
            public void onResponse(Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                if (response.body() != null) {
                    // The page opens only while the dialog is still up. If the dialog has already
                    // been closed, the response is dropped.
                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                        // The address is dic_value followed by userid/language/latitude/longitude.
                        // For example, user "1" in "zh" with no fix appends "1/zh/0.0/0.0".
                        JumpActivityRequest.jumpWebActivity(OrderActivity.this, response.body().getDic_value() + sp.getString("userid", "1") + "/" + MyTool.LANGUAGE + "/" + latitude + "/" + longitude, response.body().getDic_name(), true);
                    }
                } else {
                    // A missing body shows the same timeout toast as a network failure.
                    loadDialog.dismiss();
                    Toast.makeText(OrderActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomeServiceEntity> call, Throwable t) {
                LogUtils.e(TAG, "onFailure: " + t.toString());
                loadDialog.dismiss();
                Toast.makeText(OrderActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取经纬度
     */
    private void getLocation() {
        // Fetched once and kept, so onDestroy can remove updates from the same manager.
        if (locationManager == null) locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);   //定位服务
        // GPS needs fine location permission. Without it the method returns with no request, and
        // the coordinates stay 0.0.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Asks for GPS updates every 1000 ms or 1 m until onDestroy, but the listener ignores them.
        // Only the last known fix read below sets the coordinates.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        };
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
        //从GPS或者network中获取位置信息
        String provider = locationManager.getProvider(LocationManager.GPS_PROVIDER).getName();
        // The last GPS fix the device recorded. It is null when GPS has no stored fix.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            //不为空,使用该设备上一次记录的位置信息
            //获取经纬度

            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            //获取的位置为空
            LogUtils.d(TAG, "==null");
            // Falls back to the network provider's last fix. If that is also null, both
            // coordinates are reset to 0.0.
            provider = locationManager.getProvider(LocationManager.NETWORK_PROVIDER).getName();
            Location networkLocation = locationManager.getLastKnownLocation(provider);
            if (networkLocation == null) {
                //仍未获取到位置信息
                // 纬度
                LogUtils.d(TAG, "==null");
                latitude = 0.0;
                // 经度
                longitude = 0.0;
            } else {
                // 纬度
                latitude = networkLocation.getLatitude();
                // 经度
                longitude = networkLocation.getLongitude();
            }
        }
        // The logged values are the ones that later order addresses will carry.
        LogUtils.d(TAG, "latitude==" + latitude + "  longitude==" + longitude);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面关闭时停止GPS定位更新
        if (locationListener != null) locationManager.removeUpdates(locationListener);
    }

}
