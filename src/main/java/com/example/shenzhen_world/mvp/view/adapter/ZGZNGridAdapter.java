/*
 * Binds each ZGZNItemEntity to a grid cell showing an image, a big title and a small title, and
 * passes a tap on a filled cell to the registered listener as that item's id. Cells whose big
 * title is null are blanked, so a recycled holder shows nothing from the item it showed before.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.ZGZNItemEntity;

import java.util.List;

public class ZGZNGridAdapter extends BaseQuickAdapter<ZGZNItemEntity, BaseViewHolder> {

    /**
     * Callback that receives the id of the tapped item, taken from ZGZNItemEntity.getId().
     */
    public interface ZgznItemClick {
        void itemClick(int id);
    }

    /**
     * Set through setItemClick and read only when a filled cell is tapped, so it must be set
     * before the first tap.
     */
    private ZgznItemClick itemClick;

    public void setItemClick(ZgznItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public ZGZNGridAdapter(int layoutResId, List<ZGZNItemEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ZGZNItemEntity item) {
        // An item with no big title is a blank filler cell: a recycled holder is cleared and
        // reports no click.
        if (item.getBigTitle() != null) {
            holder.setImageResource(R.id.item_zgzn_img,item.getImgId());
            holder.setText(R.id.item_zgzn_bigtitle,item.getBigTitle());
            holder.setText(R.id.item_zgzn_smalltitle,item.getSmallTitle());
            // The lambda captures this item, so each rebind replaces the listener and a tap always
            // reports the item currently bound to the holder.
            holder.itemView.setOnClickListener(v->{
                itemClick.itemClick(item.getId());
            });
        } else {
            // Resource id 0 clears the image, so a filler cell does not keep the picture of a
            // recycled cell.
            holder.setImageResource(R.id.item_zgzn_img,0);
            holder.setText(R.id.item_zgzn_bigtitle,null);
            holder.setText(R.id.item_zgzn_smalltitle,null);
            holder.itemView.setOnClickListener(null);
        }
    }
}
