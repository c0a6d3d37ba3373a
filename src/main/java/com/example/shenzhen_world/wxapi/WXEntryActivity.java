/*
 * Receives the WeChat SDK's reply after a login, share or mini-program launch started elsewhere in
 * the app, reports the outcome and closes itself. onCreate hands the launching intent to the
 * shared API object in MyApp, which calls back onResp. A successful login sends the returned code
 * to the app's server with OkHttp, and the asynchronous reply stores the user's fields in the
 * "shenzhen" preferences and sets islogin before the activity finishes. Cancel, denial and unknown
 * error codes show a toast and finish at once.
 */
package com.example.shenzhen_world.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.example.shenzhen_world.app.MyApp;
import com.example.shenzhen_world.app.utils.MyTool;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个包名是微信指定的
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private final String TAG = "WXEntryActivity";
    /**
     * Compared with resp.getType() in onResp to tell a login reply from a share reply; other types
     * get no message of their own.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    private String url ="http://10.0.2.62:8885/wxApplet/appCodeAccessToken";
    /**
     * Opened in onCreate and written later from the OkHttp callback thread, so onCreate must have
     * run before any login reply is handled.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sp = this.getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        // handleIntent parses the intent and calls onReq or onResp on this activity; without it
        // none of the reply handling below would run.
        MyApp.mWxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";

        int type = resp.getType();
        //小程序
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            Log.d(TAG, "onResp: "+extraData);
            this.finish();
        }


        // errCode picks the user-visible outcome; for example a cancelled share (type 2 with
        // ERR_USER_CANCEL) shows the cancel-share text and then finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if(type == RETURN_MSG_TYPE_LOGIN){
                    //用户换取access_token的code，仅在ErrCode为0时有效
                    String code = ((SendAuth.Resp) resp).code;
                    Log.i(TAG, "code:------> received");
                    //可以在这里添加获取用户信息的代码
                    if(!"".equals(code)){
                        // The login path does not finish here; the activity closes once the
                        // server reply parses or the request fails.
                        getUserInfo(code);
                    }
                }else  if(type == RETURN_MSG_TYPE_SHARE){
                    Log.i(TAG, "微信分享成功");
                    result = "微信分享成功";
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                    this.finish();
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if(type == RETURN_MSG_TYPE_LOGIN){
                    result = "取消了微信登录";
                }else if(type == RETURN_MSG_TYPE_SHARE){
                    result = "取消了微信分享";
                }
                // When the type is neither login nor share, result is still empty here, so the
                // toast shows an empty string.
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "拒绝授权微信登录";
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            default:
                Toast.makeText(this, "default", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
        }
    }

    /**
     * Sends the code with user_type "1" as a JSON body to MyTool.BASEURL plus the
     * appCodeAccessToken path; enqueue returns at once and both callbacks run on an OkHttp worker
     * thread.
     */
    private void getUserInfo(String code) {
        JSONObject jsonObjectparams = new JSONObject();

        try {
            jsonObjectparams.put("code",code);
            jsonObjectparams.put("user_type","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObjectparams.toString());
        Request request = new Request.Builder()
                .url(MyTool.BASEURL+"api/v1/isup/wxApplet/appCodeAccessToken")
                .post(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG,"onFailure: "+e.toString());
                // Toasts and finish belong on the main thread, so the failure path posts them with
                // runOnUiThread.
                runOnUiThread(() -> {
                    Toast.makeText(WXEntryActivity.this, "链接失败", Toast.LENGTH_SHORT).show();
                    WXEntryActivity.this.finish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String jsonString = response.body().string();
                Log.i(TAG,"onResponse: "+jsonString);
                //登录
                if(jsonString!=null&&!"".equals(jsonString)){
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        Log.i(TAG,"onResponse: "+jsonObject.getString("code"));
                        // Preferences change only when the reply has a non-null user object; each
                        // field is stored only when present and non-empty, so a missing field
                        // keeps any value saved earlier.
                        if(!jsonObject.isNull("user")){
                            JSONObject userjsob = jsonObject.getJSONObject("user");
                            SharedPreferences.Editor editor = sp.edit();
                            if(!userjsob.isNull("app_wx_openid")&&!"".equals(userjsob.getString("app_wx_openid"))){
                                editor.putString("app_wx_openid",userjsob.getString("app_wx_openid"));
                            }

                            if(!userjsob.isNull("id")&&!"".equals(userjsob.getString("id"))){
                                editor.putString("id",userjsob.getString("id"));
                            }

                            // The same id is stored a second time under the key userid, so code
                            // reading either key gets the same value.
                            if(!userjsob.isNull("id")&&!"".equals(userjsob.getString("id"))){
                                editor.putString("userid",userjsob.getString("id"));
                            }

                            if(!userjsob.isNull("phone")&&!"".equals(userjsob.getString("phone"))){
                                editor.putString("phone",userjsob.getString("phone"));
                            }
                            editor.putBoolean("islogin",true);
                            // commit writes synchronously and returns only once the values are
                            // saved; this runs on the worker thread, so the main thread does not
                            // wait.
                            editor.commit();
                            Log.d(TAG, "onResponse: 11111");
                        }
                        WXEntryActivity.this.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
