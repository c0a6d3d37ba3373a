/*
 * Shows fly tab entries as rows with a title, a message and an image. The image is loaded straight
 * through Glide with the Context given to the constructor, not through the app's ImageLoader. A
 * row tap sends the entry's dic_code and title to the FlyTabInterface set by setFlyTabInterface.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.FlyEntity;

import java.util.List;

public class FlyListAdapter extends BaseQuickAdapter<FlyEntity, BaseViewHolder> {

    private Context context;
    private FlyTabInterface flyTabInterface;


    public void setFlyTabInterface(FlyTabInterface flyTabInterface) {
        this.flyTabInterface = flyTabInterface;
    }

    /**
     * The context is kept only for Glide.with, so the image requests follow that context's
     * lifecycle.
     */
    public FlyListAdapter(int layoutResId, List<FlyEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlyEntity item) {
        helper.setText(R.id.item_fly_title, item.getTitle());
        helper.setText(R.id.item_fly_msg, item.getMsg());
        ImageView iv = helper.itemView.findViewById(R.id.item_fly_img);
        // The image value from the entity is appended to a fixed base URL prefix, so it must be a
        // relative path. A null value would produce a URL ending in "null".
        String imgurl = "https://assets.example/" + item.getImgUrl();
        Glide.with(context)
                .load(imgurl)
                .into(iv);
        // The dic_code identifies the tab that was chosen, and the title is passed along for
        // display.
        helper.itemView.setOnClickListener(v -> {
            flyTabInterface.itemClick(item.getDic_code(), item.getTitle());
        });
    }

    public interface FlyTabInterface {
        void itemClick(String dic_code, String title);
    }
}
