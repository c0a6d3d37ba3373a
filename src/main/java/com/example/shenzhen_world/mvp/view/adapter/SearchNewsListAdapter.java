/*
 * Binds news search results, showing the title, the date part of the add time and a centre-cropped
 * image with a fallback picture on failure. Each image URL is logged at debug level. Tapping a row
 * passes the item's id to the registered SearchNewsInterface. The component and loader are cached
 * from the first bound row.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SearchNewsListAdapter extends BaseQuickAdapter<SearchEntity.SearchNews, BaseViewHolder> {

    private ImageLoader imageLoader;
    private AppComponent appComponent;

    private SearchNewsInterface searchNewsInterface;

    public void setSearchNewsInterface(SearchNewsInterface searchNewsInterface) {
        this.searchNewsInterface = searchNewsInterface;
    }

    public SearchNewsListAdapter(int layoutResId, List<SearchEntity.SearchNews> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.SearchNews item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }

        helper.setText(R.id.item_news_title, item.getTitle());

        // Keeps the text before the first space; a value with no space is shown whole.
        helper.setText(R.id.item_news_time, item.getAddTime().split(" ")[0]);

        // Logs under the tag "SearchNews" on every bind, so scrolling adds one line per row that
        // is shown.
        LogUtils.d("SearchNews", item.getImgUrl());
        ImageConfigImpl imagePargm = ImageConfigImpl.builder()
                .url(item.getImgUrl())
                .isCenterCrop(true)
                .errorPic(R.drawable.defaultimg)
                .imageView(helper.getView(R.id.item_news_img))
                .build();
        imageLoader.loadImage(helper.itemView.getContext(), imagePargm);

        helper.itemView.setOnClickListener((view)->{
            // The id is passed as it comes from the captured item, and searchNewsInterface must be
            // set before a row is tapped.
            searchNewsInterface.newsItemClick(item.getId());
        });

    }


    public interface SearchNewsInterface {
        void newsItemClick(int id);
    }
}
