/*
 * Shows data cases in list rows with a title, an image and either a time range with a status label
 * or an expired marker. The ImageLoader is taken lazily from the app component on the first bind
 * and cached in a field. The desc value decides which layout a row gets. Every bind adds a row
 * click that sends the whole DataCase to the DetailsOnclick callback, so setDetailsOnclick must be
 * called before rows can be tapped.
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

public class DataListAdapter extends BaseQuickAdapter<DataEntity.DataCase, BaseViewHolder> {


    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private DetailsOnclick detailsOnclick;


    public void setDetailsOnclick(DetailsOnclick detailsOnclick) {
        this.detailsOnclick = detailsOnclick;
    }

    /**
     * Sends a change notification and then hands the list to BaseQuickAdapter, which keeps it as
     * the adapter's data.
     */
    @Override
    public void setNewData(List<DataEntity.DataCase> data) {
        notifyDataSetChanged();
        super.setNewData(data);
    }

    public DataListAdapter(int layoutResId, List<DataEntity.DataCase> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataEntity.DataCase dataCase) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }
        helper.setText(R.id.item_datalist_title, dataCase.getTitle());
        // Any desc other than the expired marker, null included, takes this branch. It sets the
        // begin and end icons, the times, their colours and the desc text again on each bind, so a
        // recycled expired row is fully restored.
        if (!"已过期".equals(dataCase.getDesc())) {
            helper.setImageResource(R.id.item_datalist_img_begin, R.mipmap.ic_data_begin);
            helper.setImageResource(R.id.item_datalist_img_end, R.mipmap.ic_data_end);
            helper.setText(R.id.item_datalist_time_begin, dataCase.getBeginTime());
            helper.setText(R.id.item_datalist_time_end, dataCase.getEndTime());
            // Colours are read from the row's own context resources each time, so they follow that
            // context's theme.
            helper.setTextColor(R.id.item_datalist_time_begin, helper.itemView.getContext().getResources().getColor(R.color.colorItemDataBeginTv));
            helper.setTextColor(R.id.item_datalist_time_end, helper.itemView.getContext().getResources().getColor(R.color.colorItemDataEndTv));
            helper.setVisible(R.id.item_datalist_pass_n, true);
            helper.setText(R.id.item_datalist_pass_n, dataCase.getDesc());
            helper.setGone(R.id.item_datalist_pass, false);

        } else {
            // An expired case shows no times, as a new row does; a reused row drops what it showed.
            helper.setText(R.id.item_datalist_time_begin, "");
            helper.setText(R.id.item_datalist_time_end, "");
            helper.setGone(R.id.item_datalist_pass_n, false);
            helper.setVisible(R.id.item_datalist_pass, true);
        }
        // The image is loaded without center-crop, unlike the other list adapters, so it keeps the
        // scaling set in the layout.
        imageLoader.loadImage(helper.itemView.getContext(), ImageConfigImpl.builder()
                .url(dataCase.getImgUrl())
                .imageView(helper.getView(R.id.item_datalist_img))
                .build());

        // The whole DataCase is passed on, so the detail screen gets every field without another
        // lookup.
        helper.itemView.setOnClickListener(v -> detailsOnclick.toDetails(dataCase));

    }

    public interface DetailsOnclick {
        void toDetails(DataEntity.DataCase dataCase);
    }
}
