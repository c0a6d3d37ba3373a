/*
 * Shows one merchant's detail page. initData starts two requests: a Retrofit call whose merchant
 * header is drawn by onLoadSuccess, and an OkHttp call whose service list goes through the handler
 * to the main thread, where setSectionView splits it into four sections. finView must run before
 * both requests, because it binds the views, reads merchantId from the intent and fills latitude
 * and longitude through getLocation. onLoadSuccess and the location listener share those
 * coordinates and mMerchant to work out the distance. The phone number from the header response is
 * kept in phone and used by the call popup built in createPopup.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerMerchantDetailCompoent;
import com.example.shenzhen_world.di.module.MerchantDetailModule;
import com.example.shenzhen_world.mvp.contract.MerchantDetailContract;
import com.example.shenzhen_world.mvp.model.entity.MerDetailByIdEntity;
import com.example.shenzhen_world.mvp.model.entity.MerchantDetailEntity;
import com.example.shenzhen_world.mvp.presenter.MerchantDetailPresenter;
import com.example.shenzhen_world.mvp.view.adapter.MerDetailListAdapter;
import com.example.shenzhen_world.weight.AuthorizationPopupWindow;
import com.example.shenzhen_world.weight.CustomImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the view side of the merchant-detail contract and handles every click on the page and in
 * the call popup through onClick.
 */
public class MerchantDetailActivity extends BaseActivity<MerchantDetailPresenter> implements MerchantDetailContract.MerchantDetailView, View.OnClickListener {
    private final static String TAG = "MerchantDetailActivity";
    
    private RelativeLayout mBar;
    private TextView mTitle;
    private ImageView mBack;
    /**
     * Read from the intent extra "merchantId" in finView and placed into both request URLs; it is
     * null if the starting intent lacks that extra.
     */
    private String merchantId;
    private CustomImageView detailImg;
    private TextView detailName;
    private TextView detailTab;
    private TextView detailTime;
    private TextView detailTimeTitle;
    private TextView detailLocation;
    private ImageView detailCall;
    private TextView detailDistance;
    private TextView lzTitle;
    private TextView lzMore;
    private RecyclerView lzList;
    private TextView zhTitle;
    private TextView zhMore;
    private RecyclerView zhList;
    private TextView hlTitle;
    private TextView hlMore;
    private RecyclerView hlList;
    private TextView hpTitle;
    private TextView hpMore;
    private RecyclerView hpList;
    /**
     * Latest device position in degrees; 0 for both means no fix yet, which onLoadSuccess treats
     * as having no location.
     */
    private double latitude = 0;
    private double longitude = 0;
    private LocationListener mLocationListener;
    private MerchantDetailEntity.Merchant mMerchant;//定位更新时据此重算距离
    private AuthorizationPopupWindow authorizationPopupWindow;
    private View popupView;
    private TextView phoneNumber;
    /**
     * Set from the merchant's tel in onLoadSuccess and stays null until that response has arrived.
     */
    private String phone;
    private MerDetailListAdapter lzAdapter;
    private MerDetailListAdapter zhAdapter;
    private MerDetailListAdapter hlAdapter;
    private MerDetailListAdapter hpAdapter;

    /**
     * Binds the title bar and header views, sets up the four service sections and the call popup,
     * and starts reading the location; the intent extras "title" and "merchantId" are read first.
     */
    private void finView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        merchantId = intent.getStringExtra("merchantId");
        mBar = findViewById(R.id.merdetail_bar);
        mTitle = mBar.findViewById(R.id.titlebar_title);
        mTitle.setText(title);
        mBack = mBar.findViewById(R.id.titlebar_back);
        mBack.setOnClickListener(this);
        detailImg = findViewById(R.id.merdetail_img);
        detailName = findViewById(R.id.merdetail_name);
        detailTab = findViewById(R.id.merdetail_tab);
        detailTime = findViewById(R.id.merdetail_time);
        detailTimeTitle = findViewById(R.id.merdetail_time_title);
        detailLocation = findViewById(R.id.merdetail_location);
        detailCall = findViewById(R.id.merdetail_call);
        detailCall.setOnClickListener(this);
        detailDistance = findViewById(R.id.merdetail_distance);

