/*
 * Parking service screen with six buttons. stopcar_daohang, stopcar_findcar and stopcar_chewei
 * each show a loading dialog and ask the service, through EnBase, for a link keyed by a service
 * name and the stored user id; jumpWeb then opens the link in WebActivity. stopcar_jiaofei opens a
 * fixed page directly, and stopcar_guanli and stopcar_zhangdan only show a shared toast. The
 * dialog, the SharedPreferences handle and the toast are created in initView and init, so they
 * exist before any click arrives. A failed or empty reply closes the dialog and shows a short
 * message through loadFailed.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerStopCarComponent;
import com.example.shenzhen_world.di.module.StopCarModule;
import com.example.shenzhen_world.mvp.contract.StopCarContract;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.mvp.presenter.StopCarPresenter;
import com.example.shenzhen_world.weight.CustomDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 停车服务界面
 */
public class StopCarActivity extends BaseActivity<StopCarPresenter>
implements StopCarContract.StopCarView,View.OnClickListener{
    private final String TAG = "StopCarActivity";
    /**
     * Built once in init with a centred gravity and reused by both stopcar_guanli and
     * stopcar_zhangdan, so every tap shows the same Toast instance.
     */
    private Toast toast;
    /**
     * Loading dialog shown before each service request; whether it is still showing is also the
     * condition jumpWeb checks before navigating.
     */
    private CustomDialog customDialog;
    /**
     * Read for "userid" (default "1") on every request and for "phone" in the stopcar_chewei
     * branch.
     */
    private SharedPreferences sp;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus a module that holds this
        // activity as the view, then injects the presenter into it.
        DaggerStopCarComponent
                .builder()
                .appComponent(appComponent)
                .stopCarModule(new StopCarModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        // Opened only if not already set, so a repeated initView keeps the existing handle.
        if (sp == null) sp = getSharedPreferences("shenzhen", Context.MODE_PRIVATE);

        customDialog = new CustomDialog(this);
        // Outside touches cannot close the dialog, so during a request it normally stays up until
        // jumpWeb or loadFailed closes it.
        customDialog.setCanceledOnTouchOutside(false);
        // The returned layout id is what the base class inflates, so the findViewById calls in
        // init depend on this layout.
        return R.layout.activity_stopcar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void init(){
        RelativeLayout bar = findViewById(R.id.stopcar_bar);
        TextView mTitle = bar.findViewById(R.id.titlebar_title);
        mTitle.setText(getResources().getString(R.string.string_parking_service));
        ImageView imageView = bar.findViewById(R.id.titlebar_back);
        imageView.setOnClickListener(this);

        findViewById(R.id.stopcar_daohang).setOnClickListener(this);
        findViewById(R.id.stopcar_findcar).setOnClickListener(this);
        findViewById(R.id.stopcar_jiaofei).setOnClickListener(this);
        findViewById(R.id.stopcar_chewei).setOnClickListener(this);
        findViewById(R.id.stopcar_guanli).setOnClickListener(this);
        findViewById(R.id.stopcar_zhangdan).setOnClickListener(this);
        // The message comes from the string_qidai resource.
        toast = Toast.makeText(this, getResources().getString(R.string.string_qidai),Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
    }

    @Override
    public void resultSuccess(HomeServiceEntity homeServiceEntity) {
        // A null entity is ignored; otherwise the code and dic_value are joined with no separator
        // and shown for a long duration.
        if (homeServiceEntity != null){
            Log.d(TAG, "resultSuccess: "+homeServiceEntity.toString());
            Toast.makeText(this, homeServiceEntity.getCode()+homeServiceEntity.getDic_value(),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.stopcar_daohang:
                customDialog.show();
                // Each of the three request branches follows the same pattern: a service name, the
                // stored user id and a fixed 1 as the last argument, with the reply handled
                // asynchronously on Retrofit's callback.
                EnBase.getEnApi().getEnHomeService("Empty_space_navigation",sp.getString("userid", "1"),1)
                        .enqueue(new Callback<HomeServiceEntity>() {
                            @Override
                            public void onResponse(Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                                // Retrofit gives a null body for unsuccessful HTTP responses, so
                                // that case is treated like a network failure.
                                if (response.body()!= null){
                                    jumpWeb(response.body().getDic_value(),response.body().getDic_name());
                                } else {
                                    loadFailed();
                                }
                            }

                            @Override
                            public void onFailure(Call<HomeServiceEntity> call, Throwable t) {
                                Log.e("YHDSERVICE", "onFailure: "+t.toString());
                                loadFailed();
                            }
                        });
                break;
            case R.id.stopcar_findcar:
                customDialog.show();
                EnBase.getEnApi().getEnHomeService("Plate_for_the_car",sp.getString("userid", "1"),1)
                        .enqueue(new Callback<HomeServiceEntity>() {
                            @Override
                            public void onResponse(Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                                if (response.body()!= null){
                                    jumpWeb(response.body().getDic_value(),response.body().getDic_name());
                                } else {
                                    loadFailed();
                                }
                            }

                            @Override
                            public void onFailure(Call<HomeServiceEntity> call, Throwable t) {
                                Log.e("YHDSERVICE", "onFailure: "+t.toString());
                                loadFailed();
                            }
                        });
                break;
            case R.id.stopcar_jiaofei:
                // This button skips the dialog and the request and opens a fixed page in URL mode.
                JumpActivityRequest.jumpWebActivity(this,"https://wxydt.yidianting.xin/p5528",getResources().getString(R.string.string_parking_jiaofei),true);
                break;
            case R.id.stopcar_chewei:
                customDialog.show();
                EnBase.getEnApi().getEnHomeService("parking_reservation_link",sp.getString("userid", "1"), 1)
                        .enqueue(new Callback<HomeServiceEntity>() {
                            @Override
                            public void onResponse(Call<HomeServiceEntity> call, Response<HomeServiceEntity> response) {
                                if (response.body()!= null){
                                    LogUtils.d("YHD",response.body().getDic_value());
                                    // If a phone number is stored, it is appended directly to the
                                    // returned link. For example, a dic_value "X" and a phone
                                    // "123" open "X123"; with no phone, "X" is opened as is.
                                    if (sp.getString("phone","") == null||
                                    "".equals(sp.getString("phone",""))){
                                        jumpWeb(response.body().getDic_value(),response.body().getDic_name());
                                    }else {
                                        jumpWeb(response.body().getDic_value()+sp.getString("phone",""),response.body().getDic_name());
                                    }
                                } else {
                                    loadFailed();
                                }
                            }

                            @Override
                            public void onFailure(Call<HomeServiceEntity> call, Throwable t) {
                                Log.e("YHDSERVICE", "onFailure: "+t.toString());
                                loadFailed();
                            }
                        });
                break;
            case R.id.stopcar_guanli:
                toast.show();
                break;
            case R.id.stopcar_zhangdan:
                toast.show();
                break;
        }
    }

    /**
     * Navigates only while the dialog is still showing, then closes it first. If the dialog was
     * closed some other way, such as with the back key, the late reply is dropped and nothing
     * opens.
     */
    public void jumpWeb(String url,String title){
        if (customDialog.isShowing()){
            customDialog.dismiss();
            JumpActivityRequest.jumpWebActivity(StopCarActivity.this,url,title,true);
        }
    }

    /**
     * 请求失败或没有返回内容时关闭加载框并提示
     */
    private void loadFailed(){
        // Used for both a null body and a transport failure, so the user sees the same timeout
        // text in either case.
        customDialog.dismiss();
        showMessage("连接超时");
    }
}
