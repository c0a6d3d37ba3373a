/*
 * Shows a paged news list under a banner header and opens a tapped article in a web page. initView
 * opens the preferences and the loading dialog. initData builds the views and requests page 1:
 * through the presenter when MyTool.LANGUAGE is "zh", otherwise directly through EnBase with "en".
 * Pulling up at the end calls loadMore, which fetches the next page through EnBase. Every page
 * result, or null on failure, goes to requestNews. That method appends to one shared list, and on
 * the first success it installs the banner header and the adapter. Item taps go to the presenter,
 * which answers through requestNewsDetails.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.BannerImageLoader;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerNewsComponent;
import com.example.shenzhen_world.di.module.NewsModule;
import com.example.shenzhen_world.mvp.contract.NewsContract;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsEntity;
import com.example.shenzhen_world.mvp.presenter.NewsPersenter;
import com.example.shenzhen_world.mvp.view.adapter.NewsListAdapter;
import com.example.shenzhen_world.weight.BannerIndicatorView;
import com.example.shenzhen_world.weight.CustomDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新闻列表
 */
public class NewsActivity extends BaseActivity<NewsPersenter> implements NewsContract.NewsView, View.OnClickListener, BaseRefreshListener, NewsListAdapter.ItemDetailsClick {

    private final String TAG = "NewsActivity";

    private RecyclerView mNewsList;   //新闻列表

    private NewsListAdapter mListAdapter;       //适配器

    private RelativeLayout mBannerView;    //头部

    private Banner mBanner; //轮播图
    private BannerIndicatorView mIndicator; //指示器

    /**
     * Holds every page loaded so far. The adapter is built over this same list, so appended items
     * belong to the shown data.
     */
    private List<NewsEntity.NewsData> newsDataList;     //数据源
    /**
     * The last page requested. loadMore raises it before each request, and a failed response
     * lowers it again.
     */
    private int page = 1;   //页码

    private SharedPreferences sp;     //读取用户信息

    /**
     * Stays true until the first non-null response. It makes the header, the banner images and
     * setAdapter happen only once.
     */
    private Boolean isFirst = true;

    /**
     * Used only for load-more, because pull-down refresh is switched off in finView.
     */
    private PullToRefreshLayout mPull;

    /**
     * Shown before each list request and dismissed in requestNews, whether the request succeeded
     * or failed.
     */
    private CustomDialog loadDialog;   //加载提示框

    @Override
    public void requestNews(NewsEntity entity) {
        // null stands for a failed page: the spinner and dialog close and page steps back, so the
        // next load asks for the failed page again.
        if (entity == null) {
            // Example: page 1 loaded, then page 2 fails, so page drops back to 1. The next
            // loadMore raises it to 2 and asks for page 2 again.
            page -= 1;
            mPull.finishLoadMore();
            if (loadDialog.isShowing()) loadDialog.dismiss();
            return;
        }
        Log.d(TAG, "requestNews: " + entity.getData().toString());
        // New items are appended, so page 2's items follow page 1's items in the same list.
        newsDataList.addAll(entity.getData());
        if (page == 1) {
            // Only a page-1 response builds the adapter. Later pages reuse it, and it sees their
            // items through the shared list.
            mListAdapter = new NewsListAdapter(R.layout.item_home_news, newsDataList);
        }
        mListAdapter.setItemDetaolsClick(this);
        // Banner images come only from the first successful response. Banner lists on later pages
        // are ignored.
        if (isFirst) {
            isFirst = false;
            mListAdapter.addHeaderView(mBannerView);
            List<String> images = new ArrayList<>();
            List<NewsEntity.NewsBanner> bannerList = entity.getBannerList();
            for (int i = 0; i < bannerList.size(); i++) {
                images.add(bannerList.get(i).getImgUrl());
            }
            // Matching the dot count to the image count keeps each dot paired with one banner
            // page.
            mIndicator.setCellCount(images.size());
            mBanner.setImages(images);
            mBanner.start();
            mNewsList.setAdapter(mListAdapter);
        }
        // Passing the same shared list again makes the adapter redraw with the newly appended
        // items.
        mListAdapter.setNewData(newsDataList);
        // Stops the load-more spinner, so the user can pull for the next page again.
        mPull.finishLoadMore();
        if (loadDialog.isShowing()) loadDialog.dismiss();
    }

