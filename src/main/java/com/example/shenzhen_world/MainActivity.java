/*
 * Hosts the app's main screen: four tab pages stacked in one container, switched by hiding all of
 * them and then showing one. onCreate saves the app's version name to the "shenzhen" preferences
 * and copies the stored login flag into MyTool.ISLOGIN. When that flag is set, it posts the push
 * registration id to MyTool.PUSH_URL. It then builds the views and fragments, requests
 * permissions, wires the clicks, adds and hides all four fragments, and shows the home page.
 * onClick serves the bottom bar and the two buttons of the authorization popup, and currentTab
 * lets the location button and the popup's cancel button restore the shown tab.
 */
package com.example.shenzhen_world;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.mvp.view.fragment.DataFragment;
import com.example.shenzhen_world.mvp.view.fragment.HomePageFragment;
import com.example.shenzhen_world.mvp.view.fragment.MessageFragment;
import com.example.shenzhen_world.mvp.view.fragment.MineFragment;
import com.example.shenzhen_world.weight.AuthorizationPopupWindow;
import com.jess.arms.utils.LogUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "MainActivity";
    private TextView mTitle, mHomeTv, mMsgTv, mDataTv, mMineTv, mLocationTv;
    private FragmentManager mManager;
    /**
     * 底部4个标签
     */
    private ImageView mHomeImg, mMsgImg, mDataImg, mMineImg;

    /**
     * 底部标签切换
     */
    private LinearLayout mHome, mMsg, mLocation, mData, mMine;
    private MessageFragment messageFragment;
    private HomePageFragment homePageFragment;
    private MineFragment mineFragment;
    private DataFragment dataFragment;
    /**
     * Tab code of the shown page: 1 home, 2 message, 3 data, 4 mine. It starts at 1 to match the
     * home page that onCreate shows, and the location button never writes it.
     */
    private int currentTab = 1;

    /**
     * Preferences file "shenzhen": "islogin", "userid" and "id" are read from it, and "version" is
     * written to it.
     */
    private SharedPreferences sp;

    /**
     * Built by createPopupView during initView; clicks on its right and cancel buttons arrive in
     * onClick.
     */
    private AuthorizationPopupWindow authorizationPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_main);
        // Push delivery is resumed on each launch if it was stopped, before the login check
        // decides whether to register the device.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        if (sp == null) {
            sp = getSharedPreferences("shenzhen", MODE_PRIVATE);
        }
        // The installed version name is stored under "version" on every launch, replacing any
        // earlier value.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("version", pi.versionName);
            edit.apply();
            edit.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // MyTool.ISLOGIN is a static flag that other code reads; it is false when "islogin" was
        // never stored, and it also gates the location button in onClick.
        MyTool.ISLOGIN = sp.getBoolean("islogin", false);
        if (MyTool.ISLOGIN) {
            jiguang();
        }


        // The order is required: mManager must exist before addFragment, and initView must create
        // the views and fragments before setListener and addFragment use them.
        mManager = getSupportFragmentManager();
        initView();
        getPermissions();
        setListener();
        // Three separate commits (add all, hide all, show home) are queued in this order, so home
        // ends up as the only visible page.
        addFragment();
        hideFragment();
        FragmentTransaction transaction = mManager.beginTransaction();
        selectHomePage(transaction);


    }

    /**
     * The popup is created here, so its buttons are wired before the first click. The four
     * fragment instances made here are the ones that the add, hide and select methods work on.
     */
    private void initView() {
        mTitle = findViewById(R.id.main_title);
        createPopupView();
        mHome = findViewById(R.id.main_home);
        mHomeImg = findViewById(R.id.main_home_img);
        mHomeTv = findViewById(R.id.main_home_tv);
        mMsg = findViewById(R.id.main_msg);
        mMsgImg = findViewById(R.id.main_msg_img);
        mMsgTv = findViewById(R.id.main_msg_tv);
        mLocation = findViewById(R.id.main_location);
        mLocationTv = findViewById(R.id.main_location_tv);
        mData = findViewById(R.id.main_data);
        mDataImg = findViewById(R.id.main_data_img);
        mDataTv = findViewById(R.id.main_data_tv);
        mMine = findViewById(R.id.main_mine);
        mMineImg = findViewById(R.id.main_mine_img);
        mMineTv = findViewById(R.id.main_mine_tv);
        homePageFragment = new HomePageFragment();
        messageFragment = new MessageFragment();
        dataFragment = new DataFragment();
        mineFragment = new MineFragment();
    }

    private void setListener() {
        mHome.setOnClickListener(this);
        mMsg.setOnClickListener(this);
        mLocation.setOnClickListener(this);
        mData.setOnClickListener(this);
        mMine.setOnClickListener(this);
    }

    /**
     * All four pages go into the same container, main_fragment, so only hide and show decide which
     * one is seen.
     */
    private void addFragment() {
        FragmentTransaction transaction = mManager.beginTransaction();
        transaction.add(R.id.main_fragment, homePageFragment);
        transaction.add(R.id.main_fragment, dataFragment);
        transaction.add(R.id.main_fragment, messageFragment);
        transaction.add(R.id.main_fragment, mineFragment);
        transaction.commit();
    }

    /**
     * Commits its own transaction, so every page is hidden before the transaction that shows the
     * chosen page is committed.
     */
    private void hideFragment() {
        FragmentTransaction transaction = mManager.beginTransaction();
        transaction.hide(homePageFragment);
        transaction.hide(dataFragment);
        transaction.hide(messageFragment);
        transaction.hide(mineFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This transaction is begun before hideFragment runs but committed later, inside a select
        // method. Because the hide commit is queued first, the show wins.
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragment();
        switch (id) {
            case R.id.main_home:
                currentTab = 1;
                selectHomePage(transaction);
                break;
            case R.id.main_msg:
                currentTab = 2;
                selectMessage(transaction);
                break;
            case R.id.main_data:
                currentTab = 3;
                selectData(transaction);
                break;
            case R.id.main_mine:
                currentTab = 4;
                selectMine(transaction);
                break;
            // The location button opens a page but is never a tab. For example, with currentTab 3
            // every page is hidden and then selectData shows the data page again. If the user is
            // not logged in, the login screen opens instead.
            case R.id.main_location:
                if (MyTool.ISLOGIN) {
                    // Asks the server for the "navigation_link" entry, using the stored "userid"
                    // or "1" when none is stored. The reply arrives asynchronously, after the tab
                    // has already been restored below.
                    EnBase.getEnApi().getEnHomeService("navigation_link", sp.getString("userid", "1"), 1).enqueue(new retrofit2.Callback<HomeServiceEntity>() {
                        @Override
                        public void onResponse(Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                            // A response without a body, such as an HTTP error, opens nothing.
                            if (response.body() != null) {
                                LogUtils.debugInfo(TAG, "onResponse: " + response.body().getDic_value());
                                JumpActivityRequest.jumpWebActivity(MainActivity.this, response.body().getDic_value(), "深圳国际会展中心", true);
                            }
                        }

                        @Override
                        public void onFailure(Call<HomeServiceEntity> call, Throwable t) {
                            // A network failure is only logged, and the user sees no change.
                            LogUtils.debugInfo(TAG, "onFailure: " + t.toString());
                        }
                    });
                } else {
                    JumpActivityRequest.jumpLoginActivity(this);
                }
                if (currentTab == 1) {
                    selectHomePage(transaction);
                } else if (currentTab == 2) {
                    selectMessage(transaction);
                } else if (currentTab == 3) {
                    selectData(transaction);
                } else if (currentTab == 4) {
                    selectMine(transaction);
                }
                break;
            case R.id.popup_cancel:
                // The popup is dismissed first. The recursive call then begins, hides and commits
                // its own transaction.
                authorizationPopupWindow.dismissPopup();
                // Every tab was just hidden, so the current tab is selected again.
                onClick(currentTab == 2 ? mMsg : currentTab == 3 ? mData : currentTab == 4 ? mMine : mHome);
                break;
            // Agreeing to location opens the map and leaves the login state alone. The page uses
            // the stored "id", with the literal "id" when none is stored.
            case R.id.popup_right:
                //这里添加授权定位
                authorizationPopupWindow.dismissPopup();
                JumpActivityRequest.jumpWebActivity(MainActivity.this, "https://p.brtbeacon.net/custom/shenzhen-huizhanzhongxin/index.html#/map?language=zh&location_user_id=" + sp.getString("id", "id"), getResources().getString(R.string.string_location_title), true);
                // Shows the home page and makes it the current tab.
                currentTab = 1;
                selectHomePage(transaction);
                break;
            default:
                break;
        }


    }

    /**
     * Sets the home title, the highlighted home icon and theme colour, and plain icons and the
     * unselected colour (location label included) for the rest. It then shows the home page and
     * commits the caller's transaction. The caller must already have hidden the other pages.
     */
    private void selectHomePage(FragmentTransaction transaction) {
        mTitle.setText(getResources().getString(R.string.string_home_title));
        mHomeImg.setImageResource(R.mipmap.ic_main_home_y);
        mMsgImg.setImageResource(R.mipmap.ic_main_message);
        mDataImg.setImageResource(R.mipmap.ic_main_data);
        mMineImg.setImageResource(R.mipmap.ic_main_mine);
        mHomeTv.setTextColor(getResources().getColor(R.color.colorThemeColor));
        mMsgTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mDataTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mMineTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mLocationTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        transaction.show(homePageFragment);
        transaction.commit();
    }

    /**
     * Same pattern as selectHomePage, but with the message title, icon and page highlighted.
     */
    private void selectMessage(FragmentTransaction transaction) {
        mTitle.setText(getResources().getString(R.string.string_msg_title));
        mMsgImg.setImageResource(R.mipmap.ic_main_message_y);
        mDataImg.setImageResource(R.mipmap.ic_main_data);
        mMineImg.setImageResource(R.mipmap.ic_main_mine);
        mHomeImg.setImageResource(R.mipmap.ic_main_home);
        mMsgTv.setTextColor(getResources().getColor(R.color.colorThemeColor));
        mHomeTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mDataTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mMineTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mLocationTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        transaction.show(messageFragment);
        transaction.commit();
    }

    /**
     * Same pattern as selectHomePage, but with the data title, icon and page highlighted.
     */
    private void selectData(FragmentTransaction transaction) {
        mTitle.setText(getResources().getString(R.string.string_data_title));
        mDataImg.setImageResource(R.mipmap.ic_main_data_y);
        mMineImg.setImageResource(R.mipmap.ic_main_mine);
        mMsgImg.setImageResource(R.mipmap.ic_main_message);
        mHomeImg.setImageResource(R.mipmap.ic_main_home);
        mDataTv.setTextColor(getResources().getColor(R.color.colorThemeColor));
        mHomeTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mMsgTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mMineTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mLocationTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        transaction.show(dataFragment);
        transaction.commit();
    }

    /**
     * Same pattern as selectHomePage, but with the mine title, icon and page highlighted.
     */
    private void selectMine(FragmentTransaction transaction) {
        mTitle.setText(getResources().getString(R.string.string_mine_title));
        mMineImg.setImageResource(R.mipmap.ic_main_mine_y);
        mDataImg.setImageResource(R.mipmap.ic_main_data);
        mMsgImg.setImageResource(R.mipmap.ic_main_message);
        mHomeImg.setImageResource(R.mipmap.ic_main_home);
        mMineTv.setTextColor(getResources().getColor(R.color.colorThemeColor));
        mHomeTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mMsgTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mDataTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        mLocationTv.setTextColor(getResources().getColor(R.color.colorMainSelectN));
        transaction.show(mineFragment);
        transaction.commit();
    }

    //申请运行所需权限
    private void getPermissions() {
        // requestEachCombined asks for every listed permission at once and emits a single combined
        // result. The observer has empty bodies, so startup continues whatever the user grants.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS,
                Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.INSTANT_APP_FOREGROUND_SERVICE,
                Manifest.permission.INSTALL_PACKAGES)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void createPopupView() {
        // Inflated without a parent. The activity listens to both buttons, which is why their ids
        // appear as cases in onClick.
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        popupView.findViewById(R.id.popup_right).setOnClickListener(this);
        popupView.findViewById(R.id.popup_cancel).setOnClickListener(this);
        // The popup fills the whole window in both width and height.
        authorizationPopupWindow = MyTool.customPopupView(MainActivity.this, popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Sends the push registration to the server: a JSON object with "registration_id" from the
     * push library and "user_token" from "userid" ("1" when none is stored). It is posted as
     * application/json to MyTool.PUSH_URL. Only called from onCreate when logged in.
     */
    private void jiguang() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registration_id", JPushInterface.getRegistrationID(getApplicationContext()));
            jsonObject.put("user_token", sp.getString("userid", "1"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.debugInfo(TAG, "registration_id: " + jsonObject.optString("registration_id"));
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(MyTool.PUSH_URL)
                .post(body)
                .build();
        // The callback runs on an OkHttp background thread and touches no views; its results are
        // only logged.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                LogUtils.warnInfo(TAG, "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                // The body can be read only once, so it is kept in string for both the log line
                // and the parsing below.
                String string = response.body() != null ? Objects.requireNonNull(response.body()).string() : null;
                LogUtils.debugInfo(TAG, "onResponse: " + string);
                if (string != null) {
                    try {
                        // The reply must be a JSON object that holds "code". Anything else throws
                        // JSONException, which is caught and printed.
                        JSONObject reg = new JSONObject(string);
                        LogUtils.debugInfo(TAG, "onResponse: jiguang" + reg.getString("code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

}
