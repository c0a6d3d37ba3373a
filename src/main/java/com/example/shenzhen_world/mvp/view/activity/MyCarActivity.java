/*
 * Shows the signed-in user's cars and lets the user mark one as the default.
 * setupActivityComponent injects the presenter. initView opens the "shenzhen" preferences.
 * initData builds the title bar and the list, then starts loading. The car list is fetched
 * directly through EnBase, and the presenter is also asked for it. A tap reported by
 * MyCarListAdapter reaches setDefaultCar, which sends the choice to the server and reloads the
 * list when the answer is "success".
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.EnBase;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerMyCarCompoent;
import com.example.shenzhen_world.di.module.MyCarModule;
import com.example.shenzhen_world.mvp.contract.MyCarContract;
import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.example.shenzhen_world.mvp.model.entity.MyCarEntity;
import com.example.shenzhen_world.mvp.presenter.MyCarPresenter;
import com.example.shenzhen_world.mvp.view.adapter.MyCarListAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的车辆列表
 */
public class MyCarActivity extends BaseActivity<MyCarPresenter> implements MyCarContract.mCarView, MyCarListAdapter.MyCarClick {

    private final String TAG = "Log_MyCar";

    /**
     * Opened in initView. Its "id" entry is the user id sent with every request on this screen,
     * and the literal "id" is sent when that entry is missing.
     */
    private SharedPreferences sp;     //读取用户信息

    /**
     * Set in init before getData runs, because the load callback attaches a new adapter to it.
     */
    private RecyclerView mCarList;     //车辆列表

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the view, and inject then supplies mPresenter.
        DaggerMyCarCompoent
                .builder()
                .appComponent(appComponent)
                .myCarModule(new MyCarModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        // initData and the request methods read sp, so it has to be opened here, before initData
        // runs.
        if (sp == null) sp = getSharedPreferences("shenzhen", Context.MODE_PRIVATE);
        return R.layout.activity_mycar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        init();
        // The presenter call is skipped when injection left mPresenter null. The direct EnBase
        // load started in init runs either way.
        if (mPresenter != null) mPresenter.getCarList(sp.getString("id", "id"));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void init() {
        RelativeLayout mBar = findViewById(R.id.mycar_bar);   //标题栏布局
        TextView mTitle = mBar.findViewById(R.id.titlebar_title);  //标题
        mTitle.setText(getResources().getString(R.string.string_mine_car));
        ImageView mBack = mBar.findViewById(R.id.titlebar_back);   //返回按钮
        // The back arrow in the title bar simply closes this screen.
        mBack.setOnClickListener(v -> finish());
        mCarList = findViewById(R.id.mycar_list);   //车辆列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCarList.setLayoutManager(layoutManager);
        // Called last, so that mCarList already has its layout manager when the response arrives.
        getData();
    }

    /**
     * Called from init and again after each successful default change, so the list always reflects
     * the server's latest state.
     */
    private void getData() {
        // Loads the car list directly. The list is replaced only when the body is non-null and its
        // code is "success"; any other response or a failure leaves the current list as it is, and
        // a failure is shown.
        EnBase
                .getEnApi()
                .findCarData(sp.getString("id", "id"))
                .enqueue(new Callback<MyCarEntity>() {
                    @Override
                    public void onResponse(Call<MyCarEntity> call, Response<MyCarEntity> response) {
                        MyCarEntity mEntity = response.body();
                        // Putting the "success" literal first keeps a null code from throwing. For
                        // example, a body with code "fail" or null leaves the list untouched.
                        if (mEntity != null && "success".equals(mEntity.getCode())) {
                            LogUtils.d(TAG, mEntity.getCarList().size());
                            // A new adapter is built over the returned list on each load, so the
                            // click listener has to be attached again on every load.
                            MyCarListAdapter mAdapter = new MyCarListAdapter(R.layout.item_mycar, mEntity.getCarList());
                            // Routes the adapter's default-car taps to setDefaultCar on this
                            // activity.
                            mAdapter.setMyCarClicks(MyCarActivity.this);
                            mCarList.setAdapter(mAdapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<MyCarEntity> call, Throwable t) {
                        LogUtils.d(TAG, t.getMessage());
                        // The same "连接超时" toast appears for any failure, not only for timeouts.
                        showMessage("连接超时");
                    }
                });
    }

    /**
     * Sends the user id and the chosen car id. Only a "success" answer reloads the list. Any other
     * answer is ignored, and a failure is only logged, so the list is not refreshed.
     */
    private void setDefault(String carId) {
        EnBase.getEnApi().setDefaultCar(sp.getString("id", "id"), carId).enqueue(new Callback<FeedBackEntity>() {
            @Override
            public void onResponse(Call<FeedBackEntity> call, Response<FeedBackEntity> response) {
                FeedBackEntity mEntity = response.body();
                if (mEntity != null && "success".equals(mEntity.getCode())) {
                    getData();
                }
            }

            @Override
            public void onFailure(Call<FeedBackEntity> call, Throwable t) {
                LogUtils.d(TAG, t.getMessage());
            }
        });
    }

    @Override
    public void onSuccess(MyCarEntity entity) {

    }

    @Override
    public void setDefaultCar(int carId) {
        // The adapter reports an int id, and the API takes it as a string. For example, 12 becomes
        // "12".
        setDefault(String.valueOf(carId));
    }
}
