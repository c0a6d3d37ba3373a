/*
 * Settings screen: it shows the cache size and the version stored in preferences, links to the
 * service agreement and the privacy policy, and clears the cache on request. Both cache operations
 * use DataCleanManager with the application context. After clearing, the size is read again so the
 * label stays current. Any exception while reading the size is printed and the label keeps its
 * previous text. The agreement opens PDFActivity, and the privacy policy opens a web page whose
 * URL comes from a string resource.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.DataCleanManager;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;

/**
 * 设置界面
 */
public class SetActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mBar;
    private ImageView mBack;
    private TextView mTitle;
    /**
     * The same "shenzhen" preferences file, read here only for the "version" entry.
     */
    private SharedPreferences sp;
    private TextView mHc;
    private RelativeLayout mCleanHc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        MyTool.setStatusBarColor(this);
        if (sp == null) {
            sp = this.getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        }
        /**
         * 初始化数据
         */
        mBar = findViewById(R.id.set_bar);
        mBack = mBar.findViewById(R.id.titlebar_back);
        mTitle = mBar.findViewById(R.id.titlebar_title);
        mCleanHc = findViewById(R.id.set_hc_clean);
        mHc = findViewById(R.id.set_hc);
        mCleanHc.setOnClickListener(this);
        // getTotalCacheSize can throw. When it does, the stack trace is printed and the label
        // keeps its layout text.
        try {
            mHc.setText(DataCleanManager.getTotalCacheSize(this.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTitle.setText(getResources().getString(R.string.string_mine_set));
        mBack.setOnClickListener(this);
        /**
         * 获取控件
         */
        TextView fw = findViewById(R.id.set_fw);
        // setFlags replaces the paint's whole flag set, so this text is drawn with the underline
        // flag alone.
        fw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线
        fw.setOnClickListener(this);
        TextView ys = findViewById(R.id.set_ys);
        ys.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线
        ys.setOnClickListener(this);
        TextView version = findViewById(R.id.set_version);
        // Puts the stored "version" value into the string_version format, or "1" when nothing has
        // been saved.
        version.setText(String.format(getResources().getString(R.string.string_version), sp.getString("version","1")));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_back://返回按钮
                finish();
                break;
            case R.id.set_fw://服务协议
                startActivity(new Intent(SetActivity.this, PDFActivity.class));
                break;
            case R.id.set_ys://隐私政策
                // The privacy page URL is a string resource, opened with an empty title and the
                // flag set to true.
                JumpActivityRequest.jumpWebActivity(this,getResources().getString(R.string.string_url_ys),"",true);
                break;
            case R.id.set_hc_clean://清理缓存
                // Clears first, then recomputes, so the label shows the size left after cleaning.
                DataCleanManager.clearAllCache(this.getApplicationContext());
                try {
                    mHc.setText(DataCleanManager.getTotalCacheSize(this.getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
