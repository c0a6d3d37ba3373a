/*
 * Shows one merchant's picture, name, hours, open state, address, phone number and distance, plus
 * a two-column grid of its services. initData calls findView, which binds the views, reads the
 * device location and builds the call popup, and then requests the data through the presenter for
 * Chinese or EnBase for other languages. getBusinessCenterSuccess fills the views and works out
 * the distance from the latitude and longitude fields. The network location listener updates those
 * same fields and recomputes the distance against the saved mMerchantInfo, so the location can
 * arrive either before or after the data. onDestroy removes that listener.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerBusinessCenterCompoent;
import com.example.shenzhen_world.di.module.BusinessCenterModule;
import com.example.shenzhen_world.mvp.contract.BusinessCenterContract;
import com.example.shenzhen_world.mvp.model.entity.BusinessCenterEntity;
import com.example.shenzhen_world.mvp.presenter.BusinessConterPresenter;
import com.example.shenzhen_world.mvp.view.adapter.BusinessListAdapter;
import com.example.shenzhen_world.weight.AuthorizationPopupWindow;
import com.example.shenzhen_world.weight.CustomImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商服中心
 */

public class BusinessCenterActivity extends BaseActivity<BusinessConterPresenter> implements BusinessCenterContract.BusinessCenterView, View.OnClickListener {

    private RelativeLayout business_bar;
    private TextView business_title;
    private ImageView business_back;
    private CustomImageView business_img;
    private TextView business_name;
    private TextView business_time_title;
    private TextView business_time;
    private TextView business_distance;
    private ImageView business_call;
    private TextView business_location;
    private RecyclerView business_list;
    /**
     * Full-screen popup that shows the phone number with cancel and call buttons; it is opened by
     * the call icon.
     */
    private AuthorizationPopupWindow authorizationPopupWindow;//电话
    private View popupView;
    private View loadView;//加载
    private AuthorizationPopupWindow loadPopupWindow;//加载
    private TextView phoneNumber;
    /**
     * Stays null until getBusinessCenterSuccess sets it, and the call button dials whatever it
     * holds at that moment.
     */
    private String storePhone;

    /**
     * These stay 0.0 when permission is missing or no fix has come, and no distance is shown until
     * one comes.
     */
    private double latitude = 0.0;//纬度
    private double longitude = 0.0;//经度
    private LocationListener mLocationListener;//网络定位监听，退出时移除
    private BusinessCenterEntity.MerchantInfo mMerchantInfo;//定位更新时据此重算距离