        lzTitle = findViewById(R.id.merdetail_lz_title);
        lzMore = findViewById(R.id.merdetail_lz_more);
        // onClick has no case for this view, and setSectionView replaces this listener once the
        // service list arrives.
        lzMore.setOnClickListener(this);
        lzList = findViewById(R.id.merdetail_lz_list);
        // Each section is a two-column grid whose own vertical scrolling is switched off, so the
        // grid does not scroll by itself.
        GridLayoutManager lzManager = new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lzManager.setOrientation(GridLayoutManager.VERTICAL);
        lzList.setLayoutManager(lzManager);

        zhTitle = findViewById(R.id.merdetail_zh_title);
        zhMore = findViewById(R.id.merdetail_zh_more);
        zhList = findViewById(R.id.merdetail_zh_list);
        GridLayoutManager zhManager = new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        zhManager.setOrientation(GridLayoutManager.VERTICAL);
        zhList.setLayoutManager(zhManager);
        hlTitle = findViewById(R.id.merdetail_hl_title);
        hlMore = findViewById(R.id.merdetail_hl_more);
        hlList = findViewById(R.id.merdetail_hl_list);
        GridLayoutManager hlManager = new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hlManager.setOrientation(GridLayoutManager.VERTICAL);
        hlList.setLayoutManager(hlManager);
        hpTitle = findViewById(R.id.merdetail_hp_title);
        hpMore = findViewById(R.id.merdetail_hp_more);
        hpList = findViewById(R.id.merdetail_hp_list);
        GridLayoutManager hpManager = new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hpManager.setOrientation(GridLayoutManager.VERTICAL);
        hpList.setLayoutManager(hpManager);

