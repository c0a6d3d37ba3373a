/*
 * Binds announcement search results, showing a title, the date part of the add time and a marker
 * view. Tapping a row sends the item's title, content and isIndex flag to the registered
 * SearchAncInterface, so the host gets all three values in the one callback. The app component is
 * fetched from the first bound row's context and cached.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SearchAncListAdapter extends BaseQuickAdapter<SearchEntity.SearchArticle, BaseViewHolder> {

    private AppComponent appComponent;

    private SearchAncInterface searchAncInterface;

    public void setSearchAncInterface(SearchAncInterface searchAncInterface) {
        this.searchAncInterface = searchAncInterface;
    }

    public SearchAncListAdapter(int layoutResId, List<SearchEntity.SearchArticle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.SearchArticle item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
        }

        // isIndex == 0 hides the marker; any other value shows it.
        if (item.getIsIndex() == 0) {
            helper.setGone(R.id.item_news_isIndex, false);
        } else {
            helper.setVisible(R.id.item_news_isIndex, true);
        }

        helper.setText(R.id.item_anc_title, item.getTitle());
        // Keeps the part before the first space, e.g. "<date> <time>" shows only "<date>".
        helper.setText(R.id.item_anc_addtime, item.getAddTime().split(" ")[0]);

        helper.itemView.setOnClickListener((view -> {
            // The three values come from the item captured at this bind, and searchAncInterface
            // must be set before a row is tapped.
            searchAncInterface.ancItemClick(item.getTitle(), item.getContent(), item.getIsIndex());
        }));

    }


    public interface SearchAncInterface {
        void ancItemClick(String title, String content, int isIndex);
    }
}
