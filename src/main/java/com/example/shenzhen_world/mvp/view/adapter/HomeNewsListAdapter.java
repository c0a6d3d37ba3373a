/*
 * Renders home news rows with a title, a date, an index badge and a center-cropped image. The
 * image falls back to a default drawable when loading fails. The ImageLoader is taken lazily from
 * the app component on the first bind. The ItemDetailsClick callback is used twice on every bind,
 * to check the image URL and to handle the row tap. It must therefore be set before the first row
 * is bound, not only before a tap.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.HomeDataEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class HomeNewsListAdapter extends BaseQuickAdapter<HomeDataEntity.HNews, BaseViewHolder> {


    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private ItemDetailsClick itemDetaolsClick;

    public void setItemDetaolsClick(ItemDetailsClick itemDetaolsClick) {
        this.itemDetaolsClick = itemDetaolsClick;
    }

    public HomeNewsListAdapter(int layoutResId, List<HomeDataEntity.HNews> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataEntity.HNews news) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }
        helper.setText(R.id.item_news_title, news.getTitle());
        String time = news.getAddTime();
        // Only the part before the first space is shown. For example, "DAY TIME" gives "DAY", and
        // a value with no space is shown whole.
        String[] times = time.split(" ");
        // The badge is shown only when isIndex is exactly 1. Any other value removes it from the
        // layout with GONE, so recycled rows do not keep it.
        if (news.getIsIndex() == 1) {
            helper.setVisible(R.id.item_news_isIndex, true);
        } else {
            helper.setGone(R.id.item_news_isIndex, false);
        }
        helper.setText(R.id.item_news_time, times[0]);
        // The callback's answer about the URL is only logged. The image load below runs whatever
        // it returns.
        boolean img = itemDetaolsClick.returnimg(news.getImgUrl());
        LogUtils.d("HomeNewsImgssssss",img);
        imageLoader.loadImage(helper.itemView.getContext(), ImageConfigImpl.builder()
                .url(news.getImgUrl())
                .isCenterCrop(true)
                .errorPic(R.drawable.defaultimg)
                .imageView(helper.getView(R.id.item_news_img))
                .build());
        LogUtils.d("HomeNewsImg:", news.getImgUrl());
        // The tap passes only the numeric news id, so the receiver has to fetch the full article
        // itself.
        helper.itemView.setOnClickListener(v -> itemDetaolsClick.newsItemClick(news.getId()));
    }

    public interface ItemDetailsClick {
        void newsItemClick(int newsId);

        boolean returnimg(String imgUrl);
    }
}