    @Override
    public void requestNewsDetails(NewsDetailsEntity entity) {
        Log.e("YHD", "requestNewsDetails: " + entity.toString());
        // Only a "success" answer opens the web page, using the article's content and title. Any
        // other answer is only logged.
        if ("success".equals(entity.getCode())) {
            JumpActivityRequest.jumpWebActivity(this, entity.getArticle().getContent(), entity.getArticle().getTitle(), false);
        } else {
            Log.d(TAG, "requestNewsDetails: fail" + entity.getMsg());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the view, and inject then supplies mPresenter.
        DaggerNewsComponent
                .builder()
                .newsModule(new NewsModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        if (sp == null) sp = getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        // Created here so that initData can show it at once. Tapping outside does not close it;
        // only requestNews dismisses it.
        loadDialog = new CustomDialog(this);
        loadDialog.setCanceledOnTouchOutside(false);     //状态框
        return R.layout.activity_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because requestNews uses newsDataList, mPull and the banner views that
        // finView creates.
        finView();
        loadDialog.show();
        // When sp has no "userid", the value "1" is sent. Both paths end in requestNews.
        if ("zh".equals(MyTool.LANGUAGE)) Objects.requireNonNull(mPresenter).getNewsList(page, sp.getString("userid", "1"), MyTool.LANGUAGE, 1);
        else {
            EnBase.getEnApi().getEnNewsList(page, sp.getString("userid", "1"), "en", 1).enqueue(new Callback<NewsEntity>() {
                @Override
                public void onResponse(Call<NewsEntity> call, Response<NewsEntity> response) {
                    // A response without a body is treated the same as a network failure.
                    if (response.body() != null) {
                        requestNews(response.body());
                        LogUtils.e("YHD", "onResponse: ");
                    } else requestNews(null);
                }

                @Override
                public void onFailure(Call<NewsEntity> call, Throwable t) {
                    LogUtils.e("YHD", "onFailure: " + t.toString());
                    requestNews(null);
                }
            });
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void finView() {
        newsDataList = new ArrayList<>();   //初始化数据源
        mPull = findViewById(R.id.news_pull);
        // Pull-down refresh is turned off, so the empty refresh callback is never needed. Only
        // loadMore acts.
        mPull.setCanRefresh(false);
        mPull.setRefreshListener(this);
        RelativeLayout mBar = findViewById(R.id.news_bar);   //标题栏布局
        TextView mTitle = mBar.findViewById(R.id.titlebar_title);   //标题
        ImageView mBack = findViewById(R.id.titlebar_back);   //返回按钮
        mBack.setOnClickListener(this);
        mNewsList = findViewById(R.id.news_list);  //新闻列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mNewsList.setLayoutManager(layoutManager);
        // Inflated without a parent. It is attached as the adapter's header on the first
        // successful response.
        mBannerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_header_banner_nosearch, null);
        mBanner = mBannerView.findViewById(R.id.header_banner);
        mIndicator = mBannerView.findViewById(R.id.header_banner_indicator);
        // Configures the banner before any images exist. The images are supplied in requestNews.
        setBanner();
        mTitle.setText(getResources().getString(R.string.string_home_news));   //标题
    }

    /**
     * 轮播图设置
     */
    private void setBanner() {
        // BanneR圆角
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline covers the whole view with corners of radius 30 px, and
                // setClipToOutline then cuts the content to that shape.
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, 30f);
            }
        });
        mBanner.setClipToOutline(true); //去掉圆角外面的方块

        //设置Banner配置
        mBanner.isAutoPlay(true);  //自动播放
        // The banner advances every 2000 ms while auto-play is on.
        mBanner.setDelayTime(2000);  //时间设置
        mBanner.setImageLoader(new BannerImageLoader());   //图片加载
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the custom indicator in step with the banner, since the built-in indicator
                // is hidden below.
                mIndicator.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // NOT_INDICATOR hides the banner's own indicator, so only mIndicator shows the position.
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titlebar_back) {
            finish();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadMore() {
        if (loadDialog != null) loadDialog.show();
        // Raised before the request is sent. A failure leads to requestNews(null), which lowers it
        // again.
        page += 1;
        getNewsList(page);
    }

    @Override
    public void newsItemClick(int id) {
        // The result of this request comes back to requestNewsDetails.
        Log.e("YHD", "newsItemClick: "+id );
        // id is passed to the details request as the adapter reports it. The result is handled in
        // requestNewsDetails.
        Objects.requireNonNull(mPresenter).getNewsDetails(id, sp.getString("userid", "1"), MyTool.LANGUAGE, 1);
    }

    private void getNewsList(int page) {
        // Later pages always go through EnBase with MyTool.LANGUAGE as it is, while page 1 in
        // Chinese goes through the presenter.
        EnBase.getEnApi().getEnNewsList(page, sp.getString("userid", "1"), MyTool.LANGUAGE, 1).enqueue(new Callback<NewsEntity>() {
            @Override
            public void onResponse(Call<NewsEntity> call, Response<NewsEntity> response) {
                // A missing body goes down the same path as onFailure and rolls page back.
                if (response.body() != null) {
                    requestNews(response.body());
                    Log.e("YHD", "onResponse: ");
                } else requestNews(null);
            }

            @Override
            public void onFailure(Call<NewsEntity> call, Throwable t) {
                Log.e("YHD", "onFailure: " + t.toString());
                requestNews(null);
            }
        });
    }
}
