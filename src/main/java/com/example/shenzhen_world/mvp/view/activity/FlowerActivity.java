/*
 * Shows a merchant list screen whose header holds a search box and a rounded, auto-playing image
 * banner. initData first builds every view through findView, then requests the list in the current
 * app language. The response goes to onFlowerSuccess, which fills the banner and binds a new list
 * adapter. Row actions come back through flowerCall, flowerLocation and merDetail. The call popup
 * is built once in createPopup and shared by flowerCall and onClick. A search passes the last
 * loaded entity on to FlowerDetailActivity.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.BannerImageLoader;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerFlowerComponent;
import com.example.shenzhen_world.di.module.FlowerModule;
import com.example.shenzhen_world.mvp.contract.FlowerContract;
import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.example.shenzhen_world.mvp.presenter.FlowerPresenter;
import com.example.shenzhen_world.mvp.view.adapter.FlowerListAdapter;
import com.example.shenzhen_world.weight.AuthorizationPopupWindow;
import com.example.shenzhen_world.weight.BannerIndicatorView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The presenter is injected in setupActivityComponent, but the list load shown here calls EnBase
 * directly and feeds onFlowerSuccess itself.
 */
public class FlowerActivity extends BaseActivity<FlowerPresenter> implements FlowerContract.FlowerView, FlowerListAdapter.FlowerInterface, View.OnClickListener {

    private static final String TAG = "FlowerActivity";
    private RelativeLayout mBarView;
    private TextView mTitle;
    private ImageView mBack;
    private EditText mSearch;
    private RelativeLayout bannerView;
    private RecyclerView mFlowerList;
    private FlowerListAdapter flowerListAdapter;
    /**
     * Rows copied from the latest entity and handed to the adapter; rebuilt on every successful
     * load.
     */
    private List flowerList;
    private String searchText;
    /**
     * Banner image URLs, in the same order as the entity's banner entries.
     */
    private List mBannerList;
    private Banner banner;
    private BannerIndicatorView indicator;
    /**
     * Last loaded entity, kept so a search can pass the whole result to the detail screen; it is
     * null until the first response arrives.
     */
    private FlowerEntity searchEntity;
    private View popupView;
    /**
     * Built once in createPopup and reused by every flowerCall, so the number shown is whatever
     * flowerCall last set in phoneNumber.
     */
    private AuthorizationPopupWindow authorizationPopupWindow;
    /**
     * Holds the number on display, and onClick reads it back when dialing.
     */
    private TextView phoneNumber;

