/*
 * Binds data entries, showing the title, begin and end times in their own colours, and an image
 * loaded through the app's image loader. The pass view is shown on every row. Tapping a row passes
 * the whole item to the registered UnDetailsOnclick. The component and loader are cached from the
 * first bound row's context.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class UnDataListAdapter extends BaseQuickAdapter<DataEntity.UnData, BaseViewHolder> {

    private ImageLoader imageLoader;
    private AppComponent appComponent;

    private UnDetailsOnclick detailsOnclick;

    public void setDetailsOnclick(UnDetailsOnclick detailsOnclick) {
        this.detailsOnclick = detailsOnclick;
    }

    /**
     * Notifies the list first, then hands the new list to the base adapter, which stores it for
     * later binds.
     */
    @Override
    public void setNewData(List<DataEntity.UnData> data) {
        notifyDataSetChanged();
        super.setNewData(data);
    }

    public UnDataListAdapter(int layoutResId, List<DataEntity.UnData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataEntity.UnData item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }

        helper.setText(R.id.item_datalist_title, item.getTitle());
        // Unlike the search results adapter, times are always shown, with no check on an expired
        // description.
        helper.setText(R.id.item_datalist_time_begin, item.getBeginTime());
        helper.setText(R.id.item_datalist_time_end, item.getEndTime());
        helper.setTextColor(R.id.item_datalist_time_begin, helper.itemView.getContext().getResources().getColor(R.color.colorItemDataBeginTv));
        helper.setTextColor(R.id.item_datalist_time_end, helper.itemView.getContext().getResources().getColor(R.color.colorItemDataEndTv));

        // Nothing in this adapter hides the pass view, so every row shows it.
        helper.setVisible(R.id.item_datalist_pass, true);

        // No error picture is configured, so a failed load shows the loader's default.
        ImageConfigImpl imagePargm = ImageConfigImpl.builder()
                .url(item.getImgUrl())
                .imageView(helper.getView(R.id.item_datalist_img))
                .build();
        imageLoader.loadImage(helper.itemView.getContext(), imagePargm);

        helper.itemView.setOnClickListener((view -> {
            // detailsOnclick must be set before a row is tapped.
            detailsOnclick.toUnDetails(item);

        }));
    }

    public interface UnDetailsOnclick{
        void toUnDetails(DataEntity.UnData item);
    }
}
