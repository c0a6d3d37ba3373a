/*
 * Runs a login screen that uses an email verification code. Tapping the get-code button saves the
 * trimmed email, checks it, starts a 60-second countdown on the button and starts requestMailCode
 * on a background thread. That thread reports the session cookie back through loginHandler.
 * Tapping login sends the email, the typed code and the saved cookie through loginByEmail, and
 * loginHandler handles the reply. The two threads and the UI share the email field, the "shenzhen"
 * preferences and MyTool.LOGIN_SESSIONID. Login relies on the email saved by an earlier get-code
 * tap.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.app.Activity;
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

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.weight.CountDownTimerUtils;
import com.example.shenzhen_world.weight.CustomDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮箱验证码登录
 */

public class EmailLoginActivity extends Activity implements View.OnClickListener {

    private final String TAG="EmailLoginActivity";
    private EditText et_email;
    private EditText et_emailCode;
    private TextView getCode;
    /**
     * Both background threads read this when they build their JSON bodies. It is written before
     * the validity check, so it can hold an invalid address.
     */
    private String email;
    /**
     * loginByEmail shows this dialog, and loginHandler cases 2 and 3 dismiss it. The code request
     * never shows it.
     */
    private CustomDialog loadDialog;

    /**
     * This is the same "shenzhen" preferences file that FeedBackActivity reads its "id" from.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_dl_email);
        // The fields start null on each new instance, so each activity creates one dialog and
        // opens the preferences once.
        if (loadDialog == null) {
            loadDialog = new CustomDialog(this);
            // Because the dialog is not cancelable, back cannot close it. Only the handler's
            // result cases remove it.
            loadDialog.setCancelable(false);
        }
        if (sp == null) {
            sp = getSharedPreferences("shenzhen", MODE_PRIVATE);
        }
        RelativeLayout bar = findViewById(R.id.login_email_header);
        //标题
        TextView titlebarTitle = bar.findViewById(R.id.titlebar_title);
        titlebarTitle.setText(getResources().getString(R.string.string_login_title));
        ImageView back = bar.findViewById(R.id.titlebar_back);
        back.setOnClickListener(this);
        et_email = findViewById(R.id.login_email);
        et_emailCode = findViewById(R.id.login_email_code);
        getCode = findViewById(R.id.login_email_get);
        getCode.setOnClickListener(this);
        TextView emailLogin = findViewById(R.id.email_login);
        emailLogin.setOnClickListener(this);


    }

    /**
     * Runs the login request off the main thread. An HTTP 200 response that parses as a JSON
     * object posts a message (what = 2) to loginHandler. Other statuses and exceptions post
     * what = 3.
     */
    private void loginByEmail(String code) {
        if (loadDialog != null) {
            loadDialog.show();
        }
        new Thread(() -> {
            try {
                URL url = new URL(MyTool.BASEURL + "api/v1/isup/app/appMailLogin");
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setConnectTimeout(30000);
                con.setReadTimeout(30000);
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setUseCaches(false);//忽略缓存
                con.setInstanceFollowRedirects(true);//设置是否读取redirect
                // This is the cookie that loginHandler case 1 saved after a code request. Without
                // one, the login goes out with no cookie.
                if (MyTool.LOGIN_SESSIONID != null) {
                    con.setRequestProperty("cookie", MyTool.LOGIN_SESSIONID);
                }
                con.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                con.connect();

                JSONObject send = new JSONObject();
                send.put("mailbox", email);
                send.put("code", code);
                send.put("user_type", "1");
                OutputStream out = con.getOutputStream();
                // getBytes() uses the platform default charset, which on Android is UTF-8 and
                // matches the Content-Type header.
                out.write(send.toString().getBytes());
                out.flush();
                out.close();

                StringBuilder sb = new StringBuilder();
                // getResponseCode blocks this worker thread until the server replies or the
                // 30-second read timeout throws into the catch.
                int HttpResult = con.getResponseCode();
                LogUtils.d(TAG, "run: login" + HttpResult);
                if (HttpResult == HttpURLConnection.HTTP_OK) {
                    // The body is read only on a 200 response. Rejoining the lines with '\n' does
                    // not affect parsing, because JSON treats newlines as whitespace.
                    BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String line ;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                        sb.append("\n");
                    }
                    LogUtils.d(TAG, "msg:"+sb);

                    // Throws JSONException if the body is not a JSON object. The catch below
                    // then posts what = 3.
                    JSONObject object = new JSONObject(sb.toString());
                    // The message goes through loginHandler, so parsing and UI work move from this
                    // worker thread to the handler's thread.
                    Message message = loginHandler.obtainMessage();
                    message.what = 2;
                    message.obj = object;
                    loginHandler.sendMessage(message);

                    br.close();

                } else {
                    loginHandler.sendEmptyMessage(3);
                }
                con.disconnect();
            } catch (Exception e) {
                LogUtils.e("BaoFuPay", "RiskManager：" + e);
                loginHandler.sendEmptyMessage(3);
            }
        }).start();
    }

    /**
     * 发送验证码
     */
    private void sendCodeByEmail() {
        // It only delegates. The network work and the result messages come from requestMailCode.
        requestMailCode();
    }

    /**
     * A 200 response posts what = 1 with the session id, and a 404 posts what = 4. Other statuses
     * and exceptions post nothing, so no toast appears, and the countdown already started by
     * onClick keeps running.
     */
    private void requestMailCode() {
        new Thread(() -> {
            try {
                URL url = new URL(MyTool.BASEURL + "api/v1/isup/app/setMailBox");
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setConnectTimeout(30000);
                con.setReadTimeout(30000);
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setUseCaches(false);
                con.setInstanceFollowRedirects(true);
                con.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                if (MyTool.LOGIN_SESSIONID != null) {
                    con.setRequestProperty("Cookie", MyTool.LOGIN_SESSIONID);
                }
                con.connect();

                JSONObject paramsEntity = new JSONObject();
                paramsEntity.put("mailbox", email);

                OutputStream out = con.getOutputStream();
                out.write(paramsEntity.toString().getBytes());
                out.flush();
                out.close();


                StringBuilder sb = new StringBuilder();
                int HttpResult = con.getResponseCode();
                LogUtils.d(TAG, "run: code = " + HttpResult);
                if (HttpResult == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String line ;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                        sb.append("\n");
                    }
                    br.close();
                    // When the server sets several cookies, getHeaderField returns only the last
                    // Set-Cookie value.
                    String cookieValue = con.getHeaderField("Set-Cookie");
                    // Keeps only the name=value part before the first ';'. For example,
                    // "SID=abc123; Path=/; HttpOnly" becomes "SID=abc123". A header without ';'
                    // is kept whole; a missing header keeps the current session.
                    String sessionid = cookieValue == null ? MyTool.LOGIN_SESSIONID : cookieValue.split(";")[0];

                    LogUtils.d(TAG, "sessionid received");

                    LogUtils.d(TAG, "sessionid received");
                    // The session id travels in the Bundle data, not in obj, and case 1 reads it
                    // back under the key "sessionid".
                    Message message = loginHandler.obtainMessage();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionid", sessionid);
                    message.setData(bundle);
                    loginHandler.sendMessage(message);

                    LogUtils.d(TAG, "run: set-cookie received");


                } else if (HttpResult == HttpURLConnection.HTTP_NOT_FOUND) {
                    Message message = loginHandler.obtainMessage();
                    message.what = 4;
                    loginHandler.sendMessage(message);
                }
                con.disconnect();
                // sb holds the body only after a 200 response, so for other statuses this logs an
                // empty string.
                LogUtils.d("BaoFuPay", "RiskManagerResult:" + sb);
            } catch (Exception e) {
                LogUtils.e("BaoFuPay", "RiskManager：" + e);
            }
        }).start();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.login_email_get:
                // The only place email is set. loginByEmail reuses this value.
                email = et_email.getText().toString().trim();
                //发送验证码
                if (MyTool.isEmail(email)) {
                    sendCodeByEmail();
                    //开始计时
                    CountDownTimerUtils timer = new CountDownTimerUtils(this, getCode, 60000, 1000);
                    timer.start();
                } else {
                    Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.email_login:
                // Only an empty code is rejected here. Any other text, of any length, goes to the
                // server.
                String code = et_emailCode.getText().toString().trim();
                if ("".equals(code)) {
                    Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
                } else {
                    //邮箱登录
                    loginByEmail(code);
                }
                break;
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so every case below can touch views. Case 1 saves the session, case 2 handles the
     * login reply, case 3 handles a failed login connection, and case 4 handles a 404 on the code
     * request.
     */
    Handler loginHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(EmailLoginActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    Bundle data = msg.getData();
                    // The session is written to preferences and then to MyTool.LOGIN_SESSIONID,
                    // which loginByEmail reads for its cookie header. apply() queues the write,
                    // and commit() writes the same values synchronously.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("sessionid", data.getString("sessionid"));
                    editor.apply();
                    editor.commit();
                    MyTool.LOGIN_SESSIONID = data.getString("sessionid");
                    break;
                case 2:
                    //登陆结果
                    JSONObject obj = (JSONObject) msg.obj;
                    boolean stored = false;
                    try {
                        // isNull is true for a missing key or a JSON null. In either case stored
                        // stays false and the failure toast shows.
                        if (!obj.isNull("code")) {

                            String code = obj.getString("code");
                            if ("success".equals(code)) {
                                // getJSONObject throws if "data" is absent or is not an object.
                                // The catch below logs it and leaves stored false.
                                JSONObject data1 = obj.getJSONObject("data");
                                LogUtils.d(TAG, "handleMessage: login email code success user msg=");
                                if (data1 != null) {
                                    SharedPreferences.Editor edit = sp.edit();
                                    LogUtils.d(TAG, "emailLogin:1");
                                    // A missing "username" or "id" throws before apply(), so none
                                    // of these edits are saved and the login counts as failed.
                                    edit.putString("nickname", data1.getString("username"));
                                    LogUtils.d(TAG, "emailLogin:1");
                                    edit.putString("id",data1.getString("id"));
                                    LogUtils.d(TAG, "emailLogin:1");
                                    // The same server id is stored under both "id" and "userid".
                                    // FeedBackActivity sends the "id" value with each feedback.
                                    edit.putString("userid",data1.getString("id"));
                                    edit.putBoolean("islogin", true);
                                    edit.apply();
                                    edit.commit();
                                    stored = true;
                                }else {
                                    LogUtils.d(TAG, "handleMessage: login email code success user object=null");
                                }
                            }else {
                                LogUtils.d(TAG, "EmailLogin.Login.Fail");
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Reached for every login response. The activity finishes only once the user
                    // was stored.
                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    Toast.makeText(EmailLoginActivity.this, stored ? "登录成功" : "登录失败", Toast.LENGTH_SHORT).show();
                    if (stored) finish();
                    break;
                case 3:
                    // Case 3 comes only from loginByEmail, which showed the dialog, so it is
                    // dismissed here without a check.
                    loadDialog.dismiss();
                    Toast.makeText(EmailLoginActivity.this, "链接失败", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // Case 4 follows a 404 from setMailBox. The countdown started in onClick is
                    // not stopped.
                    Toast.makeText(EmailLoginActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        ;
    };
}
