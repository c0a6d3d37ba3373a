/*
 * Renders a grid of key labels and reports the tapped key's string to the registered
 * KeyLisInterface. A single show flag, on by default, switches every key between a labelled,
 * enabled look and a greyed, disabled one.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shenzhen_world.R;

import java.util.List;

public class KeyBoardItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Only convert reads this, so after setShow the rows must be rebound before the change
     * appears.
     */
    private boolean isShow;

    private KeyLisInterface keyLisInterface;

    public void setKeyLisInterface(KeyLisInterface keyLisInterface) {
        this.keyLisInterface = keyLisInterface;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public KeyBoardItemAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        // Keys start labelled and enabled.
        isShow = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both branches set the enabled state and the background, so a reused view does not keep
        // them from an earlier bind. The click listener below is attached in both branches.
        if (isShow) {
            helper.setText(R.id.item_keyboard_tv, item);
            helper.setEnabled(R.id.item_keyboard_tv, true);
            helper.getView(R.id.item_keyboard_tv).setBackground(null);
        } else {
            // The label is not set in this branch, so a hidden key keeps whatever text its view
            // already held.
            helper.setEnabled(R.id.item_keyboard_tv, false);
            helper.setBackgroundColor(R.id.item_keyboard_tv,helper.itemView.getContext().getResources().getColor(R.color.color_a2a2a2));
        }
        helper.itemView.setOnClickListener((view -> {
            // With no listener registered, the tap is dropped.
            if (keyLisInterface != null) {
                keyLisInterface.keyListener(item);
            }
        }));

    }

    /**
     * Receives the key's label exactly as it appears in the data list.
     */
    public interface KeyLisInterface{
        void keyListener(String key);
    }
}
