/*
 * Binds merchant search results, showing a centre-cropped image, the merchant name, the status
 * text and the address. A row has two tap targets on the registered SearchJLListener. The location
 * block calls locationView with no arguments, and the rest of the row calls detail with the
 * merchant's id. The component and loader are cached from the first bound row.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SearchJlListAdapter extends BaseQuickAdapter<SearchEntity.SearchJL, BaseViewHolder> {

    private ImageLoader imageLoader;
    private AppComponent appComponent;

    private SearchJLListener searchJLListener;

    public void setSearchJLListener(SearchJLListener searchJLListener) {
        this.searchJLListener = searchJLListener;
    }

    public SearchJlListAdapter(int layoutResId, List<SearchEntity.SearchJL> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.SearchJL item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
            imageLoader = appComponent.imageLoader();
        }

        ImageConfigImpl imagePargm = ImageConfigImpl.builder()
                .url(item.getListUrl())
                .isCenterCrop(true)
                .imageView(helper.getView(R.id.item_jl_img))
                .build();
        imageLoader.loadImage(helper.itemView.getContext(), imagePargm);

        helper.setText(R.id.item_jl_title, item.getMerchantName());
        // The status is shown exactly as received, with no mapping to resources.
        helper.setText(R.id.item_jl_status, item.getStatus());
        helper.setText(R.id.item_jl_location, item.getAddress());

        LinearLayout locationView = helper.itemView.findViewById(R.id.item_view_location);
        // The location block sits inside the row, and its own listener takes taps on it, so those
        // go to locationView and not to the row's detail listener.
        locationView.setOnClickListener((view -> {
            // No item data is passed, so this call alone does not tell the host which row was
            // tapped.
            searchJLListener.locationView();
        }));


        //跳转到店铺详情
        helper.itemView.setOnClickListener((view -> {
            searchJLListener.detail(item.getId());

        }));
    }

    public interface SearchJLListener {
        //跳转到店铺详情
        void detail(String id);

        //跳转到地图界面
        void locationView();
    }

}
