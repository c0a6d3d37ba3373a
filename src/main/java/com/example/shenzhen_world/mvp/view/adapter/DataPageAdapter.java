/*
 * Shows a fixed list of views as pages. instantiateItem adds a page's view to the pager and
 * destroyItem removes it, so the same views are reused rather than inflated again.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages over fixed, already inflated views; page i is viewList.get(i).
 */
public class DataPageAdapter extends PagerAdapter {
    private final List<? extends View> viewList;

    public DataPageAdapter(List<? extends View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so adding one that is still attached elsewhere throws
        // IllegalStateException.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
