/*
 * Fills merchant service rows with a name, a price block and a center-cropped image. The image
 * goes through the app's shared ImageLoader, which is fetched lazily on the first bind and reused
 * for every later row. The price block switches between two views. A price string of exactly
 * "0.00" shows only the unit in a standalone view. Any other price shows price and unit, each
 * passed through MyTool.subZeroAndDot, in a separate price view.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.BusinessCenterEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class BusinessListAdapter extends BaseQuickAdapter<BusinessCenterEntity.MerchantDetail, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;


    public BusinessListAdapter(int layoutResId, List<BusinessCenterEntity.MerchantDetail> mDatas) {
        super(layoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCenterEntity.MerchantDetail merchantDetail) {
        // The loader comes from the app component, so both are resolved together, from the first
        // row's context.
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }

        helper.setText(R.id.item_business_name, merchantDetail.getServiceName());
        // The test compares the literal string, so "0" or "0.0" goes to the priced branch. Each
        // branch sets the visibility of both views, so a recycled row never shows both price
        // layouts at once.
        if ("0.00".equalsIgnoreCase(merchantDetail.getPrice())) {
            helper.setVisible(R.id.item_business_price_n, true);
            helper.setGone(R.id.item_business_price_view, false);
            helper.setText(R.id.item_business_price_n, merchantDetail.getUnit());
        } else {
            helper.setVisible(R.id.item_business_price_view, true);
            helper.setGone(R.id.item_business_price_n, false);
            helper.setText(R.id.item_business_price, MyTool.subZeroAndDot(merchantDetail.getPrice()));
            helper.setText(R.id.item_business_unit, MyTool.subZeroAndDot(merchantDetail.getUnit()));
        }
        // Every bind starts a new load into the row's image view, so a recycled row gets the
        // current merchant's picture.
        imageLoader.loadImage(helper.itemView.getContext(), ImageConfigImpl.builder()
                .url(merchantDetail.getImg())
                .isCenterCrop(true)
                .imageView(helper.getView(R.id.item_business_img))
                .build());
    }


}
