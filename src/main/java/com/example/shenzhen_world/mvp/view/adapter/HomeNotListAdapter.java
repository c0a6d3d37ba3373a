/*
 * Binds home notice rows, setting each notice's title and choosing a left or right icon by id. The
 * app component is looked up from the first bound row's context and cached in a field. The adapter
 * has no click callback, so taps on these rows are left to whatever the host sets up.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.HomeDataEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class HomeNotListAdapter extends BaseQuickAdapter<HomeDataEntity.HNotice, BaseViewHolder> {

    private AppComponent appComponent;

    public HomeNotListAdapter(int layoutResId, List<HomeDataEntity.HNotice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataEntity.HNotice notice) {
        // The lookup runs only on the first bind, and later rows reuse the cached component.
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
        }
        helper.setText(R.id.item_home_not_title, notice.getTitle());
        // Only ids 60 and 0 have an icon; a row with any other id is cleared, so a recycled row
        // does not keep the previous notice's icon.
        if (notice.getId() == 60) {
            helper.setImageDrawable(R.id.item_home_not_img, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_home_not_left));
        } else if (notice.getId() == 0) {
            helper.setImageDrawable(R.id.item_home_not_img, helper.itemView.getContext().getResources().getDrawable(R.drawable.ic_home_not_right));
        } else {
            helper.setImageDrawable(R.id.item_home_not_img, null);
        }
    }
}
