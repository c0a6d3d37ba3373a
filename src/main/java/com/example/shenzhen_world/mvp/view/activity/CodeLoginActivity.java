/*
 * Runs login by phone number and SMS code. Tapping the get-code button checks the number with
 * MyTool.isMobile, stores it in phone, and starts a worker thread that POSTs it as JSON to
 * appSendCode. It also starts a 60-second countdown on the button. Tapping login POSTs phone, the
 * typed code and a fixed user_type to appCodeLogin, sending the stored session cookie. Both
 * threads report back only through loginHandler on the main thread. Its what=1 branch saves the
 * session id from the code request, and its what=2 branch saves the user profile and closes the
 * screen. So a code request must come before login, both to set phone and to obtain the cookie.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerCodeLoginComPonent;
import com.example.shenzhen_world.di.module.CodeLoginModule;
import com.example.shenzhen_world.mvp.contract.CodeLoginContract;
import com.example.shenzhen_world.mvp.model.entity.CodeLoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.example.shenzhen_world.mvp.presenter.CodeLoginPresenter;
import com.example.shenzhen_world.weight.CountDownTimerUtils;
import com.example.shenzhen_world.weight.CustomDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeLoginActivity extends BaseActivity<CodeLoginPresenter> implements View.OnClickListener, CodeLoginContract.CodeLoginView {
    private final String TAG = "CodeLoginActivity";

    /**
     * Input fields for the number and the received code; getCode is both the send-code button and
     * the view the countdown writes into.
     */
    private EditText et_phone, et_phoneCode;
    private TextView getCode;
    /**
     * Set only when a valid number is submitted for a code and read by both worker threads, so
     * login sends the number from the last code request even if the field was edited afterwards.
     */
    private String phone;

    /**
     * Preferences file "shenzhen"; it receives the session id and, after a successful login, the
     * user's profile keys and the islogin flag.
     */
    private SharedPreferences sp;
    private CustomDialog loadDialog;

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_dl_phone);
        // The dialog cannot be cancelled, so the user can't leave it while the login request runs.
        // It is dismissed in the what=2 and what=3 branches of loginHandler.
        if (null == loadDialog){
            loadDialog = new CustomDialog(this);
            loadDialog.setCancelable(false);
        }
        // Created once per activity instance; loginHandler uses it in both its what=1 and what=2
        // branches.
        if (null == sp){
            sp = getSharedPreferences("shenzhen",MODE_PRIVATE);
        }
        // Title and back button are looked up inside the header layout, so they resolve to that
        // header's own views.
        RelativeLayout relativeLayout = findViewById(R.id.login_phone_header);
        TextView title = relativeLayout.findViewById(R.id.titlebar_title);
        title.setText(getResources().getString(R.string.string_login_title));
        ImageView imageView = relativeLayout.findViewById(R.id.titlebar_back);
        imageView.setOnClickListener(this);
        et_phone = findViewById(R.id.login_phone);
        et_phoneCode = findViewById(R.id.login_phone_code);
        getCode = findViewById(R.id.login_phone_get);
        getCode.setOnClickListener(this);
        TextView tv_login = findViewById(R.id.phone_login);
        tv_login.setOnClickListener(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dl_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.login_phone_get:
              // Trimmed before the check and kept in the field for the later requests.
              phone =et_phone.getText().toString().trim();
                if (MyTool.isMobile(phone)){
                    sendCodeByPhone();
                    // The countdown starts as soon as the request thread is launched, whatever the
                    // request's outcome: 60000 ms in 1000 ms steps gives 60 ticks.
                    CountDownTimerUtils timerUtils = new CountDownTimerUtils(this,getCode,60000,1000);
                    timerUtils.start();
                }else {
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.phone_login:
                String pCode = et_phoneCode.getText().toString().trim();
                // Only emptiness is checked; the code's length and format are left to the server.
                if ("".equals(pCode)){
                    Toast.makeText(this,"验证码为空",Toast.LENGTH_SHORT).show();
                }else {
                    loginByPhone(pCode);
                }
                break;
            default:break;
        }
    }

    /**
     * 短信验证码登录
     */
    private void loginByPhone(String pCode){
        // Shown on the main thread before the worker starts; every path of the worker posts what=2
        // or what=3, and both branches dismiss the dialog.
        if (null!=loadDialog){
            loadDialog.show();
        }
        // Network I/O runs off the main thread because Android forbids it there; results come back
        // as messages so that views are only touched on the main thread.
        new Thread(() -> {
            try {
                //创建URL对象
                URL netUrl = new URL(MyTool.BASEURL + "api/v1/isup/app/appCodeLogin");
                //打开URL连接
                HttpURLConnection connection = (HttpURLConnection) netUrl.openConnection();
                //设置通用属性
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                // Sends the session id saved by the what=1 branch, so the login goes out under the
                // same session as the code request.
                connection.setRequestProperty("cookie",MyTool.LOGIN_SESSIONID);
                //建立连接
                connection.connect();

                //发过去内容
                JSONObject object = new JSONObject();
                object.put("phone", phone);
                object.put("code",pCode);
                // user_type is always sent as the string "1".
                object.put("user_type","1");
                LogUtils.d("CodeLogin",object.toString());
                //请求发送数据
                OutputStream outputStream = connection.getOutputStream();
                // getBytes() uses the platform default charset, which is UTF-8 on Android and so
                // matches the declared Content-Type.
                outputStream.write(object.toString().getBytes());
                outputStream.flush();
                outputStream.close();

                //请求返回数据
                StringBuilder result = new StringBuilder();
                // Only a 200 response is read. Any other status posts what=3.
                int code = connection.getResponseCode(); // 获取返回码
                LogUtils.d(TAG, "run: login" + code);
                if (code == HttpURLConnection.HTTP_OK) {//连接成功
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                        // A newline is added after each line; whitespace does not affect the JSON
                        // parse that follows.
                        result.append("\n");
                    }
                    Message msg = loginHandler.obtainMessage();
                    msg.what = 2;
                    // The JSON is parsed on the worker thread; if the body is not a JSON object,
                    // the JSONException is caught below and reported as what=3, the same as a
                    // connection failure.
                    msg.obj = new JSONObject(result.toString());
                    loginHandler.sendMessage(msg);
                    reader.close();
                }else {
                    loginHandler.sendEmptyMessage(3);
                }
                //关闭连接
                connection.disconnect();

                LogUtils.d(TAG, "RiskManagerResult: 登录时获取到的  应该与之前的保持一致");
                LogUtils.d("BaoFuPay", "RiskManagerResult:" + result);
            } catch (Exception e) {
                LogUtils.e("BaoFuPay", "RiskManager：" + e);
                loginHandler.sendEmptyMessage(3);
            }
        }).start();
    }

    //送验证码处理
    private void sendCodeByPhone(){
        // Requesting a code goes entirely through requestSmsCode().
        requestSmsCode();
    }


    /**
     * 请求发送短信验证码，并保存返回的cookie
     */
    private void requestSmsCode() {
        new Thread(() -> {
            try {
                //创建URL对象
                URL netUrl = new URL(MyTool.BASEURL + "api/v1/isup/app/appSendCode");
                //打开URL连接
                HttpURLConnection connection = (HttpURLConnection) netUrl.openConnection();
                //设置通用属性
                connection.setRequestMethod("POST");
                // Timeouts are 60 s here, against 30 s for the login request.
                connection.setConnectTimeout(60*1000);
                connection.setReadTimeout(60*1000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                // The first code request in a process without a stored session goes out with no
                // cookie header.
                if (MyTool.LOGIN_SESSIONID != null){
                    LogUtils.d(TAG,"发送验证码时重新设置sessionid");
                    connection.setRequestProperty("cookie",MyTool.LOGIN_SESSIONID);
                }
                //建立连接
                connection.connect();

                //发过去内容
                JSONObject object = new JSONObject();
                object.put("phone", phone);
                LogUtils.d(TAG, "riskManager: " + phone);
                //请求发送数据
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(object.toString().getBytes());
                outputStream.flush();
                outputStream.close();

                //请求返回数据
                StringBuilder result = new StringBuilder();

                int code = connection.getResponseCode(); // 获取返回码
                LogUtils.d(TAG, "run: code = " + code);
                if (code == HttpURLConnection.HTTP_OK) {//连接成功
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                        result.append("\n");
                    }
                    LogUtils.d(TAG, "riskManager: " + result);
                    reader.close();
                    //提取返回的cookie
                    String sID = connection.getHeaderField("Set-Cookie");
                    LogUtils.d(TAG, "run: set-cookie 获取到的");
                    // With no Set-Cookie the current session is kept; a header without ';' is
                    // kept whole.
                    String cookie = sID == null ? MyTool.LOGIN_SESSIONID : sID.split(";")[0];
                    // Example: a header "SID=abc; Path=/" yields "SID=abc", which is handed to the
                    // main thread in the message's Bundle under "sessionid".
                    Message msg = loginHandler.obtainMessage();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionid", cookie);
                    msg.setData(bundle);
                    loginHandler.sendMessage(msg);
                }else if (code == HttpURLConnection.HTTP_NOT_FOUND){
                    Message msg = loginHandler.obtainMessage();
                    msg.what = 4;
                    loginHandler.sendMessage(msg);
                }
                //关闭连接
                connection.disconnect();
                LogUtils.d("BaoFuPay", "RiskManagerResult:" + result);
            } catch (Exception e) {
                LogUtils.e("BaoFuPay", "RiskManager：" + e);
            }
        }).start();
    }

    // 1: 验证码发送成功  2: 登录返回  3: 链接失败  4: 发送失败
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that constructs it; this
            // field is initialized while the activity is built on the main thread, so every branch
            // runs there.
            switch (msg.what) {
                case 1: {
                    Toast.makeText(CodeLoginActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                    String cookie = msg.getData().getString("sessionid");
                    //将cookie保存到sharedpreference
                    SharedPreferences.Editor editor = sp.edit();
                    // The static field is updated first, so later requests in this process send
                    // the new cookie; the preference copy keeps it under "sessionid".
                    MyTool.LOGIN_SESSIONID = cookie;
                    editor.putString("sessionid", cookie);
                    // apply() queues the write asynchronously and commit() then writes the same
                    // edits synchronously on the main thread.
                    editor.apply();
                    editor.commit();
                    LogUtils.d(TAG,"handleMessage: >>>>>>>>>>>>>> 验证码发送成功后传来的");

                    break;
                }
                case 2: //验证码登录 短信验证码登录
                    JSONObject loginResult = (JSONObject) msg.obj;
                    boolean stored = false;
                    LogUtils.d(TAG, "handleMessage: code登录成功" + loginResult.toString());
                    try {
                        // A missing or JSON-null "code" skips all saving, leaving stored false, so
                        // the user sees "登录失败" and stays on the screen.
                        if (!loginResult.isNull("code")){
                            String code = loginResult.getString("code");
                            if ("success".equals(code)){
                                JSONObject data = loginResult.getJSONObject("data");
                                LogUtils.d(TAG, "handleMessage: login phone code success user msg=");
                                if (null != data){
                                    SharedPreferences.Editor editor = sp.edit();
                                    // getString throws when a key is missing, so a missing
                                    // username or id jumps to the catch before apply. Nothing is
                                    // saved and the login counts as failed.
                                    editor.putString("nickname", data.getString("username"));
                                    editor.putString("id", data.getString("id"));
                                    if (data.getString("phone") != null)
                                        editor.putString("phone", data.getString("phone"));// sp存储用户手机号
                                    if (data.getString("img") != null)
                                        editor.putString("img", data.getString("img"));// sp存储用户头像
                                    // The same server id is written under both "id" and "userid".
                                    editor.putString("userid", data.getString("id"));
                                    editor.putBoolean("islogin",true);
                                    editor.apply();
                                    editor.commit();
                                    stored = true;
                                }
                            }else {
                                LogUtils.d(TAG,"CodeLogin.Login.Fail");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Dismissed only if still showing, since this branch can be reached after the
                    // dialog is already gone.
                    if (loadDialog.isShowing()){
                        loadDialog.dismiss();
                    }
                    Toast.makeText(CodeLoginActivity.this,stored ? "登录成功" : "登录失败" ,Toast.LENGTH_SHORT).show();
                    // The screen closes only when the profile was actually saved.
                    if (stored) finish();

                    break;
                case 3:
                    // Connection failure from the login thread; the dialog is dismissed here
                    // because this message comes only from loginByPhone.
                    loadDialog.dismiss();
                    Toast.makeText(CodeLoginActivity.this,"链接失败",Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // Posted only for a 404 from the code request; the running countdown is not
                    // stopped.
                    Toast.makeText(CodeLoginActivity.this,"发送失败",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // the presenter into this activity through CodeLoginActivity_MembersInjector.
        DaggerCodeLoginComPonent
                .builder()
                .appComponent(appComponent)
                .codeLoginModule(new CodeLoginModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * The presenter's success callbacks only log, but a refused login says so. The screen's state
     * is driven by loginHandler.
     */
    @Override
    public void sendCodeSuccess(@NonNull CodeLoginEntity entity){
        if (null != entity) {
            LogUtils.d(TAG, "arms " + entity.getCode());
        }
    }

    @Override
    public void loginSuccess(@NonNull LoginSuccessEntity entity){
        // "success".equals also handles a null code, which counts as a refusal and shows the
        // failure toast.
        if (null != entity){
            LogUtils.d(TAG,entity.getCode() + " " + entity.getMsg());
            if (!"success".equals(entity.getCode())) {
                showMessage("登录失败");
            }
        }
    }
}
