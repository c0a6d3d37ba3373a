/*
 * Binds news items, showing the title, the date part of the add time, and a marker for items
 * flagged isIndex 1. A centre-cropped thumbnail is loaded through the app's image loader, with a
 * fallback picture when loading fails. Tapping a row passes the item's id, converted with
 * Integer.valueOf, to the registered ItemDetailsClick. The component and loader come from the
 * first bound row's context and are cached in fields.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.NewsEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<NewsEntity.NewsData, BaseViewHolder> {

    private ImageLoader imageLoader;
    private AppComponent appComponent;

    private ItemDetailsClick itemDetaolsClick;

    /**
     * Stores the new list in the base adapter, then notifies so every visible row rebinds from it.
     */
    @Override
    public void setNewData(List<NewsEntity.NewsData> data) {
        super.setNewData(data);
        notifyDataSetChanged();
    }

    public interface ItemDetailsClick {
        void newsItemClick(int id);
    }

    public void setItemDetaolsClick(ItemDetailsClick itemDetaolsClick) {
        this.itemDetaolsClick = itemDetaolsClick;
    }

    public NewsListAdapter(int layoutResId, List<NewsEntity.NewsData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity.NewsData item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }
        helper.setText(R.id.item_news_title, item.getTitle());
        // Keeps the text before the first space, so a "<date> <time>" value shows only the date,
        // and a value with no space is shown whole.
        helper.setText(R.id.item_news_time, item.getAddTime().split(" ")[0]);
        // setVisible(true) shows the marker, and setGone(false) sets it to GONE, so non-index rows
        // give up the marker's space instead of leaving a blank gap.
        if (item.getIsIndex() == 1) {
            helper.setVisible(R.id.item_news_isIndex, true);
        } else {
            helper.setGone(R.id.item_news_isIndex, false);
        }

        // The builder targets this row's ImageView, so each bind starts a load for the row's
        // current URL, and defaultimg appears if that load fails.
        ImageConfigImpl imagePargm = ImageConfigImpl.builder()
                .url(item.getImgUrl())
                .isCenterCrop(true)
                .errorPic(R.drawable.defaultimg)
                .imageView(helper.getView(R.id.item_news_img))
                .build();
        imageLoader.loadImage(helper.itemView.getContext(), imagePargm);
        helper.itemView.setOnClickListener((view) -> {
            itemDetaolsClick.newsItemClick(Integer.valueOf(item.getId()));
        });
    }
}
