/*
 * Binds search results that have a time range, showing a title and an image loaded through the
 * app's image loader. When the description is the expired marker, the row shows a pass view and no
 * times. Otherwise it shows begin and end times with their icons and colours, plus the description
 * as a status text. Tapping a row passes the whole item to the registered DetailsOnclick. The
 * component and loader are cached from the first bound row.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SearchDataListAdapter extends BaseQuickAdapter<SearchEntity.SearchCases, BaseViewHolder> {
    private ImageLoader imageLoader;
    private AppComponent appComponent;

    private DetailsOnclick detailsOnclick;

    public void setDetailsOnclick(DetailsOnclick detailsOnclick) {
        this.detailsOnclick = detailsOnclick;
    }

    public SearchDataListAdapter(int layoutResId, List<SearchEntity.SearchCases> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.SearchCases item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }

        helper.setText(R.id.item_datalist_title, item.getTitle());
        // The comparison is exact, so any other description, including null, takes this branch.
        if (!"已过期".equals(item.getDesc())) {
            helper.setImageResource(R.id.item_datalist_img_begin, R.mipmap.ic_data_begin);
            helper.setImageResource(R.id.item_datalist_img_end, R.mipmap.ic_data_end);
            helper.setText(R.id.item_datalist_time_begin, item.getBeginTime());
            helper.setText(R.id.item_datalist_time_end, item.getEndTime());

            helper.setTextColor(R.id.item_datalist_time_begin, helper.itemView.getContext().getResources().getColor(R.color.colorItemDataBeginTv));
            helper.setTextColor(R.id.item_datalist_time_end, helper.itemView.getContext().getResources().getColor(R.color.colorItemDataEndTv));
            // Here the status text is shown and the pass view removed; the else branch does the
            // reverse, so exactly one of the two is visible.
            helper.setVisible(R.id.item_datalist_pass_n, true);
            helper.setText(R.id.item_datalist_pass_n, item.getDesc());
            helper.setGone(R.id.item_datalist_pass, false);

        } else {
            // An expired entry shows no times, as a new row does; a reused row drops what it showed.
            helper.setText(R.id.item_datalist_time_begin, "");
            helper.setText(R.id.item_datalist_time_end, "");
            helper.setGone(R.id.item_datalist_pass_n, false);
            helper.setVisible(R.id.item_datalist_pass, true);
        }

        // No error picture is configured, so a failed load shows whatever the loader's default is.
        ImageConfigImpl imagePargm = ImageConfigImpl.builder()
                .url(item.getImgUrl())
                .imageView(helper.getView(R.id.item_datalist_img))
                .build();
        imageLoader.loadImage(helper.itemView.getContext(), imagePargm);

        helper.itemView.setOnClickListener((view -> {
            // Hands over the item object itself, so the host reads any field it needs without
            // another lookup.
            detailsOnclick.toDetails(item);

        }));
    }

    public interface DetailsOnclick {
        void toDetails(SearchEntity.SearchCases item);
    }


}
