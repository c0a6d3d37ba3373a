/*
 * Lets the signed-in user view and edit a profile. initData reads the stored user id from the
 * "shenzhen" preferences and asks the presenter for the user, and getUserSuccess fills the avatar,
 * name, gender and phone views. Gender is picked in a full-screen popup with a two-item wheel of
 * the male and female strings. Saving writes nickname, sex and phone to the preferences and sends
 * them to the presenter; logging out clears the stored login keys. findView must run first, since
 * it opens sp and builds the popup that onClick and onKeyDown use.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerMineMsgCompoent;
import com.example.shenzhen_world.di.module.MineMsgModule;
import com.example.shenzhen_world.mvp.contract.MineMsgContract;
import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.example.shenzhen_world.mvp.presenter.MineMsgPresenter;
import com.example.shenzhen_world.weight.AuthorizationPopupWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MineMsgActivity extends BaseActivity<MineMsgPresenter> implements MineMsgContract.MineMsgView, View.OnClickListener {
    private final String TAG = "MineMsgActivity";
    private TextView mSex;
    private AuthorizationPopupWindow authorizationPopupWindow;
    /**
     * Holds the server's sex value after getUserSuccess and is set again to "1" or "2" from the
     * gender label on save.
     */
    private String sex;
    private View popupView;
    private WheelView<String> wheelView;
    private ImageView mUserImg;
    private EditText mUsername;
    private EditText mPhoneNumber;
    /**
     * Opened in findView; read for "id" and written on save and on logout.
     */
    private SharedPreferences sp;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMineMsgCompoent
                .builder()
                .appComponent(appComponent)
                .mineMsgModule(new MineMsgModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        return R.layout.activity_mine_msg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findView();
        // With no stored id, the literal default "id" is logged and sent to the presenter.
        LogUtils.d(TAG, sp.getString("id", "id"));
        Objects.requireNonNull(mPresenter).getUserInfo(sp.getString("id", "id"));
    }

    private void findView() {
        sp = getSharedPreferences("shenzhen", MODE_PRIVATE);
        RelativeLayout mBar = findViewById(R.id.mine_msg_bar);
        mBar.findViewById(R.id.titlebar_back).setOnClickListener(this);
        TextView mTitle = mBar.findViewById(R.id.titlebar_title);
        mTitle.setText(getResources().getString(R.string.string_mine_msg));
        // The wheel lists male then female, and confirm copies the selected string to the gender
        // label, so save maps it back by comparing with the male string.
        List<String> wheelData = new ArrayList<>();
        wheelData.add(getResources().getString(R.string.string_male));
        wheelData.add(getResources().getString(R.string.string_female));
        popupView = View.inflate(this, R.layout.layout_gender, null);
        popupView.findViewById(R.id.gender_cancel).setOnClickListener(this);
        popupView.findViewById(R.id.gender_confirm).setOnClickListener(this);
        wheelView = popupView.findViewById(R.id.gender_wheel);
        wheelView.setData(wheelData);
        // The popup is created once and reused for every gender pick.
        authorizationPopupWindow = MyTool.customPopupView(this, popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSex = findViewById(R.id.mine_msg_gender);
        mSex.setOnClickListener(this);
        mUserImg = findViewById(R.id.mine_msg_userimg);
        mUsername = findViewById(R.id.mine_msg_username);
        mPhoneNumber = findViewById(R.id.mine_msg_contacts);
        findViewById(R.id.mine_msg_save).setOnClickListener(this);
        findViewById(R.id.mine_msg_loginout).setOnClickListener(this);
    }

    /**
     * Left empty, so messages sent through showMessage are not displayed.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gender_cancel:
                authorizationPopupWindow.dismissPopup();
                break;
            case R.id.gender_confirm:
                mSex.setText(wheelView.getSelectedItemData());
                authorizationPopupWindow.dismissPopup();
                break;
            case R.id.mine_msg_gender:
                authorizationPopupWindow.showPopup(popupView);
                break;
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.mine_msg_save:
                // An empty phone field leaves without saving anything; a non-empty one must pass
                // MyTool.isMobile, or a toast asks for a correct phone number and the screen stays
                // open.
                String phone = mPhoneNumber.getText().toString().trim();
                if ("".equals(phone)) {
                    finish();
                } else {
                    if (MyTool.isMobile(phone)) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("nickname", mUsername.getText().toString().trim());
                        // Any label other than the male string, including the layout's initial
                        // text when no gender was loaded or picked, is stored as "2".
                        if (getResources().getString(R.string.string_male).equals(mSex.getText().toString().trim())) {
                            edit.putString("sex", "1");
                        } else {
                            edit.putString("sex", "2");
                        }
                        edit.putString("phone", phone);
                        edit.apply();
                        edit.commit();
                        LogUtils.d(TAG, "onClick: mine msg user id: "+sp.getString("userid", ""));
                        if (getResources().getString(R.string.string_male).equals(mSex.getText().toString().trim())) {
                            sex = "1";
                        } else {
                            sex = "2";
                        }
                        // sex is "1" or "2" here, so parseInt gives 1 or 2; the screen finishes
                        // right after the request starts, without waiting for onUpdateSuccess.
                        Objects.requireNonNull(mPresenter).updateUser(mUsername.getText().toString().trim(), Integer.parseInt(sex), mPhoneNumber.getText().toString().trim(), sp.getString("id", "id"));
                        finish();
                    } else {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.mine_msg_loginout:
                // Putting null removes each of these keys from the preferences, and islogin is set
                // to false; the phone entry is not touched.
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("nickname", null);
                edit.putString("app_wx_openid", null);
                edit.putString("id", null);
                edit.putString("sex", null);
                edit.putString("img", null);
                edit.putString("city", null);
                edit.putString("userid", null);
                edit.putBoolean("islogin", false);
                edit.commit();
                finish();
                break;
        }
    }

    @Override
    public void onUpdateSuccess(FeedBackEntity data) {
        // Only a code of "success" counts as saved; any other code, or a null result, shows the
        // save-failed toast.
        if (data != null) {
            if ("success".equals(data.getCode())) {
                Toast.makeText(MineMsgActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MineMsgActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MineMsgActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the gender popup is open, back only closes it and super is not called, so the
        // screen stays; otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK){ //表示按返回键 时的操作
            if (authorizationPopupWindow.isShow()) {
                authorizationPopupWindow.dismissPopup();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void getUserSuccess(UserEntity data) {
        if (data != null) {
            LogUtils.d(TAG, "getUserInfoSuccess: "+data.toString());
            UserEntity.UserInfo userInfo = data.getUser();
            if (userInfo != null) {
                // A null or empty image URL shows the default avatar; otherwise Glide loads the
                // image cropped to a circle.
                if (userInfo.getImg() == null || "".equals(userInfo.getImg())) {
                    mUserImg.setImageResource(R.drawable.ic_mine_def);
                } else {
                    Glide.with(this).load(userInfo.getImg()).circleCrop().into(mUserImg);
                }
                // An empty or missing nickname falls back to the username.
                if (userInfo.getNickname() != null && !"".equals(userInfo.getNickname())) {
                    mUsername.setText(userInfo.getNickname());
                } else {
                    mUsername.setText(userInfo.getUsername());
                }
                // Only "1" and "2" change the gender label; any other non-empty value is kept in
                // sex but leaves the label as it was.
                if (userInfo.getSex() != null && !"".equals(userInfo.getSex())) {
                    sex = userInfo.getSex();
                    if ("1".equals(sex)) {
                        mSex.setText(getResources().getString(R.string.string_male));
                    } else if ("2".equals(sex)) {
                        mSex.setText(getResources().getString(R.string.string_female));
                    }
                }
                if (userInfo.getPhone() != null && !"".equals(userInfo.getPhone())) {
                    mPhoneNumber.setText(userInfo.getPhone());
                }
            }
        }
    }
}