    @Override
    public void getBusinessCenterSuccess(BusinessCenterEntity entity) {
        // The response can arrive after the screen has closed; skipping then avoids touching
        // destroyed views, and Glide.with rejects a destroyed activity.
        if (entity != null && !isDestroyed()) {
            mMerchantInfo = entity.getMerchantInfo();
            if (mMerchantInfo != null) {
                Glide.with(this).load(mMerchantInfo.getListUrl()).into(business_img);
                business_name.setText(mMerchantInfo.getMerchantName());
                if (mMerchantInfo.getBusinessHoours() != null) {
                    business_time.setText(mMerchantInfo.getBusinessHoours());
                }

                business_location.setText(mMerchantInfo.getAddress());
                //营业状态
                if ("1".equalsIgnoreCase(mMerchantInfo.getStatus())) {
                    // Only a status of "1", in any case, shows as open; any other value, including
                    // null, shows as resting, because equalsIgnoreCase is called on the literal.
                    business_time_title.setText("营业中");
                } else {
                    business_time_title.setText("休息中");
                }

                //电话
                storePhone = entity.getMerchantInfo().getTel();
                phoneNumber.setText(storePhone);

                //距离（没有坐标或定位就不显示）
                if ((latitude != 0 || longitude != 0) && !TextUtils.isEmpty(mMerchantInfo.getLongitude()) && !TextUtils.isEmpty(mMerchantInfo.getLatitude())) {
                    // MyTool.getDistance takes longitude before latitude for each point. The
                    // merchant's coordinate strings are parsed here, so a value that is not a
                    // number throws NumberFormatException. The result is shown unrounded, as the
                    // distance label followed by, for example, 1.234 and "km".
                    double mDistance = MyTool.getDistance(longitude, latitude, Double.parseDouble(mMerchantInfo.getLongitude()), Double.parseDouble(mMerchantInfo.getLatitude()));
                    business_distance.setText(getResources().getString(R.string.string_distance) + mDistance + "km");
                }

                // A new adapter is built for each response, replacing the grid's contents with the
                // returned service list.
                BusinessListAdapter mBusinessListAdapter = new BusinessListAdapter(R.layout.item_business, entity.getServiceList());
                business_list.setAdapter(mBusinessListAdapter);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBusinessCenterCompoent
                .builder()
                .appComponent(appComponent)
                .businessCenterModule(new BusinessCenterModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        return R.layout.activity_businessconter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // findView reads the location before the request is sent, so the distance uses the
        // coordinates known when the data arrives; a later network fix works it out again.
        findView();
        if ("zh".equals(MyTool.LANGUAGE)) {
            // mPresenter is used without a null check, so this path depends on injection having
            // already run.
            mPresenter.getBusinessCenterList(MyTool.LANGUAGE, 1);
        } else {
            EnBase.getEnApi().getEnBusinessCenterList(MyTool.LANGUAGE, 1).enqueue(new Callback<BusinessCenterEntity>() {
                @Override
                public void onResponse(Call<BusinessCenterEntity> call, Response<BusinessCenterEntity> response) {
                    if (response.body() != null) {
                        // Retrofit delivers this callback on the Android main thread, so the views
                        // can be updated directly.
                        getBusinessCenterSuccess(response.body());
                        Log.e("YHD", "onResponse: ");
                    }
                }

                @Override
                public void onFailure(Call<BusinessCenterEntity> call, Throwable t) {
                    Log.e("YHD", "onFailure: " + t.toString());
                    // A network failure shows a short toast as well as the log line; a null body
                    // is ignored silently.
                    showMessage("连接超时");
                }
            });
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is only set in the network-provider branch, so after the GPS branch or a
        // missing permission there is nothing to remove.
        if (mLocationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(mLocationListener);
        }
    }

    private void findView() {
        //标题栏
        business_bar = findViewById(R.id.business_bar);
        business_title = business_bar.findViewById(R.id.titlebar_title);
        business_title.setText(getResources().getString(R.string.string_home_features_shopcenter));
        business_back = business_bar.findViewById(R.id.titlebar_back);
        business_back.setOnClickListener(v -> {
            finish();
        });

        business_img = findViewById(R.id.business_img);
        business_name = findViewById(R.id.business_name);
        business_time_title = findViewById(R.id.business_time_title);
        business_time = findViewById(R.id.business_time);
        business_distance = findViewById(R.id.business_distance);
        business_call = findViewById(R.id.business_call);
        business_call.setOnClickListener(this);

        business_location = findViewById(R.id.business_location);
        business_list = findViewById(R.id.business_list);
        // Two columns that fill row by row and scroll vertically.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        business_list.setLayoutManager(mGridLayoutManager);

        getLocation();
        createPopup();//电话
    }

    //获取定位
    @SuppressLint("MissingPermission")
    private void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // When GPS is on, only the last known GPS fix is read, once; no listener is registered, so
        // the distance is never updated later.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Either location permission is enough; with neither, the method returns and the
            // coordinates stay 0.0, which hides the distance.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude(); // 纬度
                longitude = location.getLongitude(); // 经度
            }
        } else {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Network fixes are requested at most every 1000 ms with no minimum movement. The
            // listener is kept in a field so that onDestroy can unregister it.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                    mLocationListener = new LocationListener() {
                        public void onLocationChanged(Location location) {
                            if (location != null) {
                                Log.e("Map", "Location changed : Lat: "
                                        + location.getLatitude() + " Lng: "
                                        + location.getLongitude());
                                latitude = location.getLatitude(); // 纬度
                                longitude = location.getLongitude(); // 经度
                                // The distance is recomputed here only if the data has already
                                // arrived with coordinates; if not, getBusinessCenterSuccess will
                                // use the updated fields when the data comes.
                                if (mMerchantInfo != null && !TextUtils.isEmpty(mMerchantInfo.getLongitude()) && !TextUtils.isEmpty(mMerchantInfo.getLatitude())) {
                                    double mDistance = MyTool.getDistance(longitude, latitude, Double.parseDouble(mMerchantInfo.getLongitude()), Double.parseDouble(mMerchantInfo.getLatitude()));
                                    business_distance.setText(getResources().getString(R.string.string_distance) + mDistance + "km");
                                }
                            }
                        }

                        public void onProviderDisabled(String provider) {
                        }

                        public void onProviderEnabled(String provider) {
                        }

                        public void onStatusChanged(String provider, int status, Bundle arg2) {
                        }
                    });
            // Read immediately after registering; later fixes fill the coordinates through the
            // listener.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude(); // 纬度
                longitude = location.getLongitude(); // 经度
            }
        }
    }

    private void createPopup() {
        // Inflated once. The number text is filled in later by getBusinessCenterSuccess, and the
        // cancel and call buttons are routed to onClick.
        popupView = View.inflate(this, R.layout.layout_call, null);
        phoneNumber = popupView.findViewById(R.id.call_phonenumber);
        popupView.findViewById(R.id.call_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.call_call).setOnClickListener(this);
        authorizationPopupWindow = MyTool.customPopupView(this, popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the call icon and both popup buttons; any other view id is ignored.
        switch (v.getId()) {
            case R.id.business_call:
                //电话
                authorizationPopupWindow.showPopup(popupView);
                break;
            case R.id.call_cancel:
                authorizationPopupWindow.dismissPopup();
                break;
            case R.id.call_call:
                // Dials storePhone and then closes the popup; before the data arrives, storePhone
                // is still null.
                JumpActivityRequest.call(this, storePhone);
                authorizationPopupWindow.dismissPopup();
                break;
            default:
                break;
        }
    }

    private void createPopupView() {
        loadPopupWindow = MyTool.customPopupView(this, loadView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
