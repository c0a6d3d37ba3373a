/*
 * Builds a page with a rounded, auto-playing image banner and three two-column grids of fixed
 * guide entries; a checkbox on each grid switches it between a short list and a long list. Banner
 * images come from the injected presenter. initData and pull-to-refresh request the list and show
 * a loading dialog, and onBannerSuccess fills the banner, ends the refresh and closes the dialog.
 * Tapping a grid entry maps its number to a server type code and fetches that entry's content over
 * HTTP with OkHttp. The reply's data.content string is then handed to a web or text activity.
 * initView must open the preferences before any tap, because the request reads the user id from
 * them.
 */
package com.example.shenzhen_world.mvp.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.BannerImageLoader;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerMessageComponent;
import com.example.shenzhen_world.di.module.MessageModule;
import com.example.shenzhen_world.mvp.contract.MessageContract;
import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.ZGZNItemEntity;
import com.example.shenzhen_world.mvp.presenter.MessagePresenter;
import com.example.shenzhen_world.mvp.view.adapter.ZGZNGridAdapter;
import com.example.shenzhen_world.weight.BannerIndicatorView;
import com.example.shenzhen_world.weight.CustomDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message Fragment界面的实现类
 */
public class MessageFragment extends BaseFragment<MessagePresenter>
        implements MessageContract.MessageView, ZGZNGridAdapter.ZgznItemClick,
        CompoundButton.OnCheckedChangeListener, BaseRefreshListener {

    /**
     * Wraps the whole page; only pull-down refresh is enabled, and its spinner is ended in
     * onBannerSuccess.
     */
    private PullToRefreshLayout mMsgPull;
    private Banner mBanner;
    /**
     * Three instances of the same adapter class, one per grid; each starts on its short list and
     * is switched by onCheckedChanged.
     */
    private ZGZNGridAdapter zgznAdapter, hyssAdapter, gywmAdapter;
    private BannerIndicatorView mIndicator;
    /**
     * Each section has a six-entry Up list, shown while its checkbox is checked, and a four-entry
     * Down list, shown otherwise. The Down list holds the same first four entries as the Up list.
     * addData fills all six lists.
     */
    private List<ZGZNItemEntity> mZgznUpList, mZgznDownList, mHyssUpList,
            mHyssDownList, mGywmUpList, mGywmDownList;
    /**
     * Opened once in initView; getContent and getTextContent read its "id" key as the userId query
     * value, falling back to the literal "id".
     */
    private SharedPreferences sp;
    /**
     * Shown while the banner list is being requested and dismissed in onBannerSuccess.
     */
    private CustomDialog loadDialog;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module wrapping this view, then
        // injects this fragment, supplying the presenter that initData and refresh check for null.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment machinery adds the returned view to
        // the container itself.
        View mMsgFragment = LayoutInflater.from(getContext()).inflate(R.layout.fragment_message, container, false);
        // The null checks keep the preferences and dialog from being recreated if initView runs
        // again on the same fragment instance.
        if (sp == null) {
            sp = mContext.getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        }
        if (loadDialog == null) {
            loadDialog = new CustomDialog(mContext);
        }
        mMsgPull = mMsgFragment.findViewById(R.id.msg_pull);
        // Only pull-down refresh is used, and refresh() handles it.
        mMsgPull.setCanLoadMore(false);
        mMsgPull.setRefreshListener(this);
        // Must run before the adapters below are built, because they are created with the Down
        // lists it fills. It throws NullPointerException through requireNonNull if the fragment
        // has no context.
        addData();
        RelativeLayout mMsgBannerView = mMsgFragment.findViewById(R.id.msg_bannerview);
        mBanner = mMsgBannerView.findViewById(R.id.header_banner);
        mIndicator = mMsgBannerView.findViewById(R.id.header_banner_indicator);
        CheckBox mZgzhCheckBox = mMsgFragment.findViewById(R.id.zgzn_control);
        CheckBox mHyssCheckBox = mMsgFragment.findViewById(R.id.hyss_control);
        CheckBox mGywmCheckBox = mMsgFragment.findViewById(R.id.gywm_control);
        RecyclerView mZgznGrid = mMsgFragment.findViewById(R.id.msg_grid_zgzn);
        RecyclerView mHyssGrid = mMsgFragment.findViewById(R.id.msg_grid_hyss);
        RecyclerView mGywmGrid = mMsgFragment.findViewById(R.id.msg_grid_gywm);
        // Each grid gets its own layout manager, because a RecyclerView rejects a layout manager
        // already attached to another one. Two columns, with vertical scrolling switched off in
        // the grid itself.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mZgznGrid.setLayoutManager(mLayoutManager);
        mZgznGrid.setHasFixedSize(true);
        // Nested scrolling is disabled so the grid does not take part in the parent's scrolling.
        mZgznGrid.setNestedScrollingEnabled(false);
        mZgzhCheckBox.setOnCheckedChangeListener(this);
        // Starts on the four-entry list; checking the box swaps in the six-entry list.
        zgznAdapter = new ZGZNGridAdapter(R.layout.item_zgzn, mZgznDownList);
        mZgznGrid.setAdapter(zgznAdapter);
        // Taps on entries of any of the three grids arrive at this fragment's itemClick.
        zgznAdapter.setItemClick(this);
        GridLayoutManager mHyssManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHyssManager.setOrientation(RecyclerView.VERTICAL);
        mHyssGrid.setLayoutManager(mHyssManager);
        mHyssGrid.setHasFixedSize(true);
        mHyssGrid.setNestedScrollingEnabled(false);
        mHyssCheckBox.setOnCheckedChangeListener(this);
        hyssAdapter = new ZGZNGridAdapter(R.layout.item_zgzn, mHyssDownList);
        mHyssGrid.setAdapter(hyssAdapter);
        hyssAdapter.setItemClick(this);
        GridLayoutManager mGywmManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mGywmManager.setOrientation(RecyclerView.VERTICAL);
        mGywmGrid.setLayoutManager(mGywmManager);
        mGywmGrid.setHasFixedSize(true);
        mGywmGrid.setNestedScrollingEnabled(false);
        mGywmCheckBox.setOnCheckedChangeListener(this);
        gywmAdapter = new ZGZNGridAdapter(R.layout.item_zgzn, mGywmDownList);
        mGywmGrid.setAdapter(gywmAdapter);
        gywmAdapter.setItemClick(this);
        // Called last, after mBanner and mIndicator are looked up, because it configures both.
        setBanner();
        return mMsgFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without an injected presenter no request is made and the dialog is not shown.
        if (mPresenter != null) {
            if (loadDialog != null) {
                loadDialog.show();
            }
            // The list arrives later in onBannerSuccess, which also closes the dialog opened here.
            mPresenter.getBannerList("10", 1);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onBannerSuccess(HomeBannerEntity bannerEntity) {
        // Example: with five banners, the loop below copies the first three image URLs and the
        // indicator gets three cells. With an empty list, both get zero.
        List<HomeBannerEntity.TBanner> mBanners = bannerEntity.getList();
        List<String> images = new ArrayList<>();
        // at most the first three banners are shown
        for (int i = 0; i < Math.min(3, mBanners.size()); i++) {
            images.add(mBanners.get(i).getImgUrl());
        }
        // The separate indicator is sized to the image count so its cells match the pages it
        // follows through onPageSelected.
        mIndicator.setCellCount(images.size());
        mBanner.setImages(images);
        mBanner.start();
        // Ends a pull-to-refresh if one started this request; both initData and refresh() lead
        // here.
        if (mMsgPull != null) {
            mMsgPull.finishRefresh();
        }
        // Dismisses only while the dialog is still showing, so a reply arriving after it is gone
        // does nothing further.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onZgInfoSuccess(String type, String text, int position) {
        // Position 1 only shows a short toast; any other position asks the presenter for the info
        // list with the current language.
        if (position == 1) {
            Toast.makeText(mContext, "666", Toast.LENGTH_SHORT).show();
        } else {
            if (mPresenter != null) {
                mPresenter.getZgInfoList("10", 0, MyTool.LANGUAGE, 1);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * 设置Banner
     */
    private void setBanner() {
        // Clips the banner to a rectangle with 30-pixel rounded corners, taken from the view's
        // current size. The clipping takes effect through setClipToOutline below.
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        mBanner.setClipToOutline(true);
        // Pages advance on their own every 2000 ms, and images load through BannerImageLoader.
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2000);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the separate indicator view in step with the banner page, because the
                // banner's built-in indicator is turned off below.
                mIndicator.setCurrentPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
    }

    /**
     * Builds the six static lists from string and image resources. Each entity's first number
     * matches a case in itemClick: 1 to 6 for the first section, 7 to 11 for the second, 12 to 17
     * for the third.
     */
    private void addData() {
        Resources mResources = Objects.requireNonNull(getContext()).getResources();
        mZgznUpList = new ArrayList<>();
        mZgznUpList.add(new ZGZNItemEntity(1, R.mipmap.ic_zgzn_guide1, mResources.getString(R.string.string_msg_zgzn_title_1), mResources.getString(R.string.string_msg_zgzn_desc_1)));
        mZgznUpList.add(new ZGZNItemEntity(2, R.mipmap.ic_zgzn_guide2, mResources.getString(R.string.string_msg_zgzn_title_2), mResources.getString(R.string.string_msg_zgzn_desc_2)));
        mZgznUpList.add(new ZGZNItemEntity(3, R.mipmap.ic_zgzn_guide3, mResources.getString(R.string.string_msg_zgzn_title_3), mResources.getString(R.string.string_msg_zgzn_desc_3)));
        mZgznUpList.add(new ZGZNItemEntity(4, R.mipmap.ic_zgzn_guide4, mResources.getString(R.string.string_msg_zgzn_title_4), mResources.getString(R.string.string_msg_zgzn_desc_4)));
        mZgznUpList.add(new ZGZNItemEntity(5, R.drawable.ic_message_1, mResources.getString(R.string.string_msg_zgzn_title_5), mResources.getString(R.string.string_msg_zgzn_desc_5)));
        mZgznUpList.add(new ZGZNItemEntity(6, R.mipmap.ic_zgzn_guide6, mResources.getString(R.string.string_msg_zgzn_title_6), mResources.getString(R.string.string_msg_zgzn_desc_6)));
        mZgznDownList = new ArrayList<>();
        mZgznDownList.add(new ZGZNItemEntity(1, R.mipmap.ic_zgzn_guide1, mResources.getString(R.string.string_msg_zgzn_title_1), mResources.getString(R.string.string_msg_zgzn_desc_1)));
        mZgznDownList.add(new ZGZNItemEntity(2, R.mipmap.ic_zgzn_guide2, mResources.getString(R.string.string_msg_zgzn_title_2), mResources.getString(R.string.string_msg_zgzn_desc_2)));
        mZgznDownList.add(new ZGZNItemEntity(3, R.mipmap.ic_zgzn_guide3, mResources.getString(R.string.string_msg_zgzn_title_3), mResources.getString(R.string.string_msg_zgzn_desc_3)));
        mZgznDownList.add(new ZGZNItemEntity(4, R.mipmap.ic_zgzn_guide4, mResources.getString(R.string.string_msg_zgzn_title_4), mResources.getString(R.string.string_msg_zgzn_desc_4)));
        mHyssUpList = new ArrayList<>();
        mHyssUpList.add(new ZGZNItemEntity(7, R.mipmap.ic_hyss_1, mResources.getString(R.string.string_msg_hyss_title_1), mResources.getString(R.string.string_msg_hyss_desc_1)));
        mHyssUpList.add(new ZGZNItemEntity(8, R.mipmap.ic_hyss_2, mResources.getString(R.string.string_msg_hyss_title_2), mResources.getString(R.string.string_msg_hyss_desc_2)));
        mHyssUpList.add(new ZGZNItemEntity(9, R.mipmap.ic_hyss_3, mResources.getString(R.string.string_msg_hyss_title_3), mResources.getString(R.string.string_msg_hyss_desc_3)));
        mHyssUpList.add(new ZGZNItemEntity(10, R.mipmap.ic_hyss_4, mResources.getString(R.string.string_msg_hyss_title_4), mResources.getString(R.string.string_msg_hyss_desc_4)));
        mHyssUpList.add(new ZGZNItemEntity(11, R.mipmap.ic_hyss_5, mResources.getString(R.string.string_msg_hyss_title_5), mResources.getString(R.string.string_msg_hyss_desc_5)));
        // A default-constructed entry fills the sixth cell, giving this list six entries like the
        // other Up lists.
        mHyssUpList.add(new ZGZNItemEntity());
        mHyssDownList = new ArrayList<>();
        mHyssDownList.add(new ZGZNItemEntity(7, R.mipmap.ic_hyss_1, mResources.getString(R.string.string_msg_hyss_title_1), mResources.getString(R.string.string_msg_hyss_desc_1)));
        mHyssDownList.add(new ZGZNItemEntity(8, R.mipmap.ic_hyss_2, mResources.getString(R.string.string_msg_hyss_title_2), mResources.getString(R.string.string_msg_hyss_desc_2)));
        mHyssDownList.add(new ZGZNItemEntity(9, R.mipmap.ic_hyss_3, mResources.getString(R.string.string_msg_hyss_title_3), mResources.getString(R.string.string_msg_hyss_desc_3)));
        mHyssDownList.add(new ZGZNItemEntity(10, R.mipmap.ic_hyss_4, mResources.getString(R.string.string_msg_hyss_title_4), mResources.getString(R.string.string_msg_hyss_desc_4)));
        mGywmUpList = new ArrayList<>();
        mGywmUpList.add(new ZGZNItemEntity(12, R.mipmap.ic_gywm_1, mResources.getString(R.string.string_msg_gywm_title_1), mResources.getString(R.string.string_msg_gywm_desc_1)));
        mGywmUpList.add(new ZGZNItemEntity(13, R.mipmap.ic_gywm_2, mResources.getString(R.string.string_msg_gywm_title_2), mResources.getString(R.string.string_msg_gywm_desc_2)));
        mGywmUpList.add(new ZGZNItemEntity(14, R.mipmap.ic_gywm_3, mResources.getString(R.string.string_msg_gywm_title_3), mResources.getString(R.string.string_msg_gywm_desc_3)));
        mGywmUpList.add(new ZGZNItemEntity(15, R.mipmap.ic_gywm_4, mResources.getString(R.string.string_msg_gywm_title_4), mResources.getString(R.string.string_msg_gywm_desc_4)));
        mGywmUpList.add(new ZGZNItemEntity(16, R.drawable.ic_message_2, mResources.getString(R.string.string_msg_gywm_title_5), mResources.getString(R.string.string_msg_gywm_desc_5)));
        mGywmUpList.add(new ZGZNItemEntity(17, R.mipmap.ic_gywm_6, mResources.getString(R.string.string_msg_gywm_title_6), mResources.getString(R.string.string_msg_gywm_desc_6)));
        mGywmDownList = new ArrayList<>();
        mGywmDownList.add(new ZGZNItemEntity(12, R.mipmap.ic_gywm_1, mResources.getString(R.string.string_msg_gywm_title_1), mResources.getString(R.string.string_msg_gywm_desc_1)));
        mGywmDownList.add(new ZGZNItemEntity(13, R.mipmap.ic_gywm_2, mResources.getString(R.string.string_msg_gywm_title_2), mResources.getString(R.string.string_msg_gywm_desc_2)));
        mGywmDownList.add(new ZGZNItemEntity(14, R.mipmap.ic_gywm_3, mResources.getString(R.string.string_msg_gywm_title_3), mResources.getString(R.string.string_msg_gywm_desc_3)));
        mGywmDownList.add(new ZGZNItemEntity(15, R.mipmap.ic_gywm_4, mResources.getString(R.string.string_msg_gywm_title_4), mResources.getString(R.string.string_msg_gywm_desc_4)));
    }

    private void getContent(String type, String title) {
        // Example: type "04" gives BASEURL + "api/zgInfo?type=04&userId=<stored
        // id>&language=<MyTool.LANGUAGE>&platFrom=1".
        String UrlPath = MyTool.BASEURL + "api/zgInfo" +
                "?type=" + type + "&userId=" + sp.getString("id", "id") +
                "&language=" + MyTool.LANGUAGE + "&platFrom=1";
        // A new client is made for each call. enqueue runs the request off the main thread, and
        // OkHttp calls back on its own worker thread.
        OkHttpClient mClient = new OkHttpClient();
        Request mRequest = new Request.Builder().url(UrlPath).build();
        Call call = mClient.newCall(mRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged; the user sees nothing and no activity opens.
                LogUtils.d("YHD", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply may come after the fragment has left its activity; then nothing opens.
                Context context = getContext();
                if (context == null) return;
                try {
                    // A null body throws NullPointerException from requireNonNull. A body that is
                    // not a JSON object throws JSONException, which is caught below.
                    JSONObject mObject = new JSONObject(Objects.requireNonNull(response.body()).string());
                    // Only a reply shaped {"data":{"content":...}} opens a page; any other shape
                    // is ignored without notice.
                    if (mObject.has("data")) {
                        JSONObject mData = mObject.getJSONObject("data");
                        if (mData.has("content")) {
                            LogUtils.d("web123456", mData.getString("content"));
                            // The last argument is true only when the title equals the third
                            // section's first entry, which is item 12, sent as type "13".
                            if (context.getString(R.string.string_msg_gywm_title_1).equals(title)) {
                                JumpActivityRequest.jumpWebActivity(context, mData.getString("content"), title, true);
                            } else {
                                JumpActivityRequest.jumpWebActivity(context, mData.getString("content"), title, false);
                            }

                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same request and parses it the same way as getContent. For every title other than
     * the third section's first, it opens the text activity instead of the web activity.
     */
    private void getTextContent(String type, String title) {
        String UrlPath = MyTool.BASEURL + "api/zgInfo" +
                "?type=" + type + "&userId=" + sp.getString("id", "id") +
                "&language=" + MyTool.LANGUAGE + "&platFrom=1";
        OkHttpClient mClient = new OkHttpClient();
        Request mRequest = new Request.Builder().url(UrlPath).build();
        Call call = mClient.newCall(mRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("YHD", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Context context = getContext();
                if (context == null) return;
                try {
                    JSONObject mObject = new JSONObject(Objects.requireNonNull(response.body()).string());
                    if (mObject.has("data")) {
                        JSONObject mData = mObject.getJSONObject("data");
                        if (mData.has("content")) {
                            if (context.getString(R.string.string_msg_gywm_title_1).equals(title)) {
                                JumpActivityRequest.jumpWebActivity(context, mData.getString("content"), title, true);
                            } else {
                                JumpActivityRequest.jumpWebTextActivity(context, mData.getString("content"), title, false);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void itemClick(int pos) {
        // Maps an item number to a server type code and a title. The codes mostly follow the
        // number, but 7 sends "08", 14 sends "18" and 17 sends "15". Numbers outside 1 to 17 do
        // nothing. Only items 2 and 3 go through getTextContent.
        switch (pos) {
            case 1:
                // Item 1 sends type "01"; the same title string is also passed on to the opened
                // activity.
                getContent("01", getResources().getString(R.string.string_msg_zgzn_title_1));
                break;
            case 2:
                getTextContent("02", getResources().getString(R.string.string_msg_zgzn_title_2));
                break;
            case 3:
                getTextContent("03", getResources().getString(R.string.string_msg_zgzn_title_3));
                break;
            case 4:
                getContent("04", getResources().getString(R.string.string_msg_zgzn_title_4));
                break;
            case 5:
                getContent("05", getResources().getString(R.string.string_msg_zgzn_title_5));
                break;
            case 6:
                getContent("06", getResources().getString(R.string.string_msg_zgzn_title_6));
                break;
            case 7:
                getContent("08", getResources().getString(R.string.string_msg_hyss_title_1));
                break;
            case 8:
                getContent("09", getResources().getString(R.string.string_msg_hyss_title_2));
                break;
            case 9:
                getContent("10", getResources().getString(R.string.string_msg_hyss_title_3));
                break;
            case 10:
                getContent("11", getResources().getString(R.string.string_msg_hyss_title_4));
                break;
            case 11:
                getContent("12", getResources().getString(R.string.string_msg_hyss_title_5));
                break;
            case 12:
                getContent("13", getResources().getString(R.string.string_msg_gywm_title_1));
                break;
            case 13:
                getContent("14", getResources().getString(R.string.string_msg_gywm_title_2));
                break;
            case 14:
                getContent("18", getResources().getString(R.string.string_msg_gywm_title_3));
                break;
            case 15:
                getContent("16", getResources().getString(R.string.string_msg_gywm_title_4));
                break;
            case 16:
                getContent("17", getResources().getString(R.string.string_msg_gywm_title_5));
                break;
            case 17:
                getContent("15", getResources().getString(R.string.string_msg_gywm_title_6));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            // The three checkboxes share this listener and are told apart by view id. Checked
            // shows the six-entry list and unchecked shows the four-entry one.
            case R.id.zgzn_control:
                if (b) {
                    zgznAdapter.setNewData(mZgznUpList);
                } else {
                    zgznAdapter.setNewData(mZgznDownList);
                }
                // Forces a full rebind of the grid after its list is swapped.
                zgznAdapter.notifyDataSetChanged();
                break;
            case R.id.hyss_control:
                if (b) {
                    hyssAdapter.setNewData(mHyssUpList);
                } else {
                    hyssAdapter.setNewData(mHyssDownList);
                }
                break;
            case R.id.gywm_control:
                if (b) {
                    gywmAdapter.setNewData(mGywmUpList);
                } else {
                    gywmAdapter.setNewData(mGywmDownList);
                }
                gywmAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // Repeats the banner request made in initData; the pull spinner stops only when
        // onBannerSuccess runs.
        if (mPresenter != null) {
            mPresenter.getBannerList("10", 1);
            if (loadDialog != null) {
                loadDialog.show();
            }
        }

    }

    @Override
    public void loadMore() {

    }
}
