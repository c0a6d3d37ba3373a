/*
 * Lists the user's cars by plate number and shows one of two markers per row. The car flagged as
 * default gets the default marker, and every other car gets a set-default button that passes the
 * car's id to the registered MyCarClick.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.MyCarEntity;

import java.util.List;

public class MyCarListAdapter extends BaseQuickAdapter<MyCarEntity.CarInfo, BaseViewHolder> {

    private MyCarClick myCarClicks;

    public void setMyCarClicks(MyCarClick myCarClicks) {
        this.myCarClicks = myCarClicks;
    }

    public MyCarListAdapter(int layoutResId, List<MyCarEntity.CarInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarEntity.CarInfo item) {
        helper.setText(R.id.item_mycar_number, item.getCarNo());
        // setGone shows a view when given true and removes it when given false, so exactly one
        // marker is visible. Only isDefault 1 counts as default; any other value shows the button.
        if (item.getIsDefault() == 1) {
            helper.setGone(R.id.item_mycar_default, true);
            helper.setGone(R.id.item_mycar_default_n, false);
        } else {
            helper.setGone(R.id.item_mycar_default, false);
            helper.setGone(R.id.item_mycar_default_n, true);
        }

        TextView textView = helper.itemView.findViewById(R.id.item_mycar_default_n);
        // The listener is attached on every bind, even when the button is hidden, and myCarClicks
        // must be set before a tap reaches it.
        textView.setOnClickListener((view) -> {
            myCarClicks.setDefaultCar(item.getId());
        });
    }


    public interface MyCarClick {
        void setDefaultCar(int id);
    }

}
