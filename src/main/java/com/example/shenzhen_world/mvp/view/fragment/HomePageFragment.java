/*
 * Runs the home screen: a pull-to-refresh list whose headers are an image banner (with search box
 * and language toggle) and a grid of service tiles, followed by up to six news items and a footer.
 * initView inflates and wires the views and reads a location fix. initData then calls
 * loadHomePage, which fires six service-link lookups, the home data request and a version check.
 * The link lookups fill url_/title_ fields that onClick reads when a tile is tapped. The version
 * check and the tile label timers run on background threads and report back through handler
 * messages. homeData builds a new adapter on every load, so refresh and the language toggle first
 * detach the shared header and footer views.
 */
package com.example.shenzhen_world.mvp.view.fragment;

import android.Manifest.permission;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.BannerImageLoader;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.LanguageUtil;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerHomePageComponent;
import com.example.shenzhen_world.di.module.HomePageModule;
import com.example.shenzhen_world.mvp.contract.HomePageContract;
import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeDataEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.presenter.HomePagePresenter;
import com.example.shenzhen_world.mvp.view.activity.HotelActivity;
import com.example.shenzhen_world.mvp.view.activity.StopCarActivity;
import com.example.shenzhen_world.mvp.view.activity.WIFIActivity;
import com.example.shenzhen_world.mvp.view.activity.ZuCheActivity;
import com.example.shenzhen_world.mvp.view.adapter.HomeNewsListAdapter;
import com.example.shenzhen_world.weight.BannerIndicatorView;
import com.example.shenzhen_world.weight.CustomDialog;
import com.example.shenzhen_world.weight.DownloadApk;
import com.example.shenzhen_world.weight.LocationDialog;
import com.example.shenzhen_world.weight.RefreshDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The fragment is its own click listener, pull-to-refresh listener and news-item callback.
 * homeData is reached as a contract view method and directly from the English request in
 * loadHomePage. newsItemClick and returnimg are overrides taken from the implemented interfaces.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomePageContract.HomePageView, View.OnClickListener, BaseRefreshListener,HomeNewsListAdapter.ItemDetailsClick {

    private PullToRefreshLayout mPullView;
    private RecyclerView mHomeList;
    private LinearLayout mTabListView;
    private LinearLayout mFeaturesMore;
    private LinearLayout mFeaturesList3;
    private LinearLayout mFeaturesList4;
    private LinearLayout mFeatureBusiness;
    private LinearLayout mFeatureFlower;
    private Banner mBanner;
    private BannerIndicatorView mIndicator;
    private View bannerView;
    private View listFootView;
    private TextView jqqdChaoshi;
    private TextView jqqdHuiyishi;
    private TextView jqqdVip;
    private TextView jqqdFly;
    private EditText mSearch;
    private CustomDialog loadDialog;
    private RefreshDialog refreshDialog;
    private HomeNewsListAdapter homeListAdapter;
    /**
     * Holds the installed versionName read in initView. It stays null if the package lookup fails.
     * getNewVersion sends it to the server, and checkVersion parses it as a double to compare with
     * the server's number.
     */
    private String version;

    private final String TAG = "HomePageFragment";

    //首页特色服务的跳转链接
    private String url_health = "";
    /**
     * Each url_/title_ pair stays empty until its get...Url response arrives. onClick opens a
     * tile's page only when both halves of the pair are non-empty, so a tap before the reply, or
     * after a failed call, does nothing.
     */
    private String title_health = "";
    private String url_food = "";
    private String title_food = "";
    private String url_navigation = "";
    private String title_navigation = "";
    private String url_flower = "";
    private String title_flower = "";
    private String url_busniess = "";
    private String title_busniess = "";
    private String url_kd = "";
    private String title_kd = "";

    private LocationDialog locationDialog;

    /**
     * Starts false, so returnimg answers false until some earlier image check has finished and
     * posted message 9.
     */
    boolean newsImgDecoded = false;

    /**
     * Null until message 8 arrives. The refresh dialog's confirm button checks it for null or
     * empty before starting the download, so confirming without a URL only closes the dialog.
     */
    private String newVersionUrl;//获取新版本的url

    /**
     * Only the download-complete receiver below uses this object.
     */
    private DownloadApk loadApk = new DownloadApk();
    private LocationManager locationManager;

    /**
     * Obtained in initView from the private "shenzhen" preferences. initData and every request
     * read "id" and "userid" from it, so initView must run before them. When a key is absent, the
     * defaults "id" and "1" are sent instead.
     */
    private SharedPreferences sp;

    /**
     * Bound to the looper of the thread that builds the fragment, so work posted from the
     * background threads below runs there. Message codes: 8 offers an update and reads
     * "versionurl" from the bundle; 1 shows the download toast; 2, 3, 4 and 5 hide the VIP, fly,
     * supermarket and meeting-room labels; 9 and 10 set or clear newsImgDecoded.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 8:
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        newVersionUrl = bundle.getString("versionurl");
                        LogUtils.d(TAG, "handleMessage: " + newVersionUrl);
                        // refreshDialog is created in loadHomePage before getNewVersion is called,
                        // so it normally exists here. If it is null, the URL is still stored but
                        // no prompt appears.
                        if (refreshDialog != null) {
                            refreshDialog.show();
                        }
                    }
                    break;
                case 1:
                    Toast.makeText(getContext(), "下载完成", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    jqqdVip.setVisibility(View.GONE);
                    break;
                case 3:
                    jqqdFly.setVisibility(View.GONE);
                    break;
                case 4:
                    jqqdChaoshi.setVisibility(View.GONE);
                    break;
                case 5:
                    jqqdHuiyishi.setVisibility(View.GONE);
                    break;
                case 9:
                    newsImgDecoded = true;
                    break;
                case 10:
                    newsImgDecoded = false;
                    break;
            }
        }
    };

    /**
     * Reacts to every download-complete broadcast the system sends, whichever download it
     * concerns. It hands itself to loadApk.checkStatus.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadApk.checkStatus(receiver);
        }
    };

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection must finish before the presenter is used. loadHomePage and refresh skip the
        // presenter requests while mPresenter is null.
        DaggerHomePageComponent
                .builder()
                .appComponent(appComponent)
                .homePageModule(new HomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_homepage, container, false);//初次执行的时候，返回的是fragment加载的view

        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            // Only versionName is read from the result; the activity and meta-data flags don't
            // affect it. On NameNotFoundException the stack trace is printed and version stays
            // null.
            info = manager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The location dialog is built once and can't be closed by touching outside it. Its OK
        // button opens the system location settings and then dismisses the dialog.
        if (locationDialog == null) {
            locationDialog = new LocationDialog(mContext);
            locationDialog.setCanceledOnTouchOutside(false);
            locationDialog.setOnDialogButtonClickListener(new LocationDialog.OnDialogButtonClickListener() {
                @Override
                public void onOKButtonClick(LocationDialog dialog, View view) {
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(locationIntent);
                    locationDialog.dismiss();
                }
            });
        }
        // Listens for system DownloadManager completion broadcasts until onDestroy unregisters it.
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        if (sp == null) {
            sp = Objects.requireNonNull(getActivity()).getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        }
        LogUtils.d(TAG, "initView: fragment.home.apk.path" + Objects.requireNonNull(getContext()).getPackageResourcePath());

        mPullView = mainView.findViewById(R.id.home_pull);
        // Only pull-down is active. It calls refresh, and loadMore has an empty body.
        mPullView.setCanLoadMore(false);

        mPullView.setRefreshListener(this);

        // The header and footer views are inflated without a parent because they are not placed in
        // the layout. homeData hands them to the adapter as header and footer views, and the same
        // instances are reused on every reload.
        mTabListView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_header_hometab, null);
        mFeaturesMore = mTabListView.findViewById(R.id.header_tab_more);
        mFeaturesMore.setOnClickListener(this);
        mTabListView.findViewById(R.id.header_news_more).setOnClickListener(this);

        // These two rows and the flower tile are made visible by the "more" tile in onClick.
        mFeaturesList3 = mTabListView.findViewById(R.id.header_tab_list3);
        mFeaturesList4 = mTabListView.findViewById(R.id.header_tab_list4);

        mTabListView.findViewById(R.id.header_tab_jiankang).setOnClickListener(this);
        mTabListView.findViewById(R.id.header_tab_food).setOnClickListener(this);
        mTabListView.findViewById(R.id.header_tab_daohang).setOnClickListener(this);
        mTabListView.findViewById(R.id.header_tab_wifi).setOnClickListener(this);
        mTabListView.findViewById(R.id.header_tab_zuche).setOnClickListener(this);
        mTabListView.findViewById(R.id.header_tab_jiudian).setOnClickListener(this);

        mFeatureFlower = mTabListView.findViewById(R.id.header_tab_flower);
        mFeatureFlower.setOnClickListener(this);
        mFeatureBusiness = mTabListView.findViewById(R.id.header_tab_shopcenter);
        mFeatureBusiness.setOnClickListener(this);

        mTabListView.findViewById(R.id.header_tab_chaoshi).setOnClickListener(this);
        // The jqqd labels are shown when their tile is tapped and hidden about two seconds later
        // by handler messages.
        jqqdChaoshi = mTabListView.findViewById(R.id.jqqd_chaoshi);
        mTabListView.findViewById(R.id.header_tab_kd).setOnClickListener(this);
        mTabListView.findViewById(R.id.header_tab_vip).setOnClickListener(this);
        jqqdVip = mTabListView.findViewById(R.id.jqqd_vip);
        mTabListView.findViewById(R.id.header_tab_huiyishi).setOnClickListener(this);
        jqqdHuiyishi = mTabListView.findViewById(R.id.jqqd_huiyishi);
        mTabListView.findViewById(R.id.header_tab_stopcar).setOnClickListener(this);
        mTabListView.findViewById(R.id.header_tab_fly).setOnClickListener(this);
        jqqdFly = mTabListView.findViewById(R.id.jqqd_fly);
        mTabListView.findViewById(R.id.header_tab_chongdian).setOnClickListener(this);

        bannerView = LayoutInflater.from(getContext()).inflate(R.layout.view_header_banner, null);
        listFootView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_food, null);
        TextView languageView = bannerView.findViewById(R.id.header_language);
        languageView.setVisibility(View.VISIBLE);
        languageView.setOnClickListener(this);
        // MyTool.LANGUAGE is set here from the current locale, and the toggle shows the name of
        // the other language. loadHomePage chooses its data source from this value, so it must be
        // set before initData runs.
        if ("zh".equals(LanguageUtil.currentLanguage(getContext()))) {
            MyTool.LANGUAGE = "zh";
            languageView.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.string_language_english));
        } else {
            MyTool.LANGUAGE = "en";
            languageView.setText(getContext().getResources().getString(R.string.string_language_zh));
        }
        mSearch = bannerView.findViewById(R.id.header_search_edit);
        // On the search key, the keyboard is hidden and the typed text goes to the search screen,
        // and true is returned to consume the event. Any other editor action returns false, so the
        // default handling applies.
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) mSearch.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(Objects
                                .requireNonNull(Objects.requireNonNull(getActivity())
                                        .getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                JumpActivityRequest.jumpSearchActivity(getContext(), mSearch.getText().toString());
                return true;
            }
            return false;
        });
        mBanner = bannerView.findViewById(R.id.header_banner);
        mIndicator = bannerView.findViewById(R.id.header_banner_indicator);

        // The banner is configured here before it has images. homeData supplies the images and
        // starts it.
        setBanner();

        // RecyclerView
        mHomeList = mainView.findViewById(R.id.home_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mHomeList.setLayoutManager(linearLayoutManager);
        // getLocation runs last, so latitude and longitude (or their 0.0 defaults) are set before
        // initData triggers the link requests that embed them.
        getLocation();

        return mainView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        LogUtils.d("userid", sp.getString("userid", "1"));


        loadHomePage();

    }

    @Override
    public void homeData(HomeDataEntity homeDataEntity) {
        // A null entity starts the whole initial load again through loadHomePage, including the
        // service links and the version check.
        if (homeDataEntity != null) {
            LogUtils.e("YHD", "homeData: " + homeDataEntity.toString());

            /**
             * 初始化父布局的控件
             */
            List<String> images = new ArrayList<>();
            // The banner keeps the server's order. The indicator gets one cell per image; for
            // example, 3 banners give 3 cells, driven by onPageSelected.
            List<HomeDataEntity.HBanner> bannerList = homeDataEntity.getBannerList();
            for (int i = 0; i < bannerList.size(); i++) {
                images.add(bannerList.get(i).getImgUrl());
            }
            mIndicator.setCellCount(images.size());
            mBanner.setImages(images);
            mBanner.start();

            /**
             * 初始化新闻列表
             */

            List<HomeDataEntity.HNews> newsItems = new ArrayList<>();
            // Caps the list at six items. With 10 news entries only the first 6 are shown; with 4,
            // all 4 are shown.
            for (int i = 0; i < 6 && i < homeDataEntity.getNewsList().size(); i++) {
                newsItems.add(homeDataEntity.getNewsList().get(i));
            }
            // A fresh adapter is built on each load. The banner, tab and footer views are single
            // instances, which is why refresh and the language toggle remove them from the old
            // adapter before they are added here again.
            homeListAdapter = new HomeNewsListAdapter(R.layout.item_home_news, newsItems);
            homeListAdapter.setItemDetaolsClick(this);
            homeListAdapter.addHeaderView(bannerView);
            homeListAdapter.addHeaderView(mTabListView);
            homeListAdapter.addFooterView(listFootView);
            mHomeList.setAdapter(homeListAdapter);
        } else {
            loadHomePage();
        }
        // The list is revealed again only when the loader was showing. refresh hides the list
        // while it reloads.
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
            if (mHomeList.getVisibility() == View.GONE) {
                mHomeList.setVisibility(View.VISIBLE);
            }
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void homeServiceSuccess(HomeServiceEntity homeServiceEntity) {

    }

    @Override
    public void homeNotDetailsSuccess(NewsDetailsEntity newsDetailsEntity) {
        // Only the code "success" opens the article. Its content is passed where the link tiles
        // pass a URL, with the flag false where the tiles pass true. Any other code is only
        // logged, and the loader is dismissed in both cases.
        if ("success".equals(newsDetailsEntity.getCode())) {
            String content = newsDetailsEntity.getArticle().getContent();
            String title = newsDetailsEntity.getArticle().getTitle();
            JumpActivityRequest.jumpWebActivity(getContext(), content, title, false);
        } else {
            LogUtils.d(TAG, "homeNotDetailsSuccess: fragment.home.news.details.fail.msg:" + newsDetailsEntity.getMsg());
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void resultSuccess(HomeBannerEntity homeBannerEntity) {
    }

    @Override
    public void onClick(View v) {
        // Every tile except "more", news "more" and the language toggle checks MyTool.ISLOGIN
        // first and sends the user to login instead when it is false.
        switch (v.getId()) {
            // The language is read back from the current locale and passed to shiftLanguage. The
            // banner, tabs and footer are then detached from the adapter; this handler itself
            // starts no reload.
            case R.id.header_language:
                MyTool.LANGUAGE = LanguageUtil.currentLanguage(getContext());
                LanguageUtil.shiftLanguage(MyTool.LANGUAGE, getContext());
                homeListAdapter.removeHeaderView(bannerView);
                homeListAdapter.removeHeaderView(mTabListView);
                homeListAdapter.removeFooterView(listFootView);
                break;
            // The expansion only goes one way: the "more" tile hides itself, and nothing in this
            // file shows it again.
            case R.id.header_tab_more:
                mFeaturesMore.setVisibility(View.GONE);
                mFeatureFlower.setVisibility(View.VISIBLE);
                mFeaturesList3.setVisibility(View.VISIBLE);
                mFeaturesList4.setVisibility(View.VISIBLE);
                break;
            case R.id.header_news_more:
                JumpActivityRequest.jumpNewsActivity(getContext());
                break;
            // The navigation link is built in getNavigationUrl. It opens in the web screen with
            // the flag true, as do the other link tiles.
            case R.id.header_tab_daohang:   //导航
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    if (!"".equals(url_navigation) && !"".equals(title_navigation)) {
                        JumpActivityRequest.jumpWebActivity(getContext(), url_navigation, title_navigation, true);

                    }
                }
                break;
            case R.id.header_tab_jiankang:
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    if (!"".equals(url_health) && !"".equals(title_health)) {
                        JumpActivityRequest.jumpWebActivity(getContext(), url_health, title_health, true);
                    }
                }
                break;
            case R.id.header_tab_zuche:  //租车
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    startActivity(new Intent(getContext(), ZuCheActivity.class));

                }
                break;
            case R.id.header_tab_jiudian:   //酒店
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    startActivity(new Intent(getContext(), HotelActivity.class));

                }
                break;
            case R.id.header_tab_wifi:  //WIFI
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    startActivity(new Intent(getContext(), WIFIActivity.class));
                }
                break;
            case R.id.header_tab_food:  //美食
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {

                    if (!"".equals(url_food) && !"".equals(title_food)) {
                        LogUtils.d(TAG, url_food);
                        JumpActivityRequest.jumpWebActivity(getContext(), url_food, title_food, true);
                    }
                }
                break;
            case R.id.header_tab_flower:
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    if (!"".equals(url_flower) && !"".equals(title_flower)) {
                        JumpActivityRequest.jumpWebActivity(getContext(), url_flower, title_flower, true);

                    }
                }
                break;
            case R.id.header_tab_shopcenter:
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    if (!"".equals(url_busniess) && !"".equals(title_busniess)) {
                        JumpActivityRequest.jumpWebActivity(getContext(), url_busniess, title_busniess, true);

                    }
                }
                break;
            // Shows the supermarket label, then a background thread sleeps 2000 ms and posts
            // message 4, so the handler hides the label on its own thread about two seconds later.
            case R.id.header_tab_chaoshi:   //超市
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    jqqdChaoshi.setVisibility(View.VISIBLE);
                    new Thread(() -> {
                        try {
                            Thread.sleep(2000);
                            handler.sendEmptyMessage(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();

                }
                break;
            // The fly tile opens its screen directly. Unlike the other label tiles, it does not
            // show jqqdFly here.
            case R.id.header_tab_fly:
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {

                    JumpActivityRequest.jumpFlyActivity(mContext);
                }
                break;
            // Same two-second pattern as the supermarket tile, using message 5 to hide the
            // meeting-room label.
            case R.id.header_tab_huiyishi:
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    jqqdHuiyishi.setVisibility(View.VISIBLE);
                    new Thread(() -> {
                        try {
                            Thread.sleep(2000);
                            handler.sendEmptyMessage(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
                break;
            case R.id.header_tab_kd:
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    if (!"".equals(url_kd) && !"".equals(title_kd)) {
                        JumpActivityRequest.jumpWebActivity(getContext(), url_kd, title_kd, true);
                    }
                }
                break;
            // Same two-second pattern, using message 2 to hide the VIP label.
            case R.id.header_tab_vip:
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    jqqdVip.setVisibility(View.VISIBLE);
                    new Thread(() -> {
                        try {
                            Thread.sleep(2000);
                            handler.sendEmptyMessage(2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
                break;
            case R.id.header_tab_stopcar:
                if (!MyTool.ISLOGIN) {
                    toLogin();
                } else {
                    startActivity(new Intent(getContext(), StopCarActivity.class));
                }
                break;
        }
    }

    /**
     * Rounds the banner corners with a 30 px radius. setClipToOutline is what makes the images
     * inside follow that outline. Autoplay turns pages every 2000 ms.
     */
    private void setBanner() {
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),30);
            }
        });
        mBanner.setClipToOutline(true);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2000);
        mBanner.setImageLoader(new BannerImageLoader());

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // The library's own indicator is turned off below, so this callback is what keeps
                // the separate indicator view in step with the visible page.
                mIndicator.setCurrentPosition(i);
            }
        });

        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Undoes the receiver registration from initView and the location updates from getLocation.
     * locationManager is assigned in getLocation, which initView always calls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(receiver);
        locationManager.removeUpdates(locationListener);
    }



    /**
     * Reloads only after a first load has created both the loader and the adapter; before that it
     * just stops the pull spinner. It asks the presenter for home data in the current language,
     * even English, and requests the flowerlease link again. The other link lookups and the
     * version check are not repeated. finishRefresh runs at once, not when the data arrives.
     */
    @Override
    public void refresh() {
        if (loadDialog != null && homeListAdapter != null) {
            loadDialog.show();
            mHomeList.setVisibility(View.GONE);
            homeListAdapter.removeHeaderView(bannerView);
            homeListAdapter.removeHeaderView(mTabListView);
            homeListAdapter.removeFooterView(listFootView);
            if (mPresenter != null) {
                mPresenter.requestHomeData(sp.getString("id", "id"), MyTool.LANGUAGE, 1);
                mPresenter.requestHomeService("flowerlease_link", sp.getString("userid", "1"), 1);
            }
            mPullView.finishRefresh();
            homeListAdapter.notifyDataSetChanged();
        } else {
            mPullView.finishRefresh();
        }

    }

    @Override
    public void loadMore() {

    }

    /**
     * Shows the loader, then asks the presenter for the article details with its id, the stored
     * userid and the current language. homeNotDetailsSuccess handles the reply and dismisses the
     * loader.
     */
    @Override
    public void newsItemClick(int currentId) {
        if (loadDialog != null) {
            loadDialog.show();
        }
        Objects.requireNonNull(mPresenter).requestDetails(currentId, sp.getString("userid", "1"), MyTool.LANGUAGE, 1);
    }

    /**
     * Fetches the image on a new thread with a 5000 ms connect timeout. Only an HTTP 200 reply is
     * decoded; a decoded bitmap posts 9 and a failed decode posts 10. Other status codes and IO
     * errors post nothing and leave newsImgDecoded as it was.
     */
    @Override
    public boolean returnimg(String imgurl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imgurl);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setConnectTimeout(5000);
                    urlConnection.setRequestMethod("GET");
                    int responseCode = urlConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = urlConnection.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        if (bitmap != null) {
                            LogUtils.d("NewsImgIsTrue", "!=null");
                            Message message = handler.obtainMessage();
                            message.what = 9;
                            handler.sendMessage(message);

                        } else {
                            LogUtils.d("NewsImgIsTrue", "==null");
                            Message message = handler.obtainMessage();
                            message.what = 10;
                            handler.sendMessage(message);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The lookup thread has only just started, so the value returned here is whatever an
        // earlier message 9 or 10 left in newsImgDecoded, not the result for this imgurl.
        return newsImgDecoded;
    }


    /**
     * 跳转登录页面
     */
    private void toLogin() {
        // The login flag is checked again here, so calling this while logged in does nothing.
        if (!MyTool.ISLOGIN) {
            JumpActivityRequest.jumpLoginActivity(getContext());
        }
    }

    /**
     * The URL takes the server's dic_value, then "6/", the stored id and the language. With id 42
     * and zh, the server value is followed by "6/42/zh".
     */
    private void getHealthUrl() {
        EnBase.getEnApi().getEnHomeService("health_code_link",
                sp.getString("userid", "1"), 1)
                .enqueue(new retrofit2.Callback<HomeServiceEntity>() {
                    @Override
                    public void onResponse(retrofit2.Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                        // Only a non-null body sets the pair. A null body or a failure leaves the
                        // health tile inert.
                        if (response.body() != null) {
                            url_health = response.body().getDic_value()
                                    + "6/" + sp.getString("id", "id") + "/" + MyTool.LANGUAGE;
                            title_health = mContext.getResources().getString(R.string.string_home_jiankang);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<HomeServiceEntity> call, Throwable t) {
                        LogUtils.e("YHDSERVICE", "onFailure: " + t.toString());
                    }
                });
    }

    private void getFoodUrl() {
        EnBase.getEnApi().getEnHomeService("restaurant_link",
                sp.getString("userid", "1"), 1)
                .enqueue(new retrofit2.Callback<HomeServiceEntity>() {
                    @Override
                    public void onResponse(retrofit2.Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                        if (response.body() != null) {
                            // The URL takes the server value, then "1/", id, language, latitude,
                            // longitude, the literal "null" and "/0". With id 42, en and no fix,
                            // the suffix is "1/42/en/0.0/0.0/null/0". The coordinates are read
                            // when the reply arrives.
                            url_food = response.body().getDic_value()
                                    + "1/" + sp.getString("id", "id") + "/" +
                                    MyTool.LANGUAGE + "/" +
                                    latitude + "/" + longitude + "/" + "null" + "/0";
                            title_food = mContext.getResources().getString(R.string.string_home_features_food);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<HomeServiceEntity> call, Throwable t) {
                        LogUtils.e("YHDSERVICE", "onFailure: " + t.toString());
                    }
                });
    }

    private void getNavigationUrl() {
        EnBase.getEnApi().getEnHomeService("navigation_link",
                sp.getString("userid", "1"), 1)
                .enqueue(new retrofit2.Callback<HomeServiceEntity>() {
                    @Override
                    public void onResponse(retrofit2.Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                        if (response.body() != null) {
                            LogUtils.i(TAG, "onResponse: " + response.body().getDic_value());
                            // The language parameter here is the fixed "zh" rather than
                            // MyTool.LANGUAGE, and the stored id is passed as location_user_id.
                            url_navigation = response.body().getDic_value() + "?language=zh&location_user_id=" + sp.getString("id", "id");
                            title_navigation = mContext.getResources().getString(R.string.string_home_features_navigation);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<HomeServiceEntity> call, Throwable t) {
                        LogUtils.e(TAG, "onFailure: " + t.toString());
                    }
                });
    }

    private void getFlowerUrl() {
        EnBase.getEnApi().getEnHomeService("flowerlease_link",
                sp.getString("userid", "1"), 1)
                .enqueue(new retrofit2.Callback<HomeServiceEntity>() {
                    @Override
                    public void onResponse(retrofit2.Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                        if (response.body() != null) {
                            // Same layout as the food link with the segment "4/", for example
                            // "4/42/zh/22.5/113.9/null/0" when a fix was found.
                            url_flower = response.body().getDic_value()
                                    + "4/" + sp.getString("id", "id") + "/" +
                                    MyTool.LANGUAGE + "/" +
                                    latitude + "/" + longitude + "/" + "null" + "/0";
                            title_flower = mContext.getResources().getString(R.string.string_home_features_flower);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<HomeServiceEntity> call, Throwable t) {
                        LogUtils.e("YHDSERVICE", "onFailure: " + t.toString());
                    }
                });
    }

    private void getBusinessUrl() {
        EnBase.getEnApi().getEnHomeService("businessaffairs_link",
                sp.getString("userid", "1"), 1)
                .enqueue(new retrofit2.Callback<HomeServiceEntity>() {
                    @Override
                    public void onResponse(retrofit2.Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                        if (response.body() != null) {
                            // Same layout as the food link with the segment "5/".
                            url_busniess = response.body().getDic_value()
                                    + "5/" + sp.getString("id", "id") + "/" +
                                    MyTool.LANGUAGE + "/" +
                                    latitude + "/" + longitude + "/" + "null" + "/0";
                            LogUtils.d("Busniess", url_busniess);
                            title_busniess = mContext.getResources().getString(R.string.string_home_features_shopcenter);

                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<HomeServiceEntity> call, Throwable t) {
                        LogUtils.e("YHDSERVICE", "onFailure: " + t.toString());
                    }
                });
    }


    private void getKdUrl() {
        LogUtils.d(TAG, "getKdUrl: 快递");
        EnBase.getEnApi().getEnHomeService("express_link",
                sp.getString("userid", "1"), 1)
                .enqueue(new retrofit2.Callback<HomeServiceEntity>() {
                    @Override
                    public void onResponse(retrofit2.Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                        if (response.body() != null) {
                            // The id is appended directly to the server value with no separator,
                            // followed by "&language=" and the language, for example
                            // "42&language=en".
                            url_kd = response.body().getDic_value()
                                    + sp.getString("id", "id") + "&language=" + MyTool.LANGUAGE;
                            title_kd = mContext.getResources().getString(R.string.string_home_features_kd);
                            LogUtils.d(TAG, "onResponse: 快递" + url_kd +
                                    "   " + title_kd);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<HomeServiceEntity> call, Throwable t) {
                        LogUtils.e("YHDSERVICE", "onFailure: " + t.toString());
                    }
                });
    }

    /**
     * 获取最新版本url
     */
    private void getNewVersion() {
        // Posts {"version": versionName} as JSON to the version-check endpoint under
        // MyTool.BASEURL, using a new OkHttpClient for each call. OkHttp runs the callback on a
        // background thread, so the prompt is handed to the handler as message 8.
        LogUtils.d(TAG, version);
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i(TAG, json.toString());
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Request request = new Request.Builder().url(MyTool.BASEURL + "api/v1/isup/app/checkVersionUpdate").post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                LogUtils.e(TAG, "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                //对返回结果的处理
                String responseString = null;
                if (response.body() != null) {
                    // The body can only be read once, so it is copied into a string before it is
                    // logged and parsed.
                    responseString = response.body().string();
                }
                LogUtils.i(TAG, "onResponse: " + responseString);
                if (responseString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        LogUtils.i(TAG, "onResponse: " + jsonObject.getString("code"));
                        // The reply needs code "success" and a "version" object holding
                        // "version_num" and "version_url". For example, installed "1.2" against
                        // version_num 1.3 posts message 8 with that URL. A JSONException is
                        // printed and nothing is posted.
                        if ("success".equals(jsonObject.getString("code"))) {
                            JSONObject latestVersion = jsonObject.getJSONObject("version");
                            //这里判断 新版本是否存在
                            if (latestVersion.getString("version_num") != null) {
                                if (checkVersion(latestVersion.getDouble("version_num"))) {
                                    Message message = handler.obtainMessage();  //涉及到更新ui或者访问网络时，需要原线程
                                    message.what = 8;
                                    Bundle bundle = new Bundle();
                                    bundle.putDouble("newversion", latestVersion.getDouble("version_num"));
                                    LogUtils.d(TAG, "onResponse: " + latestVersion.getString("version_url"));
                                    bundle.putString("versionurl", latestVersion.getString("version_url"));
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Only a strictly newer number counts: 1.3 against installed 1.2 returns true, while 1.2
     * against 1.2 returns false.
     */
    private boolean checkVersion(double newVersion) {
        if (newVersion > Double.parseDouble(Objects.requireNonNull(version))) {
            LogUtils.d(TAG, "checkVersion: 当前不是最新版本");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 下载Apk
     */

    private void downLoadApk(String url) {
        // Opens the URL with ACTION_VIEW pinned by explicit class name to one browser package, so
        // no app chooser is shown and the link goes straight to that browser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);   //此处填链接
        intent.setData(content_url);

        //指定用QQ浏览器打开
        intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
        startActivity(intent);

    }

    /**
     * These stay 0.0 when no fix is found. The link builders read them at reply time, so they
     * embed whatever getLocation last stored.
     */
    private double longitude = 0.0D;
    private double latitude = 0.0D;

    private void getLocation() {
        // 获取LocationManager的实例
        if (locationManager == null) {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }
        // When neither fine nor coarse location is granted, a whole set of permissions is
        // requested and the method returns. The observer ignores the results, so this call stores
        // no coordinates and they stay 0.0.
        if (ActivityCompat.checkSelfPermission(mContext, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.requestEachCombined(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.READ_PHONE_STATE, permission.READ_SMS, permission.READ_PHONE_NUMBERS, permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_LOCATION_EXTRA_COMMANDS, permission.CALL_PHONE, permission.REQUEST_INSTALL_PACKAGES, permission.INSTANT_APP_FOREGROUND_SERVICE, permission.INSTALL_PACKAGES).subscribe(new Observer<Permission>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Permission permission) {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            return;
        }
        /*
         * 如果没有打开GPS和移动网络/无线网络，则弹Dialog让用户自己去设置。
         */
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
        // GPS updates are registered just above whatever the provider state (at least 1000 ms and
        // 1 m apart). When GPS is enabled, the last GPS fix is preferred, then the last network
        // fix; if neither exists, the coordinates are reset to 0.0 and the location settings
        // screen is opened.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            String provider = locationManager.getProvider(LocationManager.GPS_PROVIDER).getName();//获取定位源(GPS)
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                LogUtils.d(TAG, "==null");
                String network = locationManager.getProvider(LocationManager.NETWORK_PROVIDER).getName();
                Location networkLocation = locationManager.getLastKnownLocation(network);
                if (networkLocation == null) {
                    LogUtils.d(TAG, "==null");
                    latitude = 0.0D;
                    longitude = 0.0D;
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(locationIntent, 887);
                } else {
                    latitude = networkLocation.getLatitude();
                    longitude = networkLocation.getLongitude();
                }
            }

        } else {
            // With GPS off, network updates are requested (1000 ms, no minimum distance), and the
            // last network fix is used if there is one. Otherwise locationDialog asks the user to
            // enable location.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            String network = LocationManager.NETWORK_PROVIDER;//获取定位源(无线网络/移动网络)
            Location networkLocation = locationManager.getLastKnownLocation(network);
            if (networkLocation != null) {
                latitude = networkLocation.getLatitude();
                longitude = networkLocation.getLongitude();
            } else {
                if (locationDialog != null)
                    locationDialog.show();
            }
        }
        LogUtils.d(TAG, "latitude==" + latitude + "  longitude==" + longitude);
    }

    /**
     * Registered for the updates above. It only logs a non-null fix and never writes latitude or
     * longitude, so those keep the value read in getLocation.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {//当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
            if (location != null) {
                LogUtils.d("location", "44444444444444444444");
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
    };

    /**
     * 初始化弹窗
     */
    private void loadHomePage() {

        // Both dialogs are created on the first call and reused on later ones, so repeated loads
        // and null-entity retries don't stack new instances.
        if (loadDialog == null) {
            loadDialog = new CustomDialog(getContext());
            loadDialog.setCanceledOnTouchOutside(false);
        }

        if (refreshDialog == null) {
            refreshDialog = new RefreshDialog(getContext());
            refreshDialog.setCanceledOnTouchOutside(false);
            // Cancel only closes the prompt. Confirm starts downLoadApk when newVersionUrl is
            // non-empty and then closes the prompt either way.
            refreshDialog.setRefreshListener(new RefreshDialog.RefreshListener() {
                @Override
                public void onCancelListener() {
                    refreshDialog.dismiss();
                }

                @Override
                public void onDetermineListener() {
                    LogUtils.d(TAG, "onDetermineListener: " + newVersionUrl);
                    if (newVersionUrl != null && !"".equals(newVersionUrl)) {
                        downLoadApk(newVersionUrl);
                    }
                    refreshDialog.dismiss();
                }
            });
        }

        loadDialog.show();

        // With no presenter, only the loader and the version check run, and nothing here dismisses
        // the loader.
        if (mPresenter != null) {
            getHealthUrl();
            getFoodUrl();
            getNavigationUrl();
            getFlowerUrl();
            getBusinessUrl();
            getKdUrl();
            // Chinese data goes through the presenter. Any other language calls the English API
            // with "en" and passes a non-null body straight to homeData; a null body or a failure
            // is only logged and leaves the loader showing.
            if ("zh".equals(MyTool.LANGUAGE)) {
                mPresenter.requestHomeData(sp.getString("id", "id"), "zh", 1);
            } else {
                EnBase.getEnApi().enHomeData(sp.getString("id", "id"), "en", 1)
                        .enqueue(new retrofit2.Callback<HomeDataEntity>() {
                            @Override
                            public void onResponse(retrofit2.Call<HomeDataEntity> call, Response<HomeDataEntity> response) {
                                if (response.body() != null) {
                                    homeData(response.body());
                                    LogUtils.e("YHD", "onResponse: " + response.body().getNewsList());
                                }
                            }

                            @Override
                            public void onFailure(retrofit2.Call<HomeDataEntity> call, Throwable t) {
                                LogUtils.e("YHD", "onFailure: " + t.toString());
                            }
                        });
            }
        }

        // The version check runs on every call, including each retry that homeData starts for a
        // null entity, whether or not the presenter exists.
        getNewVersion();
    }
}
