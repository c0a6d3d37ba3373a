package com.example.shenzhen_world.mvp.view.adapter;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页：第 i 页是 webList.get(i)，加载 imageList.get(i) 的图片地址。
 */
public class ImgShowAdapter extends DataPageAdapter {
    private final List<WebView> webList;
    private final List<String> imageList;

    public ImgShowAdapter(List<WebView> webList, List<String> imageList) {
        super(new ArrayList<>(webList));
        this.webList = webList;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        webList.get(position).loadUrl(imageList.get(position));
        return super.instantiateItem(container, position);
    }
}