    @Override
    public void onFlowerSuccess(FlowerEntity flowerEntity) {
        Log.e(TAG, "onFlowerSuccess: " + flowerEntity.toString());
        if (flowerEntity != null) {
            // Each load replaces the list, the adapter and the banner images rather than
            // appending, so a repeated load shows only the latest response.
            flowerList = new ArrayList();
            searchEntity = flowerEntity;
            for (int i = 0; i < flowerEntity.getList().size(); i++) {
                flowerEntity.getList().get(i).getTab();
                flowerList.add(flowerEntity.getList().get(i));
                Log.e("YHD", "onFlowerSuccess: " + flowerEntity.getList().get(i).getId());
            }
            // A new adapter is made for each response and wired back to this activity, so row taps
            // reach flowerCall, flowerLocation and merDetail.
            flowerListAdapter = new FlowerListAdapter(R.layout.item_flower, flowerList);
            flowerListAdapter.setFlowerInterface(this);
            mBannerList = new ArrayList();
            //设置Banner数据
            List<FlowerEntity.FlowerBanner> bannerData = flowerEntity.getBannerList();
            for (int i = 0; i < bannerData.size(); i++) {
                mBannerList.add(bannerData.get(i).getImgUrl());
            }
            // The indicator's cell count must match the image count before the banner starts; for
            // example, three banner entries give three cells, and onPageSelected then moves among
            // positions 0 to 2.
            indicator.setCellCount(mBannerList.size());
            // 设置图片集合
            banner.setImages(mBannerList);
            // Banner开始轮播
            banner.start();
            flowerListAdapter.removeAllHeaderView();
            // bannerView is the single header built in findView, so the search box and banner
            // scroll with the list as its first row.
            flowerListAdapter.addHeaderView(bannerView);
            // 设置Adapter
            mFlowerList.setAdapter(flowerListAdapter);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph from the app component and a module holding this view, then
        // injects the presenter through FlowerActivity_MembersInjector.
        DaggerFlowerComponent
                .builder()
                .appComponent(appComponent)
                .flowerModule(new FlowerModule(this))
                .build()
                .inject(this);
    }


    /**
     * Sets the status bar colour and returns the layout id, which the base activity inflates
     * before initData runs.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //设置状态栏颜色
        MyTool.setStatusBarColor(this);
        //绑定布局文件
        return R.layout.activity_flower;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // findView has to run before the request, so that the banner, indicator and list exist
        // when onFlowerSuccess fills them.
        findView();
        // The two branches differ only in the language argument: zh when MyTool.LANGUAGE is
        // exactly zh, and en for any other value.
        if ("zh".equals(MyTool.LANGUAGE)) {
            EnBase.getEnApi().getEnFlowerList(1, "05", null, 1, "zh", 1).enqueue(new Callback<FlowerEntity>() {
                @Override
                public void onResponse(Call<FlowerEntity> call, Response<FlowerEntity> response) {
                    // A null body, as Retrofit gives for a non-successful response, is ignored,
                    // and the list stays empty with no message.
                    if (response.body() != null) {
                        onFlowerSuccess(response.body());
                        Log.e("YHD", "onResponse: ");
                    }
                }

                @Override
                public void onFailure(Call<FlowerEntity> call, Throwable t) {
                    // Failures are only logged, and the screen keeps whatever it showed before.
                    Log.e("YHD", "onFailure: " + t.toString());
                }
            });
        } else {
            EnBase.getEnApi().getEnFlowerList(1, "05", null, 1, "en", 1).enqueue(new Callback<FlowerEntity>() {
                @Override
                public void onResponse(Call<FlowerEntity> call, Response<FlowerEntity> response) {
                    if (response.body() != null) {
                        onFlowerSuccess(response.body());
                        Log.e("YHD", "onResponse: ");
                    }
                }

                @Override
                public void onFailure(Call<FlowerEntity> call, Throwable t) {
                    Log.e("YHD", "onFailure: " + t.toString());
                }
            });
        }
    }

    /**
     * Presenter messages are dropped.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    private void findView() {
        //初始化视图
        // 查找标题栏
        mBarView = findViewById(R.id.flower_bar);
        mTitle = mBarView.findViewById(R.id.titlebar_title);
        mTitle.setText(getResources().getString(R.string.string_home_features_flower));
        mBack = mBarView.findViewById(R.id.titlebar_back);
        // Back simply finishes the activity.
        mBack.setOnClickListener(view -> finish());

        //查找列表
        mFlowerList = findViewById(R.id.flower_list);
        //为recyclerview 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mFlowerList.setLayoutManager(linearLayoutManager);

        // The header is inflated without a parent so it can later be given to the adapter as a
        // header view.
        bannerView = (RelativeLayout) View.inflate(this, R.layout.view_header_banner, null);
        mSearch = bannerView.findViewById(R.id.header_search_edit);
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchText = mSearch.getText().toString().trim();
                    // Passes the trimmed query together with searchEntity; an empty query makes
                    // the detail screen list every row.
                    JumpActivityRequest.jumpFlowerDetail(FlowerActivity.this, searchText, searchEntity);
                    return true;
                }
                return false;
            }
        });
        banner = bannerView.findViewById(R.id.header_banner);
        indicator = bannerView.findViewById(R.id.header_banner_indicator);

        //设置banner属性
        setBanner();

        //设置拨打电话界面PopupWindow
        createPopup();


    }

    /**
     * Configures the banner once; its images arrive later in onFlowerSuccess.
     */
    private void setBanner() {
        //使用圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounded rectangle the size of the view, with a 30px corner radius, which
                // setClipToOutline then clips to.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30f);
            }
        });
        //按圆角轮廓裁剪
        banner.setClipToOutline(true);
        //设置自动轮播
        banner.isAutoPlay(true);
        //时间设置
        banner.setDelayTime(2000);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //翻页时同步指示器位置
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the custom indicator in step with the page, because the banner's own
                // indicator is switched off just below.
                indicator.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
    }

    /**
     * Builds one full-screen call popup; both of its buttons route to onClick in this activity.
     */
    private void createPopup() {
        popupView = View.inflate(this, R.layout.layout_call, null);
        phoneNumber = popupView.findViewById(R.id.call_phonenumber);
        popupView.findViewById(R.id.call_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.call_call).setOnClickListener(this);
        authorizationPopupWindow = MyTool.customPopupView(this, popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void flowerCall(String phone) {
        //拨打电话
        phoneNumber.setText(phone);
        // Shows the number set just above; the call button later dials it from the text view, not
        // from phone.
        authorizationPopupWindow.showPopup(popupView);
    }

    /**
     * Opens a fixed map page in the in-app web screen, titled with the location string.
     */
    @Override
    public void flowerLocation() {
        //前往定位
        JumpActivityRequest.jumpWebActivity(this, "https://map.example/custom/venue/index.html#/map", this.getResources().getString(R.string.string_location_title), true);
    }

    @Override
    public void merDetail(String title, String merId) {
        //商家详情
        Log.d("YHDFLOWER", "merDetail: " + merId);
        // Opens the merchant detail screen with the row's title and merchant id.
        JumpActivityRequest.jumpMerchantDetail(this, title, merId);
    }

    @Override
    public void onClick(View v) {
        // Only the two popup buttons use this listener: cancel closes the popup, and call dials
        // the trimmed number first and then closes it.
        switch (v.getId()) {
            case R.id.call_cancel:
                authorizationPopupWindow.dismissPopup();
                break;
            case R.id.call_call:
                JumpActivityRequest.call(this, phoneNumber.getText().toString().trim());
                authorizationPopupWindow.dismissPopup();
                break;
        }
    }
}
