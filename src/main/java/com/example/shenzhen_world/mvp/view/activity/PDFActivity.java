/*
 * Shows the software licence and service agreement PDF from the app's assets, with a title-bar
 * back button that closes the screen. MyTool.LANGUAGE picks the file: "zh" loads the Chinese
 * document, and every other value loads xieyi.pdf. Both branches use the same viewer settings:
 * vertical swiping from the first page, pages fitted to the view's width with no gaps, and no page
 * snapping or fling.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

/**
 * 软件许可及服务协议activity
 */
public class PDFActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar before the layout is inflated.
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.view_pdf);
        RelativeLayout pdf_bar = findViewById(R.id.pdf_bar);
        // The back button is looked up inside pdf_bar, so the id resolves within this title bar.
        pdf_bar.findViewById(R.id.titlebar_back).setOnClickListener(v -> finish());
        /**
         * 展示PDF
         */
        PDFView pdfView = findViewById(R.id.pdf_web);
        // Calling equals on the literal means a null LANGUAGE raises no exception and falls
        // through to the else branch.
        if ("zh".equals(MyTool.LANGUAGE)){
            // The asset name must match the file under assets exactly, or nothing is shown.
            pdfView.fromAsset("《软件许可及服务协议》.pdf")//assets目录下的pdf文
                    .enableSwipe(true) // 是否允许翻页，默认是允许翻
                    .swipeHorizontal(false) // 是否横向滑动，默认未false
                    .defaultPage(0) // 设置默认显示第1页
                    .enableAntialiasing(true) // 是否在View上呈现图像，以便更好地渲染。可能会多使用一些内存
                    .spacing(0) // 以dp为单位设置页面之间的间隔
                    .autoSpacing(false)
                    // 是否将页面填充设置为相对于屏幕的间距
                    .pageFitPolicy(FitPolicy.WIDTH)
                    // 确定如何在屏幕上单独定位初始配置
                    .pageSnap(false)
                    // 存储下一页或前一页上的第一页
                    .pageFling(false)
                    // 如果启用了向页面投稿，则始终执行一次滑动。
                    .load();
        }else {
            // Any language other than "zh" gets this document, with the same settings as the
            // Chinese one.
            pdfView.fromAsset("xieyi.pdf")
                    .enableSwipe(true) // 是否允许翻页，默认是允许翻
                    .swipeHorizontal(false) // 是否横向滑动，默认未false
                    .defaultPage(0) // 设置默认显示第1页
                    .enableAntialiasing(true) // 是否在View上呈现图像，以便更好地渲染。可能会多使用一些内存
                    .spacing(0) // 以dp为单位设置页面之间的间隔
                    .autoSpacing(false)
                    // 是否将页面填充设置为相对于屏幕的间距
                    .pageFitPolicy(FitPolicy.WIDTH)
                    // 确定如何在屏幕上单独定位初始配置
                    .pageSnap(false)
                    // 存储下一页或前一页上的第一页
                    .pageFling(false)
                    // 如果启用了向页面投稿，则始终执行一次滑动。
                    .load();
        }

    }
}
