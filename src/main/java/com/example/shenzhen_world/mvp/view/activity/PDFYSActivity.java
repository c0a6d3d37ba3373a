package com.example.shenzhen_world.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

/**
 * 隐私政策activity
 */
public class PDFYSActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        // Uses the same view_pdf layout as PDFActivity, so the same pdf_bar and pdf_web ids must
        // exist.
        setContentView(R.layout.view_pdf);
        RelativeLayout pdf_bar = findViewById(R.id.pdf_bar);
        pdf_bar.findViewById(R.id.titlebar_back).setOnClickListener(v -> finish());
        /**
         * 展示PDF
         */
        PDFView pdfView = findViewById(R.id.pdf_web);
        // The one privacy policy document is shown in every language.
        // The asset name must match the file in assets exactly.
        pdfView.fromAsset("深国展APP隐私政策.pdf")//assets目录下的pdf文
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
