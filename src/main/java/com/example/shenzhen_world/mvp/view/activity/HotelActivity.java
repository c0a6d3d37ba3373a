/*
 * Lists hotels page by page from a remote API, with sorting by level, distance or price,
 * tap-through to hotel details, and a click report. initView creates the dialogs and preferences.
 * initData calls init to bind views and read the last known location, then asks the presenter for
 * page 1. Later pages and re-sorts go through getMoreHotel, whose callback passes results to
 * onDataSuccess. The fields page, sort, dataList and hotelListAdapter are shared state: every
 * re-sort resets page to 1 and removes the footer, loadMore increments page, and onDataSuccess
 * rebuilds the list on page 1 and appends on later pages. Tapping a hotel fetches its details and
 * then opens a web page, asks to launch a mini program, or only logs, depending on the returned
 * click type.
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

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.MyApp;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerHotelComponent;
import com.example.shenzhen_world.di.module.HotelModule;
import com.example.shenzhen_world.mvp.contract.HotelContract;
import com.example.shenzhen_world.mvp.model.entity.HotelDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.HotelEntity;
import com.example.shenzhen_world.mvp.presenter.HotelPresenter;
import com.example.shenzhen_world.mvp.view.adapter.HotelListAdapter;
import com.example.shenzhen_world.weight.CallDialog;
import com.example.shenzhen_world.weight.CustomDialog;
import com.example.shenzhen_world.weight.LocationDialog;
import com.example.shenzhen_world.weight.MyDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HotelActivity extends BaseActivity<HotelPresenter> implements HotelContract.HotelView, View.OnClickListener, HotelListAdapter.HotelInterface, BaseRefreshListener {

    private final String TAG = "HotelActivity";
    private CustomDialog loadDialog;
    private LocationDialog locationDialog;
    private RecyclerView hotelList;
    private MyDialog myDialog;

    /**
     * The page number is 1-based and sent as text. onDataSuccess treats page 1 as a fresh list and
     * any higher page as an append.
     */
    private int page = 1;
    /**
     * Page size. A page returning fewer items than this is taken as the last one, so 7 items
     * against a limit of 10 ends paging.
     */
    private int limit = 10;
    /**
     * Holds every item loaded under the current sort. It is replaced with a new list whenever a
     * page-1 result arrives.
     */
    private List<HotelEntity.HotelData> dataList;
    /**
     * Read in onHotelClick for the stored user id.
     */
    private SharedPreferences sp;
    /**
     * Sort code sent with each page request: "3" for level (the starting value), "" for distance,
     * "2" for the low-to-high price option and "1" for high-to-low. It is kept in a field so
     * loadMore repeats whichever sort is active.
     */
    private String sort = "3";
    /**
     * An empty adapter until the first page with hotels replaces it, so a sort tapped before then
     * can still drop or add the footer.
     */
    private HotelListAdapter hotelListAdapter = new HotelListAdapter(R.layout.item_hotel, new ArrayList<>());
    private TextView noData;
    private TextView low_high;
    private TextView high_low;
    private PullToRefreshLayout hotel_pull;
    private LinearLayout priceView;
    /**
     * Footer inflated once in init. It is added when paging ends and taken off by
     * removeAllFooterView on each re-sort.
     */
    private View nomore;
    private LocationManager locationManager;
    private LocationListener mLocationListener;
    /**
     * Stays 0.0 when neither location permission is granted or no last-known fix exists. The value
     * is sent as text such as "0.0" with every page request.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injector that supplies mPresenter through a HotelModule holding this view.
        // initData skips its first request if mPresenter is still null.
        DaggerHotelComponent.builder()
                .appComponent(appComponent)
                .hotelModule(new HotelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        loadDialog = new CustomDialog(this);
        // The loading dialog can't be dismissed by an outside tap, so only the dismiss calls in
        // the result handlers close it.
        loadDialog.setCanceledOnTouchOutside(false);
        // Created once. Its OK button opens the system location settings. Coordinates are read
        // only when init runs, so turning location on from here does not change the values already
        // captured.
        if (locationDialog == null) {
            locationDialog = new LocationDialog(this);
            locationDialog.setCanceledOnTouchOutside(false);
            locationDialog.setOnDialogButtonClickListener(new LocationDialog.OnDialogButtonClickListener() {
                @Override
                public void onOKButtonClick(LocationDialog dialog, View view) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    locationDialog.dismiss();
                }
            });

        }
        if (sp == null) {
            // Private preferences file from which onHotelClick reads the "id" entry.
            sp = getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        }

        // Returns the layout to inflate; the views in it are looked up later, in init.
        return R.layout.activity_hotel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init must run first: it binds the views this method touches and reads the location, so
        // the first request carries the coordinates.
        init();
        loadDialog.show();
        // The list stays hidden until onDataSuccess dismisses the loading dialog and shows it
        // again.
        hotelList.setVisibility(View.GONE);
        if (mPresenter != null) {
            // The first page is requested with sort "3", which matches the starting value of sort,
            // so a later loadMore continues the same ordering.
            mPresenter.getHotelList("" + page, "" + limit, MyTool.LANGUAGE, String.valueOf(latitude), String.valueOf(longitude), "3");
        }
    }

    private void init() {
        RelativeLayout hotelBar = findViewById(R.id.hotel_bar);
        TextView titleBarTitle = hotelBar.findViewById(R.id.titlebar_title);
        titleBarTitle.setText(getResources().getString(R.string.string_home_features_hotel));
        ImageView titleBack = hotelBar.findViewById(R.id.titlebar_back);
        titleBack.setOnClickListener(v -> finish());

        hotelList = findViewById(R.id.hotel_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        hotelList.setLayoutManager(linearLayoutManager);

        LinearLayout levelLin = findViewById(R.id.hotel_level);
        LinearLayout distanceLin = findViewById(R.id.hotel_distance);
        LinearLayout priceLin = findViewById(R.id.hotel_price);
        levelLin.setOnClickListener(this);
        distanceLin.setOnClickListener(this);
        priceLin.setOnClickListener(this);

        noData = findViewById(R.id.hotel_no_data);
        priceView = findViewById(R.id.hotel_price_view);
        low_high = findViewById(R.id.hotel_price_low_high);
        high_low = findViewById(R.id.hotel_price_high_low);
        low_high.setOnClickListener(this);
        high_low.setOnClickListener(this);
        hotel_pull = findViewById(R.id.hotel_pull);
        // Pull-to-refresh is turned off, so only load-more drives paging and refresh() stays
        // empty.
        hotel_pull.setCanRefresh(false);
        hotel_pull.setRefreshListener(this);

        // Inflated without a parent so the adapter can attach it as a footer.
        nomore = View.inflate(this, R.layout.hotel_nomore, null);

        // With location off, the dialog is shown instead and the coordinates stay 0.0 for every
        // request.
        if (MyTool.isLocationEnable(this)) {
            getLocation();
        } else {
            if (locationDialog != null) {
                locationDialog.show();
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onClick(View v) {
        // Each sort option sets page to 1, turns load-more back on and removes the footer before
        // fetching. This lets a list that reached its end under one sort page again under another.
        // Hiding the list keeps stale rows out of view until the new first page replaces the
        // adapter.
        switch (v.getId()) {
            case R.id.hotel_level:  //等级
                priceView.setVisibility(View.GONE);
                loadDialog.show();
                page = 1;
                hotel_pull.setCanLoadMore(true);
                hotelListAdapter.removeAllFooterView();
                hotelList.setVisibility(View.GONE);
                sort = "3";
                getMoreHotel(sort);
                break;
            case R.id.hotel_distance: //距离
                priceView.setVisibility(View.GONE);
                page = 1;
                loadDialog.show();
                hotelList.setVisibility(View.GONE);
                sort = "";
                hotel_pull.setCanLoadMore(true);
                hotelListAdapter.removeAllFooterView();
                getMoreHotel(sort);
                break;
            case R.id.hotel_price:  //价格
                // The price row only toggles its sub-menu; the two options inside it start the
                // actual requests.
                if (priceView.getVisibility() == View.GONE) {
                    priceView.setVisibility(View.VISIBLE);
                } else {
                    priceView.setVisibility(View.GONE);
                }

                break;
            case R.id.hotel_price_low_high:
                // The chosen price option is tinted and the other is reset to black, so only one
                // looks selected.
                low_high.setTextColor(getResources().getColor(R.color.color_check_low_high));
                high_low.setTextColor(getResources().getColor(R.color.black));
                priceView.setVisibility(View.GONE);
                loadDialog.show();
                page = 1;
                hotel_pull.setCanLoadMore(true);
                hotelListAdapter.removeAllFooterView();
                hotelList.setVisibility(View.GONE);
                sort = "2";
                getMoreHotel(sort);
                break;
            case R.id.hotel_price_high_low:
                low_high.setTextColor(getResources().getColor(R.color.black));
                high_low.setTextColor(getResources().getColor(R.color.color_check_low_high));
                priceView.setVisibility(View.GONE);
                page = 1;
                hotel_pull.setCanLoadMore(true);
                hotelListAdapter.removeAllFooterView();
                loadDialog.show();
                hotelList.setVisibility(View.GONE);
                sort = "1";
                getMoreHotel(sort);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataSuccess(HotelEntity hotelEntity) {
        // Null stands for any failed request: getMoreHotel passes null when there is no body or
        // the call fails.
        if (hotelEntity != null) {
            List<HotelEntity.HotelData> data = hotelEntity.getData();
            // Starting a new list on page 1 keeps results from a previous sort from mixing with
            // the new ones.
            if (page == 1) {
                dataList = new ArrayList<>();
            }
            if (data.size() > 0) {
                LogUtils.d(TAG, "onDataSuccess: " + hotelEntity.getData().get(0).toString());
                dataList.addAll(hotelEntity.getData());
                if (page == 1) {
                    // On page 1 a new adapter replaces the current one and gets this activity as
                    // its click handler. Later pages give the grown list to the existing adapter
                    // instead.
                    hotelListAdapter = new HotelListAdapter(R.layout.item_hotel, dataList);
                    hotelListAdapter.setHotelInterface(this);
                    hotelList.setAdapter(hotelListAdapter);
                } else {
                    hotelListAdapter.setNewData(dataList);
                }
                // A short page ends paging. Example: with a limit of 10 and 4 items, load-more is
                // disabled and the footer is added under the list.
                if (data.size() < limit) {
                    hotel_pull.setCanLoadMore(false);
                    hotelListAdapter.addFooterView(nomore);

                }

                // The list is made visible again only in the state re-sorts and initData leave
                // behind: loading dialog showing and list hidden.
                if (loadDialog.isShowing()) {
                    loadDialog.dismiss();
                    if (hotelList.getVisibility() == View.GONE) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        hotelList.setVisibility(View.VISIBLE);
                    }
                }

            } else if (page > 1) {
                // An empty later page ends paging like a short one, and the loaded list stays.
                hotel_pull.setCanLoadMore(false);
                hotelListAdapter.addFooterView(nomore);
                loadDialog.dismiss();
            } else {
                // A first page with no items replaces the pull layout with the no-data text.
                loadDialog.dismiss();
                noData.setVisibility(View.VISIBLE);
                hotel_pull.setVisibility(View.GONE);
            }

        } else {
            // A failed request ends here. Stepping the page back makes the next load-more ask for
            // the same page again.
            loadDialog.dismiss();
            page--;
            Toast.makeText(HotelActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHDetailSuccess(HotelDetailsEntity hotelDetailsEntity) {
        // Null arrives from onHotelClick when the details call fails or returns no body.
        if (hotelDetailsEntity != null) {
            LogUtils.d(TAG, "onHDetailSuccess  code:" + hotelDetailsEntity.getCode() + "  msg:" + hotelDetailsEntity.getMsg());
            final List<HotelDetailsEntity.HTDetails> data = hotelDetailsEntity.getData();
            // Only the first details entry is used.
            if (data.size() > 0) {
                final HotelDetailsEntity.HTDetails htDetails = data.get(0);
                final String originalid = htDetails.getOriginalid(); //小程序原始id(跳转官方小程序)
                LogUtils.d(TAG, "onHDetailSuccess: " + originalid + "  path:" + htDetails.getXcxIndex());

                //点击事件类型
                String clickType = htDetails.getClickType();

                // Routing by click type: "native" opens the entry's detail HTML in the web screen
                // with a false flag. "external" shows a dialog whose OK button launches a mini
                // program. "#" only logs. Any other value is itself passed as the web screen's
                // target, with a true flag.
                if ("native".equals(clickType)) {
                    JumpActivityRequest.jumpWebActivity(HotelActivity.this, htDetails.getDetailHtml(), "", false);
                } else if ("external".equals(clickType)) {
                    // The dialog shows the hotel name. Its OK handler uses the final locals
                    // captured here, and cancel does nothing.
                    myDialog = new MyDialog(HotelActivity.this, htDetails.getName(), "", "", "");
                    myDialog.setCanceledOnTouchOutside(false);
                    myDialog.show();
                    myDialog.setOnDialogButtonClickListener(new MyDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onOKButtonClick(MyDialog dialog, View view) {
                            // The release build of the mini program is launched through the
                            // app-wide WeChat API, using the entry's originalid and index path.
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = originalid; // 填小程序原始id
                            req.path = htDetails.getXcxIndex();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            MyApp.mWxApi.sendReq(req);
                            myDialog.dismiss();
                        }

                        @Override
                        public void onCancelButtonClick(MyDialog dialog, View view) {

                        }
                    });
                } else if ("#".equals(clickType)) {
                    LogUtils.d(TAG, "######");
                } else {
                    JumpActivityRequest.jumpWebActivity(HotelActivity.this, htDetails.getClickType(), "", true);
                }
            }

        } else {
            Toast.makeText(HotelActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHotelClick(String hotelId, String clickType) {
        LogUtils.d(TAG, "onHotelClick：   hotelId = " + hotelId);

        //获取外链点击事件内容
        EnBase.getEnApi().getEnHotelDetailsList(hotelId, MyTool.LANGUAGE).enqueue(new retrofit2.Callback<HotelDetailsEntity>() {
            @Override
            public void onResponse(Call<HotelDetailsEntity> call, Response<HotelDetailsEntity> response) {
                if (response.body() != null) {
                    onHDetailSuccess(response.body());
                    LogUtils.e(TAG, "onResponse: ");
                } else {
                    onHDetailSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<HotelDetailsEntity> call, Throwable t) {
                LogUtils.e(TAG, "onFailure: " + t.toString());
                onHDetailSuccess(null);
            }
        });

        //点击上报
        JSONObject json = new JSONObject();
        try {
            // The user id falls back to the literal "id" when none is stored, and plat_from is
            // always "1".
            json.put("user_id", sp.getString("id", "id"));
            json.put("hotelId", hotelId);
            json.put("plat_from", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i(TAG, json.toString());
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Request request = new Request.Builder()
                .url(MyTool.BASEURL + "api/insertTHotelClick")
                .post(body)
                .build();
        // The response body is only logged; requireNonNull throws if the report returns no body.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LogUtils.e(TAG, "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                LogUtils.d(TAG, Objects.requireNonNull(response.body()).string());
            }
        });
    }

    @Override
    public void onCall(String phone) {
        // Shows a call dialog for the tapped hotel's phone number.
        CallDialog callDialog = new CallDialog(HotelActivity.this, phone);
        callDialog.setCanceledOnTouchOutside(false);
        callDialog.show();
    }

    @Override
    public void refresh() {

    }

    //加载更多
    @Override
    public void loadMore() {
        // The pull animation is finished at once, and the loading dialog covers the fetch. page is
        // incremented before the request, and onDataSuccess steps it back if the request fails.
        loadDialog.show();
        hotel_pull.finishLoadMore();
        page++;
        getMoreHotel(sort);
    }

    private void getMoreHotel(String sort) {
        LogUtils.d(TAG, "getMoreHotel: " + page);
        // Routing: a body with code "success" and non-null data goes to onDataSuccess; any other
        // body ends paging; no body or a network failure goes to onDataSuccess(null).
        EnBase.getEnApi().getMoreHotel("" + page, "" + limit, MyTool.LANGUAGE, String.valueOf(latitude), String.valueOf(longitude), sort).enqueue(new retrofit2.Callback<HotelEntity>() {
            @Override
            public void onResponse(Call<HotelEntity> call, Response<HotelEntity> response) {
                if (response.body() != null) {
                    HotelEntity hotelEntity = response.body();
                    LogUtils.d(TAG, "onResponse: " + response.code() + response.body().toString());
                    if ("success".equals(hotelEntity.getCode()) && hotelEntity.getData() != null) {
                        onDataSuccess(hotelEntity);
                    } else {
                        // A non-success response is treated as the end of the list: the dialog
                        // closes, load-more is disabled and the footer is shown.
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                        hotel_pull.setCanLoadMore(false);
                        hotelListAdapter.addFooterView(nomore);
                        hotelListAdapter.notifyDataSetChanged();
                    }
                } else {
                    onDataSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<HotelEntity> call, Throwable t) {
                LogUtils.e(TAG, "onFailure: " + t.toString());
                onDataSuccess(null);
            }
        });
    }

    private void getLocation() {

        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        // Without either permission this returns early, and the coordinates stay 0.0.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //通过GPS卫星定位，只有粗略定位权限时改用网络定位
        String locationProvider = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;

        /**
         * 位置监听：
         * 第一个参数：位置提供器
         * 第二个参数：时间监听频率
         * 第三个参数：位置刷新的最小距离 必须实现LocationListener
         */
        mLocationListener = new LocationListener() {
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
        // Registers for updates at 1000 ms and 1 m; onDestroy removes this listener.
        locationManager.requestLocationUpdates(locationProvider, 1000, 1, mLocationListener);
        //获取最近一次的位置信息，GPS没有时改用网络定位
        Location location = locationManager.getLastKnownLocation(locationManager.getProvider(locationProvider).getName());
        if (location != null) {
            latitude = location.getLatitude(); //纬度
            longitude = location.getLongitude(); //经度
        } else {
            LogUtils.d(TAG, "==null");
            Location networkLocation = locationManager.getLastKnownLocation(locationManager.getProvider(LocationManager.NETWORK_PROVIDER).getName());
            if (networkLocation == null) {
                LogUtils.d(TAG, "==null");
                latitude = 0.0;
                longitude = 0.0;
            } else {
                latitude = networkLocation.getLatitude(); //纬度
                longitude = networkLocation.getLongitude(); //经度
            }
        }

        LogUtils.d(TAG, "latitude==" + latitude + "  longitude==" + longitude);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //页面销毁时移除位置监听
        if (mLocationListener != null) {
            // mLocationListener is set only after getLocation has assigned locationManager and
            // passed the permission check, so locationManager is non-null whenever this runs.
            locationManager.removeUpdates(mLocationListener);
        }
    }
}
