/*
 * Shows a list of announcements with a rounded, auto-playing image banner as the list header.
 * initData first builds the views through findView, which also sets up the banner through
 * setBanner, and then asks for the data. For Chinese it goes through the injected presenter; for
 * other languages it makes a direct EnBase Retrofit call. Both paths end in onAnnouncementSuccess,
 * which builds a new adapter, attaches the banner header and feeds the banner its image URLs and
 * indicator count. Item taps come back through ancItemClick and open a web page, and the back
 * button closes the screen.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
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
import com.example.shenzhen_world.di.component.DaggerAnnouncementComPonent;
import com.example.shenzhen_world.di.module.AnnouncementModule;
import com.example.shenzhen_world.mvp.contract.AnnouncementContract;
import com.example.shenzhen_world.mvp.model.entity.AnnouncementEntity;
import com.example.shenzhen_world.mvp.presenter.AnnouncementPresenter;
import com.example.shenzhen_world.mvp.view.adapter.AncListAdapter;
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
 * 公告列表
 */
public class AnnouncementActivity extends BaseActivity<AnnouncementPresenter> implements AnnouncementContract.AnnouncementView, View.OnClickListener, AncListAdapter.AncClick {

    /**
     * Sent as the page number in both requests; nothing in this class changes it, so only page 1
     * is ever asked for.
     */
    private int page=1;
    private RecyclerView mAncList;
    private Banner mBanner;
    /**
     * Inflated once in findView and reused as the list header by every adapter that
     * onAnnouncementSuccess builds.
     */
    private View mBannerView;
    private BannerIndicatorView mIndicator;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAnnouncementComPonent
                .builder()
                .appComponent(appComponent)
                .announcementModule(new AnnouncementModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        return R.layout.activity_announcement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findView();
        // The language picks the data path: "zh" goes through the presenter with 0 as the second
        // argument, and any other value calls the English API directly with 1.
        if("zh".equals(MyTool.LANGUAGE)){
            // If injection left the presenter unset, the request is skipped silently and the list
            // stays empty.
            if(mPresenter!=null){
                mPresenter.requestAnnouncement(page,0,MyTool.LANGUAGE,1);
            }
        }else {
            EnBase.getEnApi().getEnAnnouncementList(page,1,MyTool.LANGUAGE,1).enqueue(new Callback<AnnouncementEntity>() {
                @Override
                public void onResponse(Call<AnnouncementEntity> call, Response<AnnouncementEntity> response) {
                    // A response with no body, such as an error status, is dropped without a
                    // message; onFailure only logs.
                    if(response.body()!=null){
                        onAnnouncementSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Call<AnnouncementEntity> call, Throwable t) {
                    LogUtils.e("YHD","onFailure: "+t.toString());
                }
            });
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.titlebar_back){
            finish();
        }
    }

    @Override
    public void onAnnouncementSuccess(AnnouncementEntity entity) {
        // A null entity leaves the screen as it was; otherwise the list and the banner are both
        // replaced.
        if(entity!=null){
            List<AnnouncementEntity.AncData> list =entity.getData();
            LogUtils.e(TAG,"onAnnouncementSuccess: ");
            AncListAdapter mAnnouncementListAdapter=new AncListAdapter(R.layout.item_anclist,list);
            mAnnouncementListAdapter.setAncClick(this);
            // Headers are cleared before the shared banner view is added, so it appears exactly
            // once at the top of this adapter.
            mAnnouncementListAdapter.removeAllHeaderView();
            mAnnouncementListAdapter.addHeaderView(mBannerView);
            mAncList.setAdapter(mAnnouncementListAdapter);

            //banner
            List<String> mImg=new ArrayList<>();
            List<AnnouncementEntity.AncBanner> mBannerList=entity.getBannerList();
            for (int i=0;i<mBannerList.size();i++){
                mImg.add(mBannerList.get(i).getImgUrl());
            }
            // The indicator gets one cell per banner image, so 3 banner entries give 3 cells;
            // onPageSelected then moves its highlight.
            mIndicator.setCellCount(mImg.size());
            mBanner.setImages(mImg);
            mBanner.start();
        }
    }

    private void findView() {
        TextView titlebar_title;
        titlebar_title=findViewById(R.id.anc_bar).findViewById(R.id.titlebar_title);
        titlebar_title.setText(getResources().getString(R.string.string_home_announcement));

        ImageView titlebar_back=findViewById(R.id.titlebar_back);
        titlebar_back.setOnClickListener(this);

        mAncList=findViewById(R.id.anc_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAncList.setLayoutManager(layoutManager);

        // Inflated with no parent because it is attached later as an adapter header, not placed in
        // the activity layout.
        mBannerView= LayoutInflater.from(this).inflate(R.layout.view_header_banner_nosearch,null);
        mBanner=mBannerView.findViewById(R.id.header_banner);
        mIndicator=mBannerView.findViewById(R.id.header_banner_indicator);

        setBanner();
    }

    private void setBanner() {
        //裁剪成圆角图
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is a rectangle the size of the banner's current bounds with a
                // 30-pixel corner radius, taken each time the outline is asked for.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        // Without clipping, the outline would only shape the shadow; with it, the images are drawn
        // with the rounded corners.
        mBanner.setClipToOutline(true);
        mBanner.isAutoPlay(true);
        // With auto play on, pages turn every 2000 ms.
        mBanner.setDelayTime(2000);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the banner's selected page onto the custom indicator, which is the only
                // indicator shown because of the style set at the end of this method.
                mIndicator.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
    }

    @Override
    public void ancItemClick(String url, String title, int type) {
        // A nonzero type opens the item's url; a type of 0 passes a fixed HTML fragment as the
        // page content instead, and the item's url is not used.
        if(type!=0){
            JumpActivityRequest.jumpWebActivity(this,url,title,false);
        }else {
            JumpActivityRequest.jumpWebActivity(this,"<p style=\"text-align: center;\"><img src=\"http://www.venue.example/uploads/ueditor/image/20190731/6370017087129725929615469.png\" title=\"111.png\" _src=\"http://www.venue.example/uploads/ueditor/image/20190731/6370017087129725929615469.png\" alt=\"111.png\"/></p><p><br/></p>",title,false);
        }
    }
}
