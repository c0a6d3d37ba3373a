package com.example.shenzhen_world.mvp.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 图片预览页：第 i 页是 webList.get(i)，加载 imageList.get(i) 的图片地址。
 */
public class ImgShowAdapter extends PagerAdapter {
    private final List<WebView> webList;
    private final List<String> imageList;

    public ImgShowAdapter(List<WebView> webList, List<String> imageList) {
        this.webList = webList;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return webList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WebView webView = webList.get(position);
        webView.loadUrl(imageList.get(position));
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
