/*
 * Opens a web page in an in-app WebView under a title bar that has a back button. The page address
 * comes from the Intent's "html" extra and the title from "title". The WebChromeClient moves a
 * progress bar and hides it at 100 percent. The WebViewClient keeps ordinary links inside the same
 * view, hands "tel" links to the system dialer and cancels loads that hit an SSL error. This
 * activity is also registered as the page's "imagelistner" JavaScript object.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;

/**
 * <pre>
 *     desc   : 加载网页界面
 * </pre>
 */
public class LoadUrlActivity extends AppCompatActivity {

    private final static String TAG = "WebViewActivity";

    private WebView web;
    private ProgressBar progressBar;
    private TextView mTitle;
    private RelativeLayout webBar;
    private String url;
    private boolean isUrl;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint({"SetTextI18n", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_web);

        webBar = findViewById(R.id.web_bar);
        mTitle = webBar.findViewById(R.id.titlebar_title);
        progressBar = findViewById(R.id.web_progressBar);

        webBar.findViewById(R.id.titlebar_back).setOnClickListener(v ->{
            finish();
        });

        Intent intent = getIntent();
        if(intent!=null){
            // Despite the key name, this value is passed to loadUrl as an address. Without an
            // Intent, url stays null.
            url = intent.getStringExtra("html");
            mTitle.setText(intent.getStringExtra("title"));
            isUrl = intent.getBooleanExtra("isUrl",false);
        }
        web = findViewById(R.id.web);

        web.setWebChromeClient(new WebChromeClient() {

            // Progress runs from 0 to 100. The bar is hidden once it reaches 100, and nothing in
            // this class shows it again for later loads.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        WebSettings settings = web.getSettings();

        settings.setDomStorageEnabled(true);
        // 开启数据库存储
        settings.setDatabaseEnabled(true);
        // 开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true); //设置页面自适应屏幕
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // The later setBlockNetworkImage(false) replaces this setting, so network images still
        // load with the page.
        settings.setBlockNetworkImage(true);//设置网页在加载的时候暂时不加载图片
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);  //这个属性使webView 支持<Meta> viewport属性
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setDefaultTextEncodingName("utf-8");

        // setMixedContentMode only exists from API 21, so the call is guarded by the SDK version
        // check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        web.getSettings().setBlockNetworkImage(false);

        // The load is requested before the JavaScript bridge and the WebViewClient are attached
        // below.
        web.loadUrl(url);

        web.addJavascriptInterface(this, "imagelistner");

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("LoadUrlActivity",url);
                //点击电话号码拨打电话
                if (url.startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    // NEW_TASK allows the dialer to start in its own task from this callback.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {//否则使用 WebView 加载页面
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that this method handled the URL in both
                // branches, including the loadUrl call for other links.
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() aborts the load that failed certificate validation. The page is never
                // shown with the error ignored.
                handler.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }


}
