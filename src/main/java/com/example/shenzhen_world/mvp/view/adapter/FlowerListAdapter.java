/*
 * Renders flower merchant rows with a tab, a name, an open or closed status, business hours, an
 * address and an image from the shared ImageLoader. Three separate touch targets on each row
 * report to one FlowerInterface: the call icon, the address text and the whole row. The interface
 * must be set through setFlowerInterface before any of them is tapped.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class FlowerListAdapter extends BaseQuickAdapter<FlowerEntity.FlowerMerchant, BaseViewHolder> {
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private FlowerInterface flowerInterface;

    public void setFlowerInterface(FlowerInterface flowerInterface) {
        this.flowerInterface = flowerInterface;
    }


    public FlowerListAdapter(int layoutResId, List<FlowerEntity.FlowerMerchant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowerEntity.FlowerMerchant item) {
        // Fetched once, on the first bind, because the app component is the same for every row.
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }
        helper.setText(R.id.item_flower_tab, item.getTab());
        helper.setText(R.id.item_flower_name, item.getMarchantNmae());
        // Only a status of "0" shows the closed string resource. Any other value, null included,
        // shows the fixed open-for-business text, since "0".equalsIgnoreCase(null) is false.
        if ("0".equalsIgnoreCase(item.getStatus())) {
            // mContext is the context kept by BaseQuickAdapter, whereas the other lines use the
            // row's own context.
            helper.setText(R.id.item_flower_status, mContext.getResources().getString(R.string.string_closed));
        } else {
            helper.setText(R.id.item_flower_status, "营业中");
        }
        helper.setText(R.id.item_flower_time, item.getBusinessHours());
        helper.setText(R.id.item_flower_location, item.getAddress());
        imageLoader.loadImage(helper.itemView.getContext(), ImageConfigImpl.builder()
                .url(item.getListUrl())
                .imageView(helper.getView(R.id.item_flower_img))
                .build());
        // Both views are looked up on every bind, so the listeners set below always belong to the
        // current item.
        ImageView call = helper.getView(R.id.item_flower_call);
        TextView location = helper.getView(R.id.item_flower_location);
        // The call tap passes the merchant's phone number. The location tap carries no item data,
        // so the callee cannot tell which row was tapped.
        call.setOnClickListener(v -> flowerInterface.flowerCall(item.getTel()));
        location.setOnClickListener(v -> flowerInterface.flowerLocation());
        // A tap anywhere else on the row asks for the merchant's detail page by name and id.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flowerInterface.merDetail(item.getMarchantNmae(),item.getId());
            }
        });
    }

    public interface FlowerInterface {
        void flowerCall(String phone);

        void flowerLocation();

        void merDetail(String name, String id);
    }


}
