// Stands in for hongyang's TagFlowLayout: a FlowLayout filled from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        fill(adapter);
    }

    private <T> void fill(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.mTagDatas.size(); i++) {
            addView(adapter.getView(this, i, adapter.mTagDatas.get(i)));
        }
    }
}
