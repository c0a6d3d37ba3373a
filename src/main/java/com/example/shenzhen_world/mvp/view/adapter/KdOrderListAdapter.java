/*
 * Binds parcel order entries to list rows, filling in the tracking number, sender and receiver
 * city and contact, and a status label chosen from the status code. Each row also gets a copy
 * button that hands its tracking number to the registered KdItemClick. The app component and image
 * loader are fetched from the first bound row's context and kept in fields for every later bind.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.KdEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class KdOrderListAdapter extends BaseQuickAdapter<KdEntity, BaseViewHolder> {

    private ImageLoader imageLoader;
    private AppComponent appComponent;
    /**
     * Receives copy-button taps; the copy listener calls it directly, so it must be set through
     * setKdItemClick before any copy button can be tapped.
     */
    private KdItemClick kdItemClick;

    public void setKdItemClick(KdItemClick kdItemClick) {
        this.kdItemClick = kdItemClick;
    }

    /**
     * Implemented by the hosting screen to act on the tracking number of the tapped row.
     */
    public interface KdItemClick {
        void copyKdNumber(String mailNum);
    }

    /**
     * Notifies the list first, then passes the new list to the base adapter, which keeps it as the
     * data that later binds read from.
     */
    @Override
    public void setNewData(List<KdEntity> data) {
        notifyDataSetChanged();
        super.setNewData(data);
    }

    public KdOrderListAdapter(int layoutResId, List<KdEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KdEntity item) {
        // Only a row view supplies a context here, so the component is fetched on the first bind;
        // every later bind reuses the cached component and loader.
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }

        helper.setText(R.id.item_kd_number, item.getMailNo());
        helper.setText(R.id.item_kd_send_city, item.getJfCity());
        helper.setText(R.id.item_kd_send_name, item.getJfContact());
        helper.setText(R.id.item_kd_get_city, item.getDfCity());
        helper.setText(R.id.item_kd_get_name, item.getDfContact());
        // Codes "1" to "8" each pick their own string, e.g. "3" shows string_kd_3. Any other code
        // sets nothing, so the status view keeps whatever text it already holds.
        switch (item.getOrderStatue()) {
            case "1":
                helper.setText(R.id.item_kd_status_tv, mContext.getResources().getString(R.string.string_kd_1));
                break;
            case "2":
                helper.setText(R.id.item_kd_status_tv, mContext.getResources().getString(R.string.string_kd_2));
                break;
            case "3":
                helper.setText(R.id.item_kd_status_tv, mContext.getResources().getString(R.string.string_kd_3));
                break;
            case "4":
                helper.setText(R.id.item_kd_status_tv, mContext.getResources().getString(R.string.string_kd_4));
                break;
            case "5":
                helper.setText(R.id.item_kd_status_tv, mContext.getResources().getString(R.string.string_kd_5));
                break;
            case "6":
                helper.setText(R.id.item_kd_status_tv, mContext.getResources().getString(R.string.string_kd_6));
                break;
            case "7":
                helper.setText(R.id.item_kd_status_tv, mContext.getResources().getString(R.string.string_kd_7));
                break;
            case "8":
                helper.setText(R.id.item_kd_status_tv, mContext.getResources().getString(R.string.string_kd_8));
                break;
            default:
                break;
        }

        // The lambda captures this bind's item, so a tap copies the number of the entry the row
        // was last bound to.
        helper.getView(R.id.item_kd_copy).setOnClickListener((view) -> kdItemClick.copyKdNumber(item.getMailNo()));
    }
}
