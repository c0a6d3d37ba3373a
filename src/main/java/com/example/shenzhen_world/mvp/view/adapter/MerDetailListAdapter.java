/*
 * Binds a merchant's service entries, showing the name, current price, original price, unit and an
 * image loaded with Glide. When the original price is empty, the row shows the current price in
 * the sale slot, labelled and coloured as rent, and hides the rent block. When the current price
 * is empty, the rent block is hidden. Each bind first restores the rent block, the sale label and
 * its background, so each empty-value case starts from the layout's default.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.MerDetailByIdEntity;

import java.util.List;

public class MerDetailListAdapter extends BaseQuickAdapter<MerDetailByIdEntity, BaseViewHolder> {

    public MerDetailListAdapter(int layoutResId, List<MerDetailByIdEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerDetailByIdEntity item) {
        helper.setText(R.id.item_detail_flower_title, item.getServiceName());
        LinearLayout rentView = helper.getView(R.id.item_detail_flower_rentview);
        LinearLayout saleView = helper.getView(R.id.item_detail_flower_saleview);
        /* 租金 说明*/
        TextView saleTextView = helper.getView(R.id.item_detail_sale);

        // The sale slot shows the original price by default; the first check below may overwrite
        // it.
        helper.setText(R.id.item_detail_price_rent, item.getPrice());
        helper.setText(R.id.item_detail_price_sale, item.getOriginalPrice());
        helper.setText(R.id.item_detail_rent_unit, item.getUnit());
        helper.setText(R.id.item_detail_sale_unit, item.getUnit());
        /* 复用的行先恢复布局的原样 */
        rentView.setVisibility(View.VISIBLE);
        saleTextView.setText(R.string.string_original_price);
        saleTextView.setBackground(null);
        /* 如果 no value 则显示成 租金 */
        if ("".equals(item.getOriginalPrice())) {
            rentView.setVisibility(View.GONE);
            helper.setText(R.id.item_detail_price_sale, item.getPrice());
            saleTextView.setText(R.string.string_rent);
            saleTextView.setBackgroundColor(helper.itemView.getContext().getResources().getColor(R.color.color_rent));
        }
        // This runs after the check above, so a row with both prices empty ends with the rent
        // block hidden and the rent label in place.
        if ("".equals(item.getPrice())) {
            rentView.setVisibility(View.GONE);
        }

        ImageView flowerImg = helper.getView(R.id.item_detail_flower_img);
        // Loading into the same ImageView replaces any pending Glide request made for that view by
        // an earlier bind.
        Glide.with(helper.itemView.getContext()).load(item.getImg()).into(flowerImg);
    }


}
