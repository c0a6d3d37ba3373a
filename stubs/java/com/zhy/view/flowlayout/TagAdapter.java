// Stands in for hongyang's TagAdapter: makes one tag view per item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