        // The location is read before the requests start; with location off, network fixes keep
        // coming until the screen is destroyed, and each works the distance out again. If no fix
        // has come, latitude and longitude stay 0 and no distance is shown.
        getLocation();
        // Must run before onLoadSuccess, which writes the phone number into the popup's
        // phoneNumber view.
        createPopup();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module wrapping this view, then
        // injects the presenter into mPresenter.
        DaggerMerchantDetailCompoent
                .builder()
                .appComponent(appComponent)
                .merchantDetailModule(new MerchantDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Sets the status bar color and returns the layout resource for the base class to use
        // before initData runs.
        MyTool.setStatusBarColor(this);
        return R.layout.activity_merchantdetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        finView();
        // Both requests start only once a presenter has been injected, though neither goes through
        // it; without one the page keeps its layout defaults.
        if (mPresenter != null) {
            // Retrofit delivers this callback on the main thread, so onLoadSuccess can touch views
            // directly; a response without a body is dropped without any message.
            EnBase.getEnApi().getEnMerchantDetail(merchantId, 1, 1).enqueue(new retrofit2.Callback<MerchantDetailEntity>() {
                @Override
                public void onResponse(Call<MerchantDetailEntity> call, Response<MerchantDetailEntity> response) {
                    if (response.body() != null) {
                        onLoadSuccess(response.body());
                        Log.e(TAG, "onResponse: "+response.body());
                    }
                }

                @Override
                public void onFailure(Call<MerchantDetailEntity> call, Throwable t) {
                    Log.e(TAG, "onFailure: "+t.toString());
                    // Every failure, not only a timeout, shows the same connection-timeout toast.
                    showMessage("连接超时");
                }
            });
            // The service list is asked for with a fixed user id of 1 and the language from
            // MyTool.LANGUAGE, with the path appended to MyTool.BASEURL.
            String detailByIdUrl = "api/merchantDetailById?merchantId="+merchantId+"&userId=1&language="+ MyTool.LANGUAGE+"&platFrom=1";
            OkHttpClient okHttpClient = new OkHttpClient();
            Request detailById = new Request.Builder().url(MyTool.BASEURL+detailByIdUrl).build();
            // OkHttp runs this callback on a background thread, so the parsed JSON is posted to
            // handler, which applies it on the main thread where it was created; a failed request
            // only logs and leaves the sections empty.
            okHttpClient.newCall(detailById).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("yhdzg", "onFailure: ");
                }
                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    try {
                        // A body that is not a JSON object throws JSONException, which is only
                        // printed, so no message is sent and no section is filled.
                        JSONObject json = new JSONObject(response.body().string());
                        Message msg = handler.obtainMessage();
                        msg.obj = json;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onLoadSuccess(MerchantDetailEntity data) {
        // Skips the update once the activity is destroyed, because Glide.with does not accept a
        // destroyed activity and the views are no longer shown.
        if (data!=null && !isDestroyed()) {
            Glide.with(this).load(data.getMerchant().getListUrl()).into(detailImg);
            detailName.setText(data.getMerchant().getMerchantName());
            detailTab.setText(data.getMerchant().getTab());
            detailTime.setText(data.getMerchant().getBusinessHours());
            // A status of "0" swaps the hours label for the closed text; any other status leaves
            // the label from the layout.
            if ("0".equals(data.getMerchant().getStatus())) {
                detailTimeTitle.setText(getResources().getString(R.string.string_closed));
            }
            detailLocation.setText(data.getMerchant().getAddress());
            // Longitude is passed before latitude. Without coordinates or a fix no distance is
            // shown; a non-numeric coordinate from the server makes parseDouble throw here.
            mMerchant = data.getMerchant();
            if ((latitude != 0 || longitude != 0) && !TextUtils.isEmpty(data.getMerchant().getLongitude()) && !TextUtils.isEmpty(data.getMerchant().getLatitude())) {
                double distance = MyTool.getDistance(longitude, latitude, Double.parseDouble(data.getMerchant().getLongitude()), Double.parseDouble(data.getMerchant().getLatitude()));
                // The distance is appended as a raw double followed by "km"; for example, a result
                // of 2.5 shows the distance label, then 2.5km.
                detailDistance.setText(getResources().getString(R.string.string_distance)+distance+"km");
            }
            phone = data.getMerchant().getTel();
            // Fills the call popup so the number is in place before the call button is tapped.
            phoneNumber.setText(phone);
        }
    }

    @Override
    public void onLoadChileSuccess(MerDetailByIdEntity data) {

    }

    @Override
    public void showMessage(String message) {
        // Used by the Retrofit failure callback; shows a short toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops network updates so the listener no longer writes to this activity or its distance
        // view; mLocationListener is set only in the network branch of getLocation.
        if (mLocationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mLocationListener);
        }
    }

    /**
     * Fills latitude and longitude from the last known fix and, with GPS off, from later network
     * fixes, which also show the distance again. Both stay 0 when there is no fix or no permission.
     */
    private void getLocation() {
        // With GPS enabled, only the last known GPS fix is read, once, and no updates are
        // requested; otherwise network updates are requested every 1000 ms with no minimum
        // distance.
        LocationManager locationManager= (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            // The permissions are only checked, never requested here; either fine or coarse is
            // enough to go on.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location=locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if(location != null) {
                latitude = location.getLatitude(); //纬度
                longitude = location.getLongitude(); //经度
            }
        } else{
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The listener writes each network fix to latitude and longitude; the last known
            // network fix read just below fills them first.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                    mLocationListener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            if (location != null) {
                                Log.e("Map", "Location changed : Lat: " + location.getLatitude() + " Lng: " + location.getLongitude());
                                latitude = location.getLatitude(); //纬度
                                longitude = location.getLongitude(); //经度
                                // Before the header response arrives, mMerchant is null, so a fix
                                // is only stored and onLoadSuccess uses it later; after that, each
                                // fix redraws the distance.
                                if (mMerchant != null && !TextUtils.isEmpty(mMerchant.getLongitude()) && !TextUtils.isEmpty(mMerchant.getLatitude())) {
                                    double distance = MyTool.getDistance(longitude, latitude, Double.parseDouble(mMerchant.getLongitude()), Double.parseDouble(mMerchant.getLatitude()));
                                    detailDistance.setText(getResources().getString(R.string.string_distance)+distance+"km");
                                }
                            }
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
                    });
            Location location=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(location != null) {
                latitude = location.getLatitude(); //纬度
                longitude = location.getLongitude(); //经度
            }
        }
    }

    private void createPopup() {
        // Inflates the call dialog once and wraps it in a full-screen popup; its cancel and call
        // buttons are routed to onClick with the other clicks.
        popupView = View.inflate(this, R.layout.layout_call, null);
        phoneNumber = popupView.findViewById(R.id.call_phonenumber);
        popupView.findViewById(R.id.call_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.call_call).setOnClickListener(this);
        authorizationPopupWindow = MyTool.customPopupView(this, popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the call button only opens the popup, and the actual call uses
        // whatever number onLoadSuccess stored in phone.
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.merdetail_call:
                authorizationPopupWindow.showPopup(popupView);
                break;
            case R.id.call_cancel:
                authorizationPopupWindow.dismissPopup();
                break;
            case R.id.call_call:
                JumpActivityRequest.call(this, phone);
                authorizationPopupWindow.dismissPopup();
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run there and
     * can update the section views sent from the OkHttp callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                JSONObject json = (JSONObject) msg.obj;
                // The four sections are read by positions 0 to 3 of "merchantService"; a missing
                // position throws JSONException, which stops the rest, so that section and those
                // after it stay empty.
                JSONArray merArray = json.getJSONArray("merchantService");
                JSONObject lzObject = (JSONObject) merArray.get(0);
                if (lzObject != null) {
                    setSectionView(lzObject, lzMore, lzTitle, lzList, lzAdapter, false);
                }
                JSONObject zhObject = (JSONObject) merArray.get(1);
                if (zhObject != null) {
                    setSectionView(zhObject, zhMore, zhTitle, zhList, zhAdapter, false);
                }
                JSONObject hlObject = (JSONObject) merArray.get(2);
                if (hlObject != null) {
                    setSectionView(hlObject, hlMore, hlTitle, hlList, hlAdapter, false);
                }
                JSONObject hpObject = (JSONObject) merArray.get(3);
                if (hpObject != null) {
                    setSectionView(hpObject, hpMore, hpTitle, hpList, hpAdapter, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fills one service section from its JSON: the title from "classification" and the items from
     * "data", at most six unless isMore is true. The more view toggles by calling this method
     * again with the same section, which rebuilds the list and replaces this click listener.
     * Example: with count 9 and isMore false, the more view is shown with 6 items; tapping it
     * while it reads the more text rebuilds with all 9 and sets the hide text.
     */
    private void setSectionView(JSONObject section, TextView more, TextView title, RecyclerView list, MerDetailListAdapter sectionAdapter, boolean isMore) {
        try {
            title.setText(section.getString("classification"));
            more.setOnClickListener(v -> {
                // The expanded state is kept only in the view's text, so the toggle needs the
                // layout's initial text to equal string_more.
                if (more.getText().toString().trim().equals(getResources().getString(R.string.string_more))) {
                    setSectionView(section, more, title, list, sectionAdapter, true);
                    more.setText(getResources().getString(R.string.string_hidemore));
                } else {
                    setSectionView(section, more, title, list, sectionAdapter, false);
                    more.setText(getResources().getString(R.string.string_more));
                }
            });
            int count = section.getInt("count");
            // With six or fewer items, or when expanded, count stays as sent; the more view is
            // only made visible here, never hidden.
            if (count > 6 && !isMore) {
                more.setVisibility(View.VISIBLE);
                count = 6;
            }
            MerDetailListAdapter adapter;
            List<MerDetailByIdEntity> detail = new ArrayList<>();
            JSONArray dataArray = section.getJSONArray("data");
            // count comes from the server separately from the length of data; if data holds fewer
            // entries, getJSONObject throws, no adapter is set and the exception is only printed.
            for (int i = 0; i < count; i++) {
                JSONObject object = dataArray.getJSONObject(i);
                String img = "";
                // Each field missing from an item becomes an empty string rather than failing the
                // whole section.
                if (object.has("img")) {
                    img = object.getString("img");
                }
                String originalPrice = "";
                if (object.has("originalPrice")) {
                    originalPrice = object.getString("originalPrice");
                }
                String price = "";
                if (object.has("price")) {
                    price = object.getString("price");
                }
                String serviceName = "";
                if (object.has("serviceName")) {
                    serviceName = object.getString("serviceName");
                }
                String unit = "";
                if (object.has("unit")) {
                    unit = object.getString("unit");
                }
                detail.add(new MerDetailByIdEntity(img, originalPrice, price, serviceName, unit));
            }
            // A new adapter is built on every call, so expanding or collapsing replaces the list's
            // contents as a whole.
            adapter = new MerDetailListAdapter(R.layout.item_detail_flower, detail);
            adapter.notifyDataSetChanged();
            list.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
