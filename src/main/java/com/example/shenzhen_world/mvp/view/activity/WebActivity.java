/*
 * In-app browser driven by the intent extras "html", "title" and "isUrl". With isUrl true it loads
 * the string as an address and follows links in place. Otherwise it wraps the string in a small
 * HTML page with a viewport and image-fit head. In that mode it exposes itself to JavaScript as
 * "imagelistner" and, on each page finish, injects a script that routes every image tap to
 * openImage. openImage opens ImgShowActivity with all image sources parsed from the HTML plus the
 * tapped one. The chrome client drives the progress bar and swaps the page for a fullscreen video
 * container and back. The web client keeps navigation inside the app.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebActivity extends AppCompatActivity {
    private static final String TAG = "WebViewActivity";
    private RelativeLayout webBar;
    private WebView web;
    private String htmlOrUrl;
    private boolean isUrl;
    private TextView mTitle;
    /**
     * Prepended inside the html element only in HTML mode. It sets a device-width viewport, scales
     * images to the full width with auto height, and removes all default margins.
     */
    String html = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"> " +
            "<meta http-equlv=\"Content-Type\" content=\"text/html;charset=utf-8\">\n" +
            "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>";
    private FrameLayout videoView;
    private View customView;
    /**
     * Set to true on entering fullscreen video and cleared 800 ms after leaving it.
     */
    private boolean mIsShowVideo = false;
    private ProgressBar progressBar;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        web = findViewById(R.id.web);
        videoView = findViewById(R.id.web_video);

        webBar = findViewById(R.id.web_bar);
        mTitle = webBar.findViewById(R.id.titlebar_title);
        progressBar = findViewById(R.id.web_progressBar);
        // The title-bar back arrow walks back through the WebView history first and closes the
        // screen only when there is nothing left to go back to; the hit-test lookup is only
        // logged.
        webBar.findViewById(R.id.titlebar_back).setOnClickListener(view -> {
            WebView.HitTestResult hitTestResult = web.getHitTestResult();
            LogUtils.d("webhit",hitTestResult.getExtra() +"  " +hitTestResult.getType());
            if (web.canGoBack()) {
                web.goBack();// 返回前一个页面
            } else {
                finish();
            }
        });

        Intent intent = getIntent();
        // If the extras are missing, htmlOrUrl stays null and isUrl false, so the HTML branch is
        // taken.
        if (intent != null) {
            htmlOrUrl = intent.getStringExtra("html");
            mTitle.setText(intent.getStringExtra("title"));
            isUrl = intent.getBooleanExtra("isUrl", false);
        }

        //进度条
        web.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);//设置进度值
                // The bar is hidden once a load reaches 100 and is not made visible again in this
                // class, so later navigations show no bar.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            //播放网络视频时全屏会被调用的方法
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // The page is replaced by the container holding the video view. The bar is made
                // INVISIBLE rather than GONE, so it keeps its layout space.
                customView = view;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制转横屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
                web.setVisibility(View.GONE);
                webBar.setVisibility(View.INVISIBLE);
                videoView.setVisibility(View.VISIBLE);
                videoView.addView(view);
                mIsShowVideo = true;
                super.onShowCustomView(view, callback);
            }

            //视频播放退出全屏会被调用的
            @Override
            public void onHideCustomView() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);//恢复默认方向
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//恢复状态栏
                webBar.setVisibility(View.VISIBLE);
                web.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // Dropping the old fullscreen view keeps the container empty for the next
                // onShowCustomView.
                videoView.removeAllViews();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 需要延时做的事情
                        // 防止在结束全屏后，webview上的点击事件扔被响应
                        mIsShowVideo = false;
                    }
                }, 800);
                super.onHideCustomView();
            }
        });

        WebSettings settings = web.getSettings();
        // 启用 DOM 存储 API
        settings.setDomStorageEnabled(true);
        // 启用数据库
        settings.setDatabaseEnabled(true);
        // 启用应用缓存
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);//适配屏幕
        settings.setSupportZoom(true); //支持缩放，默认为true
        settings.setBuiltInZoomControls(false); //设置是否显示内置缩放控件
        // A later call to setBlockNetworkImage(false), made before any load, overrides this line,
        // so network images do load.
        settings.setBlockNetworkImage(true);//设置不显示图片
        settings.setAllowFileAccess(true);//设置允许在 WebView 使用 File 协议
        settings.setSaveFormData(true); //保存表单数据
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        // On API 21 and above, http resources inside an https page are refused.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        web.getSettings().setBlockNetworkImage(false);
        // Decides how htmlOrUrl is treated. The same flag later controls link handling, the
        // JavaScript interface and the script injection.
        if (isUrl) {
            Log.e(TAG, "http url: " + htmlOrUrl);
            web.loadUrl(htmlOrUrl);
        } else {
            // A null base URL makes the fragment's base "about:blank", so relative links and image
            // paths inside it have nothing to resolve against.
            web.loadDataWithBaseURL(null,
                    "<html>" + html + "<body>" + htmlOrUrl + "</body></html>",
                    "text/html",
                    "utf-8",
                    null);
        }

        //html中的图片点击事件（只接给应用自己的正文，网页不接）
        if (!isUrl) {
            // Registered only for HTML mode, matching the script injection in onPageFinished, so
            // pages opened by address get no bridge to this activity.
            web.addJavascriptInterface(this, "imagelistner");
        }

        //跳转到内置，不用默认浏览器
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("LoadUrlActivity", url);
                // Links starting with "tel" open the dialer with the number instead of loading.
                if (url.startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (isUrl) {
                    view.loadUrl(url);
                } else {
                    // 正文里的链接在新页面按网址打开，那里没有图片点击的接口
                    JumpActivityRequest.jumpWebActivity(WebActivity.this, url, mTitle.getText().toString(), true);
                }
                // Returning true means the WebView never navigates by itself; each branch above
                // has already handled the URL.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page with a certificate error, so such a page
                // stays unloaded.
                handler.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 为html内容中的图片注入点击事件
                if (!isUrl) {
                    // Sets an onclick on every img element present when the page finishes, calling
                    // openImage with that image's resolved src. Images added to the page later get
                    // no handler.
                    String imageClickScript = "javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\");" + " for(var i=0;i<objs.length;i++)  " +
                            "{    objs[i].onclick=function()      " +
                            "{          window" +
                            ".imagelistner.openImage(this.src);      }  }" +
                            "})()";
                    web.loadUrl(imageClickScript);
                }
            }
        });

        // Parses htmlOrUrl as HTML at startup; in URL mode this parses the address string itself,
        // which normally yields no images.
        LogUtils.d("WebView-Img",returnImageUrlsFromHtml(htmlOrUrl));
    }

    //点击图片放大效果
    @JavascriptInterface
    public void openImage(String img) {
        // Called from page JavaScript through the "imagelistner" name when an image is tapped.
        LogUtils.d("JavascriptInterface", "jinru" + "1223332" + img);
        Intent intent = new Intent();
        // The whole parsed list is re-computed from htmlOrUrl on each tap and may be null when
        // nothing matched, alongside the tapped src.
        intent.putExtra("imgs",returnImageUrlsFromHtml(htmlOrUrl));
        intent.putExtra("img", img);
        intent.setClass(this, ImgShowActivity.class);
        startActivity(intent);
    }

    //解析Html 获取src标签地址
    public String[] returnImageUrlsFromHtml(String htmlCode) {
        List<String> imageSrcList = new ArrayList<>();
        String patternImg = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        // Case-insensitive, so IMG, SRC and .PNG match as well.
        Pattern p_image = Pattern.compile(patternImg, Pattern.CASE_INSENSITIVE);
        Matcher m_image = p_image.matcher(htmlCode);
        while (m_image.find()) {
            String quote = m_image.group(1);
            // 没有引号时按空白截取地址
            String src = (quote == null || quote.trim().length() == 0) ? m_image.group(2).split("\\s+")[0] : m_image.group(2);
            imageSrcList.add(src);
        }
        // Copies the list into an array of the same size, keeping the order of appearance.
        String[] imgsrc_list = new String[imageSrcList.size()];
        int t = 0;
        for (String img : imageSrcList) {
            imgsrc_list[t] = img;
            t++;
        }
        int count = imgsrc_list.length;
        if (count == 0) {
            LogUtils.e("详情中未匹配到图片链接！！！");
        }
        // Returns null rather than an empty array when no image matched, so callers receive null
        // in that case.
        return count == 0 ? null : imgsrc_list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the WebView has history; otherwise default handling
        // finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            if (web.canGoBack()) {
                web.goBack();// 返回前一个页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
