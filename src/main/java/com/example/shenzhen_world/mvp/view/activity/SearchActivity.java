/*
 * Shows search results: it reads the keyword from the "searchTitle" intent extra, asks
 * SearchPresenter for results, and fills up to four sections (announcements, news, data cases,
 * travel entries) from the SearchEntity passed to onQuerySuccess. A loading CustomDialog is shown
 * before each query and closed when results arrive. Tapping a news item makes a second presenter
 * call, whose answer comes back in requestNewsDetails and opens a web page. The keyboard's search
 * action runs the query again with the edited text. initData uses the prefs and dialog that
 * initView creates, and the mPresenter that setupActivityComponent injects.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerSearchComponent;
import com.example.shenzhen_world.di.module.SearchModule;
import com.example.shenzhen_world.mvp.contract.SearchContract;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.example.shenzhen_world.mvp.presenter.SearchPresenter;
import com.example.shenzhen_world.mvp.view.adapter.SearchAncListAdapter;
import com.example.shenzhen_world.mvp.view.adapter.SearchDataListAdapter;
import com.example.shenzhen_world.mvp.view.adapter.SearchJlListAdapter;
import com.example.shenzhen_world.mvp.view.adapter.SearchNewsListAdapter;
import com.example.shenzhen_world.weight.CustomDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.SearchView, View.OnClickListener, SearchJlListAdapter.SearchJLListener {
    private final String TAG = "SearchActivity";
    /**
     * Keyword from the launching intent, used only for the first query. Later searches read the
     * edit box instead.
     */
    private String searchTitle;
    /**
     * The "shenzhen" preferences. Every query sends its "userid" entry, or "1" when the entry is
     * absent.
     */
    private SharedPreferences sp;
    private EditText search_edit;
    private ImageView search_del;

    /**
     * Section containers. The search action hides all of them, and onQuerySuccess shows only the
     * sections whose list has items.
     */
    private LinearLayout announcementView;
    private LinearLayout newsView;
    private LinearLayout dataView;
    private LinearLayout jlView;
    /**
     * "More" links, shown only when their section got three or more items.
     */
    private TextView dataMore, jlMore;
    //数据
    private RecyclerView announcementList;//公告
    private RecyclerView newsList;//新闻
    private RecyclerView dataList;//数据
    private RecyclerView jlList;//旅游景点

    /**
     * Loading dialog, built once in initView and cancelled only in code, because outside touches
     * are disabled.
     */
    private CustomDialog customDialog;

    /**
     * Each non-null, non-empty list shows its section, keeps at most its first three items and
     * gets its own adapter. News, data and travel lists also get a fixed pixel height per row. For
     * example, 2 news items give 2*250 = 500 px, and 3 or more give 750. A null or empty list
     * leaves its section as it is.
     */
    @Override
    public void onQuerySuccess(SearchEntity searchEntity) {
        if (searchEntity != null) {
            if (searchEntity.getArticleList() != null) {//通知与公告
                List<SearchEntity.SearchArticle> ancs = new ArrayList<>();
                if (searchEntity.getArticleList().size() != 0) {
                    announcementView.setVisibility(View.VISIBLE);
                    SearchAncListAdapter ancListAdapter;
                    // With five articles, ancs holds items 0 to 2. The announcements height is
                    // left to the layout, and this section has no "more" link.
                    if (searchEntity.getArticleList().size() >= 3) {//多于3条数据只显示前3条
                        LogUtils.d(TAG, " onQuerySuccess.Search.Anc.Size:" + searchEntity.getArticleList().size());
                        for (int i = 0; i < 3; i++) {
                            ancs.add(searchEntity.getArticleList().get(i));
                        }
                        ancListAdapter = new SearchAncListAdapter(R.layout.item_anclist, ancs);
                    } else {
                        LogUtils.d(TAG, " onQuerySuccess.Search.Anc.Size.不大于3:" + searchEntity.getArticleList().size());
                        ancListAdapter = new SearchAncListAdapter(R.layout.item_anclist, searchEntity.getArticleList());
                    }
                    // The announcement item already carries its content, so the click opens it
                    // directly as a web page without another request.
                    ancListAdapter.setSearchAncInterface((title, content, isIndex) -> {
                        LogUtils.d(TAG, "onQuerySuccess: "+ content);
                        JumpActivityRequest.jumpWebActivity(SearchActivity.this, content, title, false);
                    });
                    announcementList.setAdapter(ancListAdapter);
                }
            }
            if(searchEntity.getNewsList()!=null){//新闻
                List<SearchEntity.SearchNews> news = new ArrayList<>();
                if (searchEntity.getNewsList().size() != 0) {
                    newsView.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams recylerviewParam = newsList.getLayoutParams();
                    SearchNewsListAdapter newsListAdapter;
                    if (searchEntity.getNewsList().size() >= 3) {
                        // 750 px is three rows of 250 px, the same per-row value used for shorter
                        // lists below.
                        recylerviewParam.height = 750;
                        for (int i = 0; i < 3; i++) {
                            news.add(searchEntity.getNewsList().get(i));
                        }
                        newsListAdapter = new SearchNewsListAdapter(R.layout.item_search_news, news);
                    } else {
                        recylerviewParam.height = searchEntity.getNewsList().size()*250;
                        newsListAdapter = new SearchNewsListAdapter(R.layout.item_search_news, searchEntity.getNewsList());
                    }
                    newsList.setLayoutParams(recylerviewParam);
                    // The news item gives only an id. The article is fetched by the presenter and
                    // delivered to requestNewsDetails.
                    newsListAdapter.setSearchNewsInterface(id -> {
                        Log.e("YHD", "newsItemClick: "+id );
                        mPresenter.queryNewsDetails(id,sp.getString("userid","1"),MyTool.LANGUAGE,1);
                    });
                    newsList.setAdapter(newsListAdapter);
                }
            }
            if (searchEntity.getCasesList() != null) {//数据
                List<SearchEntity.SearchCases> data = new ArrayList<>();
                if (searchEntity.getCasesList().size() != 0) {
                    dataView.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams recylerviewParam = dataList.getLayoutParams();
                    SearchDataListAdapter dataListAdapter;
                    if (searchEntity.getCasesList().size() >= 3) {
                        // 945 px is three rows of 315 px, and the "more" link opens the full data
                        // screen.
                        recylerviewParam.height = 945;
                        dataMore.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 3; i++) {
                            data.add(searchEntity.getCasesList().get(i));
                        }
                        dataListAdapter = new SearchDataListAdapter(R.layout.item_search_datalist, data);
                    } else {
                        recylerviewParam.height = searchEntity.getCasesList().size()*315;
                        dataMore.setVisibility(View.GONE);
                        dataListAdapter = new SearchDataListAdapter(R.layout.item_search_datalist, searchEntity.getCasesList());
                    }
                    dataList.setLayoutParams(recylerviewParam);
                    // Copies the search result into a DataEntity.DataCase and passes it as the
                    // serializable "dataCase" extra. The sponsor comes from getSponsop.
                    dataListAdapter.setDetailsOnclick(item -> {
                        Bundle bundle = new Bundle();
                        DataEntity.DataCase dataCase = new DataEntity.DataCase();
                        dataCase.setDesc(item.getDesc());
                        dataCase.setTitle(item.getTitle());
                        dataCase.setBeginTime(item.getBeginTime());
                        dataCase.setEndTime(item.getEndTime());
                        dataCase.setAddress(item.getAddress());
                        dataCase.setContacts(item.getContacts());
                        dataCase.setSponsor(item.getSponsop());
                        dataCase.setImgUrl(item.getImgUrl());

                        bundle.putSerializable("dataCase", dataCase);
                        JumpActivityRequest.jumpDataDetailsActivity(SearchActivity.this, bundle);

                    });
                    dataList.setAdapter(dataListAdapter);
                }
            }
            if (searchEntity.getJllist() != null) {//旅游
                List<SearchEntity.SearchJL> jls = new ArrayList<>();
                if (searchEntity.getJllist().size() != 0) {
                    jlView.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams recylerviewParam = jlList.getLayoutParams();
                    SearchJlListAdapter jlListAdapter;
                    if (searchEntity.getJllist().size() >= 3) {
                        // 876 px is three rows of 292 px.
                        recylerviewParam.height = 876;
                        jlMore.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 3; i++) {
                            jls.add(searchEntity.getJllist().get(i));
                            LogUtils.d(TAG, "search.shanglv.string:" + searchEntity.getJllist().get(i).toString());
                        }
                        jlListAdapter = new SearchJlListAdapter(R.layout.item_jl, jls);
                    } else {
                        recylerviewParam.height = searchEntity.getJllist().size()*292;
                        jlMore.setVisibility(View.GONE);
                        jlListAdapter = new SearchJlListAdapter(R.layout.item_jl, searchEntity.getJllist());
                    }
                    // Travel item clicks come back to this activity through locationView and
                    // detail.
                    jlListAdapter.setSearchJLListener(this);
                    jlList.setLayoutParams(recylerviewParam);
                    jlList.setAdapter(jlListAdapter);
                }
            }
            if (customDialog.isShowing()) {
                customDialog.dismiss();
            }
        }
        // Also reached when searchEntity is null, so the loading dialog closes even when there is
        // no result to show.
        if (customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    /**
     * Only a "success" code opens the article's content and title in the web screen. Any other
     * code, null included, is just logged with the message.
     */
    @Override
    public void requestNewsDetails(NewsDetailsEntity newsDetails) {
        Log.e("YHD", "requestNewsDetails: "+ newsDetails.toString() );
        if ("success".equals(newsDetails.getCode())) {

            JumpActivityRequest.jumpWebActivity(this, newsDetails.getArticle().getContent(),
                    newsDetails.getArticle().getTitle(), false);


        } else {
            Log.d(TAG, "requestNewsDetails: fail"+newsDetails.getMsg() );

        }
    }

    /**
     * Builds the Dagger component from the app component and a SearchModule bound to this view,
     * which fills mPresenter. Without it, initData would skip the query.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchComponent.builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    /**
     * The null checks create the prefs and the dialog only once. The returned id is the layout the
     * base class inflates.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        if (sp == null) {
            sp = this.getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        }
        if (customDialog == null) {
            customDialog = new CustomDialog(this);
            customDialog.setCanceledOnTouchOutside(false);
        }
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // findView must run first, because it sets searchTitle and every view that the query
        // callbacks use.
        findView();
        // The dialog is shown and the first query sent only when the presenter was injected. A
        // null searchTitle is passed on unchanged.
        if (mPresenter != null) {
            if (customDialog != null && !customDialog.isShowing()) {
                Log.d(TAG, "initData: loadshow");
                customDialog.show();
            }
            mPresenter.queryInfo(searchTitle, sp.getString("userid", "1"), MyTool.LANGUAGE, 1);
        }
    }

    private void findView() {
        Intent intent = getIntent();
        searchTitle = intent.getStringExtra("searchTitle");
        RelativeLayout search_bar = findViewById(R.id.search_bar);
        TextView titlebar_title = search_bar.findViewById(R.id.titlebar_title);
        titlebar_title.setText(getResources().getString(R.string.string_search_title));
        View titlebar_back = search_bar.findViewById(R.id.titlebar_back);
        titlebar_back.setOnClickListener(this);
        search_del = findViewById(R.id.search_tv_del);
        search_del.setOnClickListener(this);
        search_edit = findViewById(R.id.search_edit);
        search_edit.setText(searchTitle);
        // The clear icon starts visible only when the prefilled keyword is not blank after
        // trimming.
        if (!"".equals(search_edit.getText().toString().trim())) {
            search_del.setVisibility(View.VISIBLE);
        }
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. Any other action returns false, so it
            // is left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) search_edit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // requireNonNull throws if no view has focus. Otherwise the soft keyboard is
                // hidden before the request.
                imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //请求后台数据
                String requestTitle = search_edit.getText().toString().trim();
                // All sections are hidden first, so a section missing from the new result does not
                // keep the old items.
                announcementView.setVisibility(View.GONE);
                newsView.setVisibility(View.GONE);
                dataView.setVisibility(View.GONE);
                jlView.setVisibility(View.GONE);
                // The query is sent only when the dialog exists, which initView ensures.
                if (customDialog != null) {
                    if (!customDialog.isShowing()) {
                        Log.d(TAG, "findView: loadshow");
                        customDialog.show();
                    }
                    mPresenter.queryInfo(requestTitle, sp.getString("userid", "1"), MyTool.LANGUAGE, 1);
                }
                return true;
            }
            return false;
        });
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the start-up check, this uses the untrimmed text, so typing only spaces
                // still shows the clear icon.
                if (!"".equals(s.toString())) {
                    search_del.setVisibility(View.VISIBLE);
                } else {
                    search_del.setVisibility(View.GONE);
                }
            }
        });
        announcementView = findViewById(R.id.search_announcement);
        announcementList = findViewById(R.id.search_list_announcement);
        // Each list gets its own vertical LinearLayoutManager, because one layout manager cannot
        // be attached to two RecyclerViews.
        LinearLayoutManager layoutmanager_aac = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        announcementList.setLayoutManager(layoutmanager_aac);
        newsView = findViewById(R.id.search_news);
        newsList = findViewById(R.id.search_list_news);
        LinearLayoutManager layoutmanager_news = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        newsList.setLayoutManager(layoutmanager_news);
        dataView = findViewById(R.id.search_data);
        dataList = findViewById(R.id.search_list_data);
        LinearLayoutManager layoutmanager_data = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dataList.setLayoutManager(layoutmanager_data);
        dataMore = findViewById(R.id.search_more_data);
        dataMore.setOnClickListener(this);
        jlView = findViewById(R.id.search_jl);
        jlList = findViewById(R.id.search_list_jl);
        LinearLayoutManager layoutmanager_jl = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        jlList.setLayoutManager(layoutmanager_jl);
        jlMore = findViewById(R.id.search_more_jl);
        jlMore.setOnClickListener(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clearing the text triggers afterTextChanged, which hides the clear icon. The travel "more"
     * link opens a fixed web page titled with the trip string, and the data "more" link opens the
     * data search screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back://返回
                finish();
                break;
            case R.id.search_tv_del:
                search_edit.setText("");
                break;
            case R.id.search_more_jl://旅游
                JumpActivityRequest.jumpWebActivity(SearchActivity.this, "https://wchat.hotel-portal.example/m/jumpHotelList.htm?activityId=790&language=zh",
                        getResources().getString(R.string.string_home_features_trip), true);
                break;
            case R.id.search_more_data:
                JumpActivityRequest.jumpSearchData(this);
                break;
            default:
                break;
        }
    }

    /**
     * Only shows a toast; no navigation starts from here.
     */
    @Override
    public void locationView() {
        Toast.makeText(this,"跳转导航",Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the detail page URL from the item id and MyTool.LANGUAGE, and opens it with the trip
     * title.
     */
    @Override
    public void detail(String id) {
        JumpActivityRequest.jumpWebActivity(SearchActivity.this,"https://wchat.hotel-portal.example/m/hoteldetail.htm?infoId="+id+"&activityId=790&language="+MyTool.LANGUAGE,getResources().getString(R.string.string_home_features_trip),true);
    }

}
