/*
 * Shows a full-screen, swipeable preview of several images, with a "current / total" counter.
 * onCreate reads the "imgs" array and the selected "img" from the launching Intent.
 * createImageView builds one zoomable WebView per URL, and the WebViews and URLs go together to
 * ImgShowAdapter for the ViewPager. getImgPosition picks the starting page, and a page listener
 * keeps the counter text in step while the user swipes. Tapping the layout, the pager, the counter
 * or any image inside a page closes the screen. The image taps are routed from page JavaScript to
 * finishActivity.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.view.adapter.ImgShowAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 图片预览界面
 * </pre>
 */
public class ImgShowActivity extends Activity {


    /**
     * Every image URL, in display order. The Intent must supply this array, because
     * createImageView and both counter updates read its length.
     */
    private String[] imgs;
    /**
     * Matched against imgs by equals() to find the first page. A value that is null or not in the
     * array opens page 0.
     */
    private String img;  //当前页
    //定义ViewPager对象
    private ViewPager vp;
    //定义ViewPager适配器
    private ImgShowAdapter imgShowAdapter;
    //定义一个ArrayList来存放View
    private List<WebView> webList;
    private List<String> imageList;
    private TextView tv;

    /**arms框架*/
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColorBlack(this);
        setContentView(R.layout.activity_imgshow);
        RelativeLayout imageShow = findViewById(R.id.imgshow);
        vp = findViewById(R.id.imgshow_vp);
        tv = findViewById(R.id.imgshow_tv);

        // Three listeners are set, so a tap on the background, the pager or the counter all close
        // the preview.
        imageShow.setOnClickListener(v -> {
            finish();
        });
        vp.setOnClickListener(v -> {
            finish();
        });
        tv.setOnClickListener(v -> {
            finish();
        });

        //初始化数据
        Intent intent = getIntent();
        if(intent!=null){
            imgs = intent.getStringArrayExtra("imgs");
            img = intent.getStringExtra("img");

        }
        // The two lists must exist before the adapter is built. No URL is loaded into any WebView
        // here.
        createImageView(imgs);    //初始化界面
        imgShowAdapter = new ImgShowAdapter(webList, imageList);
        //给ViewPager配置适配器
        vp.setAdapter(imgShowAdapter);
        vp.setCurrentItem(getImgPosition(img)); //设置当前页Item
        // The counter is one-based. With imgs = {"a","b","c"} and img = "b", getImgPosition
        // returns 1, so the format receives "2" and "3".
        tv.setText(String.format(getResources().getString(R.string.string_imgshow_tv), String.valueOf(getImgPosition(img)+1),String.valueOf(imgs.length)));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Updated again on every page change, so swiping to index 2 of three shows "3" and
                // "3".
                tv.setText(String.format(getResources().getString(R.string.string_imgshow_tv), String.valueOf(position+1),String.valueOf(imgs.length)));
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Linear search returning the first matching index, or 0 when no element equals key (a null
     * key included).
     */
    private int getImgPosition(String key){
        for (int i = 0; i <imgs.length ; i++) {
            if(imgs[i].equals(key)){
                return i;
            }
        }
        return 0;
    }

    /**
     * Builds the WebViews and URLs at matching indexes, so webList.get(i) is the view meant for
     * imageList.get(i). Both lists are replaced on each call.
     */
    private void createImageView(String[] urls) {
        if(appComponent==null){
            appComponent = ArmsUtils.obtainAppComponentFromContext(this);
            imageLoader = appComponent.imageLoader();
        }
        webList = new ArrayList<>();
        imageList = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            WebView imageView = new WebView(this);//定义图片View
            imageView.setBackgroundColor(getResources().getColor(R.color.black));
            // Exposes this activity to page scripts as window.imagelistner. The script injected in
            // onPageFinished calls finishActivity through that name.
            imageView.addJavascriptInterface(this, "imagelistner");
            WebSettings settings = imageView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setBlockNetworkImage(false);
            settings.setJavaScriptEnabled(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
            settings.setUseWideViewPort(true);  //这个属性使webView 支持<Meta> viewport属性
            imageView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // cancel() stops the load that hit the certificate error. On API 21 and up,
                    // mixed HTTP content is then disallowed for this view.
                    handler.cancel();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs after every page load and sets an onclick handler on each img element,
                    // so tapping any picture calls back into finishActivity.
                    imageView.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "for(var i=0;i<objs.length;i++) " +
                            " {" +
                            "    objs[i].onclick=function()  " +
                            "    {  " +
                            "        window.imagelistner.finishActivity();  " +
                            "    }  " +
                            "}" +
                            "})()");
                }
            });
            imageList.add(urls[i]);
            webList.add(imageView);
        }
    }

    /**
     * The annotation is what lets page JavaScript call this method through the bridge object
     * registered above.
     */
    @JavascriptInterface
    public void finishActivity() {
        finish();
    }

}
