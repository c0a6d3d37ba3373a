/*
 * Pages over web views, each loading the image address at its own index when its page is created.
 * Both lists must be the same length.
 */
package com.example.shenzhen_world.mvp.view.adapter;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 图片预览页：第 i 页是 webList.get(i)，加载 imageList.get(i) 的图片地址。
 */
public class ImgShowAdapter extends DataPageAdapter {
    private final List<String> imageList;

    public ImgShowAdapter(List<WebView> webList, List<String> imageList) {
        super(webList);
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WebView page = (WebView) super.instantiateItem(container, position);
        // The load runs again each time this page is created anew.
        page.loadUrl(imageList.get(position));
        return page;
    }
}
