/*
 * Binds announcement entries to list rows, showing each entry's title and add time. A tap on a row
 * goes to the AncClick callback with that entry's content, title and isIndex flag. setAncClick has
 * to be called before any row is tapped, because the listener calls the callback directly.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.mvp.model.entity.AnnouncementEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class AncListAdapter extends BaseQuickAdapter<AnnouncementEntity.AncData, BaseViewHolder> {
    private AppComponent appComponent;
    private AncClick ancClick;

    public void setAncClick(AncClick ancClick) {
        this.ancClick = ancClick;
    }


    public AncListAdapter(int layoutResId, List<AnnouncementEntity.AncData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnouncementEntity.AncData ancData) {
        // The app component is looked up once, from the first bound row's context, and is then
        // kept for every later row.
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext());
        }

        helper.setText(R.id.item_anc_title, ancData.getTitle());
        helper.setText(R.id.item_anc_addtime, ancData.getAddTime());

        // The listener is replaced on every bind, so a recycled row reports the entry it shows now
        // and not an earlier one.
        helper.itemView.setOnClickListener(v -> ancClick.ancItemClick(ancData.getContent(),ancData.getTitle(),ancData.getIsIndex()));
    }


    /**
     * The host implements this callback to open an announcement using only the text fields the row
     * hands over.
     */
    public interface AncClick {
        void ancItemClick(String content, String title,int isIndex);
    }
}
