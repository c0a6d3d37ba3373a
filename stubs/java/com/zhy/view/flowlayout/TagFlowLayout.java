// Stands in for hongyang's TagFlowLayout: a FlowLayout filled from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.mTagDatas.size(); i++) {
            addView(adapter.getView(this, i, adapter.mTagDatas.get(i)));
        }
    }
}
