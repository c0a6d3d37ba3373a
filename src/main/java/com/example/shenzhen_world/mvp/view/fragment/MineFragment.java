/*
 * Shows the user's profile on the "mine" screen and sends menu taps to other screens, or to the
 * login screen while no one is logged in. The login flag is kept in the "shenzhen" shared
 * preferences, and initView and setUserMsg copy it into MyTool.ISLOGIN. initData, onResume and
 * pull-to-refresh ask the presenter for user info with the stored "id". getUserInfoSuccess keeps
 * the non-empty fields and redraws through setUserMsg, which also closes the load dialog and the
 * refresh spinner. On resume, a logged-in user with no stored registration id has the device's
 * push registration id posted to the server in the background.
 */
package com.example.shenzhen_world.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerMineComponent;
import com.example.shenzhen_world.di.module.MineModule;
import com.example.shenzhen_world.mvp.contract.MineContract;
import com.example.shenzhen_world.mvp.model.entity.LoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.example.shenzhen_world.mvp.presenter.MinePresenter;
import com.example.shenzhen_world.mvp.view.activity.MineMsgActivity;
import com.example.shenzhen_world.mvp.view.activity.MyCarActivity;
import com.example.shenzhen_world.weight.CustomDialog;
import com.example.shenzhen_world.weight.CustomImageView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.io.IOException;
import java.util.Objects;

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
 * Acts as the MVP view. The presenter reports back through onSuccess, loginSuccess and
 * getUserInfoSuccess, and one onClick handles every view that registers this fragment as its
 * listener.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.MineView, View.OnClickListener {

    private TextView loginor, username, userPhone;
    private CustomImageView userImg;
    private PullToRefreshLayout mine_pull;
    private final String TAG = "MineFragment";
    /**
     * Stays true until the first onResume. That first resume then skips the redraw, because
     * initView has just drawn the view.
     */
    private Boolean isFirst = true;
    /**
     * Created by initView or onResume, whichever runs first. Nearly every path reads its
     * "islogin", "id" or "userid" key.
     */
    private SharedPreferences sp;
    /**
     * These hold the logged-in user's last non-empty values from the server. An empty image or
     * phone in a later response keeps the previous one; logging out forgets them.
     */
    private String imgUrl, phone, nickname;
    /**
     * Touches outside the dialog don't close it. It is shown while user info loads and closed in
     * setUserMsg, or in getUserInfoSuccess when the user is missing.
     */
    private CustomDialog loadDialog;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a MineModule that wraps this view and injects this fragment,
        // which fills mPresenter. Later calls still check mPresenter for null before using it.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater mInflater, ViewGroup mContainer, final Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, mContainer, false);
        // Preferences and dialog are created only when null, so a view inflated again reuses the
        // same objects.
        if (sp == null) {
            sp = Objects.requireNonNull(getActivity()).getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        }
        if (loadDialog == null) {
            loadDialog = new CustomDialog(getContext());
            loadDialog.setCanceledOnTouchOutside(false);
        }
        // The global flag is synced from storage before any listener is set, so taps and refreshes
        // see the stored login state.
        MyTool.ISLOGIN = sp.getBoolean("islogin", false);
        v.findViewById(R.id.mine_set).setOnClickListener(this);
        v.findViewById(R.id.mine_feedback).setOnClickListener(this);
        v.findViewById(R.id.mine_car).setOnClickListener(this);
        v.findViewById(R.id.mine_msg).setOnClickListener(this);
        v.findViewById(R.id.mine_kd).setOnClickListener(this);
        v.findViewById(R.id.mine_food).setOnClickListener(this);
        loginor = v.findViewById(R.id.mine_tv_login);
        loginor.setOnClickListener(this);
        mine_pull = v.findViewById(R.id.mine_pull);
        mine_pull.setCanLoadMore(false);    //是否可以加载更多
        mine_pull.setCanRefresh(true);        //是否可以刷新
        //设置刷新和加载更多监听
        mine_pull.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // On the logged-in path the dialog stays open until the reply reaches setUserMsg,
                // which closes both it and the spinner.
                loadDialog.show();
                if (MyTool.ISLOGIN) {
                    if (mPresenter != null) {
                        // With no stored id, the literal "id" is sent as the user id.
                        mPresenter.getUserInfo(sp.getString("id", "id"));
                    }
                } else {
                    // Nothing to fetch while logged out, so the spinner and dialog close at once.
                    mine_pull.finishRefresh();
                    loadDialog.dismiss();
                }
            }

            @Override
            public void loadMore() {

            }

        });
        userImg = v.findViewById(R.id.mine_userimg);
        userImg.setOnClickListener(this);
        username = v.findViewById(R.id.mine_username);
        userPhone = v.findViewById(R.id.mine_phonenumber);
        LogUtils.i(TAG, "initView: 1111" + MyTool.ISLOGIN);
        // First draw uses the fields as they stand. On a new fragment they are null, so a
        // logged-in user sees a blank name and the default avatar until the server replies.
        setUserMsg();
        return v;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a logged-in user triggers the fetch; its result arrives in getUserInfoSuccess.
        if (MyTool.ISLOGIN) {
            if (mPresenter != null) {
                mPresenter.getUserInfo(sp.getString("id", "id"));
            }
            LogUtils.d(TAG, "initData: " + sp.getString("id", "id"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume: ");
        // Later resumes, such as coming back from the login or settings screen, redraw from
        // storage. The dialog shown here is closed by setUserMsg in the same call, because it is
        // already showing.
        if (isFirst) {
            isFirst = false;
        } else {
            loadDialog.show();
            setUserMsg();
        }
        // Covers a resume that reaches this point before sp has been set.
        if (null == sp) {
            sp = Objects.requireNonNull(getActivity()).getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        }
        if (sp.getBoolean("islogin", false)) {
            // The default is the text "null", so a missing key and a stored "null" both lead to a
            // new registration post.
            String storedRegistrationId = sp.getString("registration_id", "null");
            if (null == storedRegistrationId || "null".equals(storedRegistrationId)) {

                JSONObject registrationInfo = new JSONObject();

                // JPush's registration id for this device, read from the application context.
                String registrationID = JPushInterface.getRegistrationID(Objects.requireNonNull(getContext()).getApplicationContext());
                LogUtils.d(TAG, "onResume: mine.login.jpush.registrationID:" + registrationID);

                try {
                    registrationInfo.put("registration_id", registrationID);
                    // The token comes from the "userid" key with fallback "1", which is a
                    // different key from the "id" used for user info.
                    registrationInfo.put("user_token", sp.getString("userid", "1"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LogUtils.i(TAG, registrationInfo.toString());

                // A fresh client is built per call. enqueue runs the request off the main thread,
                // which is why both callbacks only log and touch no views.
                OkHttpClient client = new OkHttpClient();
                MediaType JSON = MediaType.parse("application/json");
                RequestBody registrationBody = RequestBody.create(JSON, registrationInfo.toString());
                final Request request = new Request.Builder().url(MyTool.BASEURL + "api/v1/isup/app/updateRegistrationId").post(registrationBody).build();
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, "onFailure: " + e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        RequestBody body = request.body();
                        // string() reads the whole response body once; requireNonNull throws if
                        // the response has no body.
                        String jsonString = Objects.requireNonNull(response.body()).string();
                        LogUtils.i(TAG, "onResponse: " + jsonString);
                        // This reads the request's own body, which post() set, so the response is
                        // parsed whenever one arrives. A missing "code" field raises a
                        // JSONException, which is caught.
                        if (null != body) {
                            try {
                                JSONObject jiguang = new JSONObject(jsonString);
                                LogUtils.i(TAG, "onResponse: jiguang" + jiguang.getString("code"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            }
            LogUtils.d(TAG, "onCreate: LoginActivity");
            // User info is fetched on every logged-in resume, whether or not the registration post
            // ran.
            if (null != mPresenter) {
                mPresenter.getUserInfo(sp.getString("id", "id"));
            }

        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSuccess(LoginEntity loginEntity) {
        if (null != loginEntity) {
            if ("success".equals(loginEntity.getCode())) {
                LogUtils.e("YHD", "onSuccess: " + loginEntity.getCode());
                Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();

                String url = MyTool.BASEURL + "api/queryUserInfoByApp?id=" + sp.getString("id", "id");

                OkHttpClient client = new OkHttpClient();
                final okhttp3.Request request = new Request.Builder().url(url).build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.d("yhdlogin", "onFailure: ");
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) throws IOException {
                        // The reply is only logged. A body that isn't JSON is caught here, while
                        // an IOException from string() goes back to OkHttp.
                        try {
                            LogUtils.e("yhdlogin", "onResponse: ");
                            JSONObject obj = new JSONObject(Objects.requireNonNull(response.body()).string());
                            LogUtils.e("yhdlogin", "onResponse: " + obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Toast.makeText(mContext, "发送失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "连接超时", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loginSuccess(LoginSuccessEntity loginSuccessEntity) {
        if (null != loginSuccessEntity) {
            LogUtils.e("YHD", "loginSuccess: 登录成功");
        }
    }

    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        LogUtils.d(TAG, "getUserInfoSuccess: 获取用户信息");
        if (null != userEntity) {
            LogUtils.d(TAG, "getUserInfoSuccess: 获取用户信息成功");
            LogUtils.d(TAG, "getUserInfoSuccess: " + userEntity.toString());
            UserEntity.UserInfo user = userEntity.getUser();
            if (null != user) {
                if (null != user.getImg() && !"".equals(user.getImg())) {
                    imgUrl = user.getImg();
                }
                // An empty nickname falls back to the account name. For example, nickname "" with
                // username "abc" shows "abc", even if an earlier reply had a nickname.
                if (null != user.getNickname() && !"".equals(user.getNickname())) {
                    nickname = user.getNickname();
                } else {
                    nickname = user.getUsername();
                }
                if (null != user.getPhone() && !"".equals(user.getPhone())) {
                    phone = user.getPhone();
                }
                setUserMsg();
            } else {
                // setUserMsg isn't reached on this path, so the spinner and dialog are closed here
                // directly.
                LogUtils.d(TAG, "getUserInfoSuccess: 获取用户信息失败");
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                mine_pull.finishRefresh();
                loadDialog.dismiss();
            }
        }
        LogUtils.d(TAG, "getUserInfoSuccess: 获取用户信息2");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_right:
                // Sets the global flag without touching the stored one. The next setUserMsg reads
                // the stored flag again, which resets it.
                MyTool.ISLOGIN = true;
                if (null != mPresenter) {
                    mPresenter.getValidCode("13000000000", 1, "13000000000", "111111");
                }
                break;
            case R.id.mine_tv_login:
                // The login prompt always opens the login screen, whatever the flag says.
                JumpActivityRequest.jumpLoginActivity(getContext());
                break;
            case R.id.mine_userimg:
                // Checks the stored flag instead of the global one, and does nothing when logged
                // in.
                if (!sp.getBoolean("islogin", false)) {
                    JumpActivityRequest.jumpLoginActivity(mContext);
                }
                break;
            case R.id.mine_set:
                // Each menu entry below follows one rule: open its screen when logged in,
                // otherwise open the login screen.
                if (MyTool.ISLOGIN) {
                    JumpActivityRequest.jumpSetActivity(getContext());
                } else {
                    JumpActivityRequest.jumpLoginActivity(getContext());
                }
                break;
            case R.id.mine_feedback:
                if (MyTool.ISLOGIN) {
                    JumpActivityRequest.jumpHotIssuesActivity(getContext());
                } else {
                    JumpActivityRequest.jumpLoginActivity(getContext());
                }
                break;
            case R.id.mine_food:
                if (MyTool.ISLOGIN) {
                    JumpActivityRequest.jumpOrderActivity(getContext());
                } else {
                    JumpActivityRequest.jumpLoginActivity(getContext());
                }
                break;
            case R.id.mine_car:
                if (MyTool.ISLOGIN) {
                    Intent intent = new Intent(getContext(), MyCarActivity.class);
                    startActivity(intent);
                } else {
                    JumpActivityRequest.jumpLoginActivity(getContext());
                }
                break;
            case R.id.mine_msg:
                if (MyTool.ISLOGIN) {
                    Intent intent = new Intent(getActivity(), MineMsgActivity.class);
                    startActivity(intent);
                } else {
                    JumpActivityRequest.jumpLoginActivity(getContext());
                }
                break;
            case R.id.mine_kd:
                if (MyTool.ISLOGIN) {
                    JumpActivityRequest.jumpKdActivity(getContext());
                } else {
                    JumpActivityRequest.jumpLoginActivity(getContext());
                }
                break;
            default:
                break;
        }
    }

    private void setUserMsg() {
        // Reads storage again on each call, so a login or logout done on another screen shows up
        // on the next redraw.
        MyTool.ISLOGIN = sp.getBoolean("islogin", false);
        if (MyTool.ISLOGIN) {
            LogUtils.d(TAG, "initView: ");
            if (username != null) {
                LogUtils.d(TAG, "initView: " + sp.getString("nickname", "1"));
                username.setVisibility(View.VISIBLE);
                // nickname is null until a reply arrives, which leaves the name empty.
                username.setText(nickname);
                loginor.setVisibility(View.GONE);
            }
            if (userImg != null) {
                LogUtils.d(TAG, "initView: " + sp.getString("img", "1"));
                // An image URL from the server is loaded with Glide, circle-cropped into the
                // avatar; without one the default drawable is used.
                if (null != imgUrl && !"".equals(imgUrl)) {
                    Glide.with(Objects.requireNonNull(getContext()))
                            .load(imgUrl) //加载的图片
                            .circleCrop() // 修改为圆形ImageView
                            .into(userImg); //加载的目标控件
                } else {
                    userImg.setImageResource(R.drawable.ic_mine_def);
                }

            }
            if (userPhone != null) {
                if (null != phone && !"".equals(phone)) {
                    userPhone.setVisibility(View.VISIBLE);
                    // 隐藏第 4 到第 7 位数字
                    phone = phone.substring(0, 3) + "****" + phone.substring(7);
                    // The masked number fills the placeholder in the phone-number string resource.
                    userPhone.setText(String.format(getResources().getString(R.string.string_mine_phonenumber), phone));
                }

            }

            String phone_name = Objects.requireNonNull(username).getText().toString().trim();
            // An empty name is only logged; the view is left as it is.
            if ("".equals(phone_name)) {
                LogUtils.d(TAG, "获取用户信息失败");
            }
        } else {
            loginor.setVisibility(View.VISIBLE);
            username.setVisibility(View.GONE);
            userPhone.setVisibility(View.GONE);
            userImg.setImageResource(R.drawable.ic_mine_def);
            // Forgets the server values, so logging in as another user doesn't show the old avatar
            // or phone.
            imgUrl = phone = nickname = null;
        }
        // Only closes when the dialog is open. Every path that starts a refresh shows the dialog,
        // so the spinner ends together with it.
        if (loadDialog.isShowing()){
            mine_pull.finishRefresh();
            loadDialog.dismiss();
        }
    }
}
