/*
 * Shows one line per wifi name entry, taken from its dic_value, with no click handling of its own.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.WifiEntity;

import java.util.List;

public class WifiNameListAdapter extends BaseQuickAdapter<WifiEntity.WifiName, BaseViewHolder> {

    public WifiNameListAdapter(int layoutResId, List<WifiEntity.WifiName> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiEntity.WifiName item) {
        helper.setText(R.id.item_wifi_name,item.getDic_value());
    }
}
