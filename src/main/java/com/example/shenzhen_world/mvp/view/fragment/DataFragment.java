/*
 * Shows two lists of data entries, DataCase rows and UnData rows, as the two pages of a ViewPager
 * under a rounded, auto-playing banner with a search box. initView builds the views and reattaches
 * adapters kept from an earlier view. initData, and the search box's search action through
 * getSearchData, request results through the presenter when MyTool.LANGUAGE is "zh" and otherwise
 * call EnBase's API directly. The direct callbacks pass the result, or null on failure, to
 * onDataSuccess, which refills the shared lists, creates the adapters on the first non-empty
 * result, sizes the pager, loads the banner and closes the loading dialog. vpCheck restyles the
 * tabs and resizes the pager whenever the page changes.
 */
package com.example.shenzhen_world.mvp.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.shenzhen_world.di.component.DaggerDataComponent;
import com.example.shenzhen_world.di.module.DataModule;
import com.example.shenzhen_world.mvp.contract.DataContract;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.example.shenzhen_world.mvp.presenter.DataPresenter;
import com.example.shenzhen_world.mvp.view.adapter.DataListAdapter;
import com.example.shenzhen_world.mvp.view.adapter.DataPageAdapter;
import com.example.shenzhen_world.mvp.view.adapter.UnDataListAdapter;
import com.example.shenzhen_world.weight.BannerIndicatorView;
import com.example.shenzhen_world.weight.CustomDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataFragment extends BaseFragment<DataPresenter> implements DataContract.DataView, DataListAdapter.DetailsOnclick, UnDataListAdapter.UnDetailsOnclick {
    /**
     * Page 0 of the pager lists DataCase rows, and mDataList_b on page 1 lists UnData rows.
     */
    private RecyclerView mDataList_f;
    private RecyclerView mDataList_b;
    private ViewPager data_vp;
    /**
     * Tab labels for the two pages; a click switches pages, and vpCheck restyles both labels.
     */
    private TextView data_check_f;
    private TextView data_check_b;
    /**
     * Shown when a result is null or its main list is empty, while the pager and the noMore footer
     * are hidden.
     */
    private TextView noData;

    private DataListAdapter dataAdapter;
    /**
     * The same list objects are handed to the adapters, so refilling them and calling setNewData
     * updates what the lists show.
     */
    private List<DataEntity.DataCase> dataCaseList;
    private UnDataListAdapter unDataAdapter;
    private List<DataEntity.UnData> unDataList;

    private LinearLayout noMore;

    private Banner mHeaderBanner;
    private EditText mHeaderSearch;
    private BannerIndicatorView mHeaderIndicator;

    /**
     * Nothing in this class changes page, so every request asks for page 1 and each result
     * replaces the rows instead of appending them.
     */
    private int page = 1;
    /**
     * Holds the "userid" sent with each request; "1" is sent when no id is stored.
     */
    private SharedPreferences sp;
    private CustomDialog loadDialog;
    /**
     * The last trimmed search term entered, kept when the search action fires.
     */
    private String searchText;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a DataModule wrapping this fragment as the view and
        // injects the fragment, which sets mPresenter.
        DaggerDataComponent
                .builder()
                .appComponent(appComponent)
                .dataModule(new DataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_data, container, false);
        // sp and loadDialog are created only once, so a rebuilt view keeps the same preferences
        // and the same dialog.
        if (sp == null) {
            sp = Objects.requireNonNull(getContext()).getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        }
        if (loadDialog == null) {
            loadDialog = new CustomDialog(getContext());
            // Only onDataSuccess dismisses this dialog; a failed request reaches it as null.
            loadDialog.setCanceledOnTouchOutside(false);
        }
        noData = v.findViewById(R.id.data_no);
        noMore = v.findViewById(R.id.data_nomore);
        RelativeLayout dataHeader = v.findViewById(R.id.data_header);
        mHeaderBanner = dataHeader.findViewById(R.id.header_banner);
        mHeaderSearch = dataHeader.findViewById(R.id.header_search_edit);
        // On the keyboard's search action, the keyboard is hidden, the dialog is shown and a
        // search runs with the trimmed text; any other action returns false and is left to the
        // default handling.
        mHeaderSearch.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager manager = (InputMethodManager) mHeaderSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(Objects.requireNonNull(Objects.requireNonNull(getActivity()).getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchText = mHeaderSearch.getText().toString().trim();
                loadDialog.show();
                getSearchData(searchText);
                return true;
            }
            return false;
        });

        data_vp = v.findViewById(R.id.data_vp);

        List<View> viewList = new ArrayList<>();
        View fView = LayoutInflater.from(getContext()).inflate(R.layout.datalist_f, data_vp, false);
        View bView = LayoutInflater.from(getContext()).inflate(R.layout.datalist_b, data_vp, false);
        mDataList_f = fView.findViewById(R.id.datalist_f);
        // Vertical scrolling is turned off so the list lays out all its rows inside the pager,
        // whose height is set from the row count.
        LinearLayoutManager fLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mDataList_f.setLayoutManager(fLayoutManager);
        // A rebuilt view takes the adapter kept from before; it is null until the first result.
        mDataList_f.setAdapter(dataAdapter);

        mDataList_b = bView.findViewById(R.id.datalist_b);
        LinearLayoutManager bLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mDataList_b.setLayoutManager(bLayoutManager);
        mDataList_b.setAdapter(unDataAdapter);

        data_check_f = v.findViewById(R.id.data_check_f);
        data_check_f.setOnClickListener(v1 -> data_vp.setCurrentItem(0));
        data_check_b = v.findViewById(R.id.data_check_b);
        data_check_b.setOnClickListener(v12 -> data_vp.setCurrentItem(1));

        viewList.add(fView);
        viewList.add(bView);
        DataPageAdapter dataPageAdapter = new DataPageAdapter(viewList);
        data_vp.setAdapter(dataPageAdapter);
        // Only onPageSelected acts: a swipe or a tab click both reach vpCheck, so the tab styles
        // and the pager height follow the visible page.
        data_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fresh lists are created on every view build, and setNewData in onDataSuccess moves any
        // kept adapter onto these new lists.
        dataCaseList = new ArrayList<>();
        unDataList = new ArrayList<>();

        mHeaderIndicator = dataHeader.findViewById(R.id.header_banner_indicator);

        // vpCheck comes last because it reads the tab views and dataCaseList, both of which must
        // already exist.
        setBanner();
        vpCheck(data_vp.getCurrentItem());

        return v;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if ("zh".equals(MyTool.LANGUAGE)) {
            if (mPresenter != null) {
                mPresenter.getDataList(page, sp.getString("userid", "1"), "", MyTool.LANGUAGE, 1);
            }
        } else {
            // enqueue runs the request in the background, and Retrofit on Android delivers
            // onResponse and onFailure on the main thread, where the views can be updated.
            EnBase.getEnApi().getEnDataList(page, sp.getString("userid", "1"), "", "en", 1).enqueue(new Callback<DataEntity>() {
                @Override
                public void onResponse(Call<DataEntity> call, Response<DataEntity> response) {
                    // A response without a body reaches onDataSuccess as null, as a failure does.
                    if (response.body() != null) {
                        onDataSuccess(response.body());
                        LogUtils.e("YHD", "onResponse: ");
                    } else onDataSuccess(null);
                }

                @Override
                public void onFailure(Call<DataEntity> call, Throwable t) {
                    // A failed call is logged and then handled like an empty result, which shows
                    // the no-data view and closes the dialog.
                    LogUtils.e("YHD", "onFailure: " + t.toString());
                    onDataSuccess(null);
                }
            });
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onDataSuccess(DataEntity result) {
        // Image URLs for the banner, collected from the result or replaced by one fallback image.
        List<String> bannerList_http = new ArrayList<>();
        if (result != null) {
            // A previous empty result may have hidden the pager and the footer, so both are shown
            // again.
            if (data_vp.getVisibility() == View.GONE) {
                data_vp.setVisibility(View.VISIBLE);
            }
            if (noMore.getVisibility() == View.GONE) {
                noMore.setVisibility(View.VISIBLE);
            }
            // Only the size of getList decides between rows and the empty state; UnData rows are
            // added in the same pass.
            if (result.getList().size() > 0) {
                noData.setVisibility(View.GONE);
                // page is always 1 here, so both lists are cleared and each result replaces the
                // old rows.
                if (page == 1) {
                    dataCaseList.clear();
                    unDataList.clear();
                }
                LogUtils.d(TAG, "onDataSuccess: DataFragment.SearchList.DataEntity.Size" + result.getList().size()+"   "+result.getUnlist().size());
                LogUtils.d(TAG, "onDataSuccess: DataFragment.SearchList.DataEntity.String" + result.toString());
                dataCaseList.addAll(result.getList());
                unDataList.addAll(result.getUnlist());
                // Adapters are created on the first non-empty result and register this fragment
                // for row taps. Later results reuse them.
                if (dataAdapter == null) {
                    dataAdapter = new DataListAdapter(R.layout.item_datalist, dataCaseList);
                    dataAdapter.setDetailsOnclick(this);
                    mDataList_f.setAdapter(dataAdapter);
                }
                if(unDataAdapter == null){
                    unDataAdapter = new UnDataListAdapter(R.layout.item_datalist,unDataList);
                    unDataAdapter.setDetailsOnclick(this);
                    mDataList_b.setAdapter(unDataAdapter);
                }
                LogUtils.d(TAG, "onDataSuccess: DataFragment.ViewPager.RecyclerView.List.Size" + dataCaseList.size());
                // setNewData points a kept adapter at the current list objects, which matters
                // after initView has made new lists.
                dataAdapter.setNewData(dataCaseList);
                dataAdapter.notifyDataSetChanged();
                unDataAdapter.setNewData(unDataList);
                unDataAdapter.notifyDataSetChanged();
                LogUtils.d(TAG, "onDataSuccess: DataFragment.ViewPager.RecyclerView.List.Size" + dataCaseList.size());
                // The pager has no scrolling lists, so it is sized to hold every row of the shown page
                ViewGroup.LayoutParams lp = data_vp.getLayoutParams();
                if (data_vp.getCurrentItem() == 0) {
                    // For example, 4 DataCase rows give a height of 4 × 315 = 1260 pixels, and
                    // only the visible page decides the height.
                    lp.height = dataCaseList.size() * 315;
                } else if (data_vp.getCurrentItem() == 1) {
                    lp.height = unDataList.size() * 315;
                }
                data_vp.setLayoutParams(lp);
            } else {
                noData.setVisibility(View.VISIBLE);
                noMore.setVisibility(View.GONE);
                data_vp.setVisibility(View.GONE);
            }

            List<DataEntity.DataBanner> bannerList = result.getBannerList();

            // A null banner list falls back to one image, but an empty list leaves no images at
            // all.
            if (bannerList != null) {
                for (int i = 0; i < bannerList.size(); i++) {
                    bannerList_http.add(bannerList.get(i).getImgUrl());
                }
            } else {
                bannerList_http.add("http://portal.example/isup/" + "newsImg.jpg");
            }
            // The indicator gets one cell per image before the banner starts, so the positions set
            // by setBanner's listener stay in range.
            mHeaderIndicator.setCellCount(bannerList_http.size());
            mHeaderBanner.setImages(bannerList_http);
            mHeaderBanner.start();

        } else {
            noData.setVisibility(View.VISIBLE);
            noMore.setVisibility(View.GONE);
            data_vp.setVisibility(View.GONE);
        }
        // Runs on every path, including null, so a dialog opened by a search always closes when
        // its result arrives.
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void setData(Object data) {

    }

    private void setBanner() {
        // Clips the banner to a rectangle with rounded corners of radius 30 that covers the view's
        // current size.
        mHeaderBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, 30);
            }
        });
        mHeaderBanner.setClipToOutline(true);
        // Pages turn on their own every 2000 ms, and each selected page is forwarded to
        // mHeaderIndicator.
        mHeaderBanner.isAutoPlay(true);
        mHeaderBanner.setDelayTime(2000);
        mHeaderBanner.setImageLoader(new BannerImageLoader());
        mHeaderBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mHeaderIndicator.setCurrentPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The banner's own indicator is turned off because BannerIndicatorView shows the position.
        mHeaderBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);

    }


    @Override
    public void toDetails(DataEntity.DataCase data) {
        // The tapped DataCase goes into the Bundle as a Serializable under "dataCase" for the
        // details screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataCase", data);
        JumpActivityRequest.jumpDataDetailsActivity(getContext(), bundle);
    }

    private void getSearchData(String searchWord) {
        // Sends the same request as initData but with searchWord. Because page stays 1, the search
        // result replaces the rows that were shown.
        LogUtils.d(TAG, "getSearchData: " + searchWord);
        if ("zh".equals(MyTool.LANGUAGE)) {
            LogUtils.d(TAG, "getSearchData: DataFragment.Search.zh");
            if (mPresenter != null) {
                mPresenter.getDataList(page, sp.getString("userid", "1"), searchWord, MyTool.LANGUAGE, 1);
            }
        } else {
            LogUtils.d(TAG, "getSearchData: DataFragment.Search.en");
            EnBase.getEnApi().getEnDataList(page, sp.getString("userid", "1"), searchWord, "en", 1).enqueue(new Callback<DataEntity>() {
                @Override
                public void onResponse(Call<DataEntity> call, Response<DataEntity> response) {
                    if (response.body() != null) {
                        onDataSuccess(response.body());
                        LogUtils.e("YHD", "onResponse: ");
                    } else onDataSuccess(null);
                }

                @Override
                public void onFailure(Call<DataEntity> call, Throwable t) {
                    LogUtils.e("YHD", "onFailure: " + t.toString());
                    onDataSuccess(null);
                }
            });
        }
    }

    private void vpCheck(int pos) {
        // Highlights the tab at pos and greys the other. The pager height is set only when
        // dataCaseList has rows; with no rows, the pager keeps its previous height.
        if (pos == 0) {
            data_check_f.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.white));
            data_check_f.setBackground(getContext().getResources().getDrawable(R.drawable.bg_data_f));
            data_check_b.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            data_check_b.setBackground(getContext().getResources().getDrawable(R.drawable.bg_data_b_n));
            if(dataCaseList.size() >0){
                ViewGroup.LayoutParams layoutParams = data_vp.getLayoutParams();
                layoutParams.height = dataCaseList.size() * 315;
                data_vp.setLayoutParams(layoutParams);
            }
        } else if(pos == 1){
            data_check_b.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.white));
            data_check_b.setBackground(getContext().getResources().getDrawable(R.drawable.bg_data_b));
            data_check_f.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            data_check_f.setBackground(getContext().getResources().getDrawable(R.drawable.bg_data_f_n));
            if(dataCaseList.size() >0) {
                // For example, 3 UnData rows on page 1 give a height of 3 × 315 = 945 pixels.
                ViewGroup.LayoutParams layoutParams = data_vp.getLayoutParams();
                layoutParams.height = unDataList.size() * 315;
                data_vp.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void toUnDetails(DataEntity.UnData data) {
        // UnData rows open the same details screen as DataCase rows, using the same "dataCase"
        // key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataCase",data);
        JumpActivityRequest.jumpDataDetailsActivity(getContext(),bundle);
    }
}
