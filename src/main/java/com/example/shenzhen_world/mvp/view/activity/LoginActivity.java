/*
 * Presents the login choices: WeChat, phone code, email and the license PDF. Each tap is routed in
 * onClick. The phone and email options and the PDF open other activities, while WeChat sends an
 * OAuth request through the shared MyApp.mWxApi. onResume reads the "islogin" flag from the
 * "shenzhen" preferences and closes this screen once it is true, so returning from a completed
 * login dismisses the chooser.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * <pre>
 *     desc   : 登录选择界面
 * </pre>
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "LoginActivity";

    private SharedPreferences sp;

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume: ");
        // onResume runs after onCreate on every return to the screen, so the preferences are
        // loaded lazily here rather than in onCreate.
        if(sp == null){
            sp = getSharedPreferences("shenzhen",MODE_PRIVATE);
        }
        if(sp.getBoolean("islogin",false)){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        LogUtils.d(TAG, "onCreate: LoginActivity");

        findViewById(R.id.login_wechat).setOnClickListener(this);
        findViewById(R.id.login_phone).setOnClickListener(this);
        findViewById(R.id.login_email).setOnClickListener(this);
        findViewById(R.id.login_agree).setOnClickListener(this);

        findViewById(R.id.login_xuke).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_wechat:
                wxLogin();
                break;
            case R.id.login_phone:
                startActivity(new Intent(LoginActivity.this, CodeLoginActivity.class));
                break;
            case R.id.login_email:
                startActivity(new Intent(LoginActivity.this, EmailLoginActivity.class));
                break;
            case R.id.login_xuke:
                startActivity(new Intent(LoginActivity.this, PDFActivity.class));
                break;
        }
    }

    /**
     * If WeChat is not installed, the user gets a toast and no request is sent. Otherwise a
     * SendAuth request asking for the snsapi_userinfo scope is built with fixed transaction and
     * state strings.
     */
    private void wxLogin() {
        if (!MyApp.mWxApi.isWXAppInstalled()) {
            //提醒用户没有安装微信客户端
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.transaction = "YOUR_WX_APP_ID";
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // This only sends the request and does not wait for an answer. This class does not process
        // the result.
        MyApp.mWxApi.sendReq(req);

    }

}
