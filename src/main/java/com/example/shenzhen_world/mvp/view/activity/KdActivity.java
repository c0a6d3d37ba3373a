/*
 * Shows the user's parcel orders in a list with two tabs. The BaseActivity lifecycle first runs
 * setupActivityComponent, which has Dagger inject the presenter. initView then opens the
 * "shenzhen" preferences and returns the layout. initData binds the views and starts getOrderList.
 * That call POSTs the stored openId and the language to MyTool.KD_URL through OkHttp. It parses
 * the reply on OkHttp's background thread and switches to the UI thread to fill kdEntityList, the
 * "send" count and the adapter. Tapping an item's number reaches copyKdNumber through the
 * KdItemClick callback.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerKdComponent;
import com.example.shenzhen_world.di.module.KdModule;
import com.example.shenzhen_world.mvp.contract.KdContract;
import com.example.shenzhen_world.mvp.model.entity.KdEntity;
import com.example.shenzhen_world.mvp.presenter.KdPresenter;
import com.example.shenzhen_world.mvp.view.adapter.KdOrderListAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 快递详情界面
 * </pre>
 */
public class KdActivity extends BaseActivity<KdPresenter> implements KdContract.KdView, View.OnClickListener , KdOrderListAdapter.KdItemClick {

    private final String TAG = "KdActivity";
    private SharedPreferences sp;
    private RecyclerView kdOrderList;
    private TextView kd_send;
    private TextView kd_get;
    private View kd_send_line;
    private View kd_get_line;
    /**
     * Holds only the orders whose orderState is "OK". It is created empty in findView, and the
     * network callback appends to it.
     */
    private List<KdEntity> kdEntityList;
    private KdOrderListAdapter orderListAdapter;

    /**
     * Builds the component with this activity as the view for KdModule, then injects the presenter
     * before initView runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerKdComponent
                .builder()
                .appComponent(appComponent)
                .kdModule(new KdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        // sp must be set here, because initData runs afterwards and getOrderList reads the openId
        // from it.
        if(sp == null){
            sp = getSharedPreferences("shenzhen",MODE_PRIVATE);
        }
        return R.layout.activity_kd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findView();
    }

    private void findView(){
        // The list is reset first, so the count shown later reflects only the orders from this
        // load.
        kdEntityList = new ArrayList<>();
        //标题
        RelativeLayout bar_main = findViewById(R.id.kd_bar);
        TextView bar_title = bar_main.findViewById(R.id.titlebar_title);
        bar_title.setText(getResources().getString(R.string.string_mine_kd));
        ImageView back = bar_main.findViewById(R.id.titlebar_back);
        back.setOnClickListener(this);
        //寄出
        kd_send = findViewById(R.id.kd_send);
        kd_send.setOnClickListener(this);
        // Shows a count of 0 until the network reply arrives. If the request fails or the list is
        // empty, the count stays at 0.
        kd_send.setText(String.format(getResources().getString(R.string.string_send),"0"));
        kd_send_line = findViewById(R.id.kd_send_line);
        //收到
        kd_get = findViewById(R.id.kd_get);
        kd_get.setOnClickListener(this);
        kd_get_line = findViewById(R.id.kd_get_line);
        kdOrderList = findViewById(R.id.kd_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(KdActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为一个线性布局方式，垂直滚动
        kdOrderList.setLayoutManager(mLayoutManager);

        getOrderList(); //获取订单列表
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The two tabs only move the underline and swap the theme and gray text colors. Neither tab
     * reloads or filters the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.kd_send:
                kd_send_line.setVisibility(View.VISIBLE);
                kd_get_line.setVisibility(View.GONE);
                kd_send.setTextColor(getResources().getColor(R.color.colorThemeColor));
                kd_get.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case R.id.kd_get:
                kd_get_line.setVisibility(View.VISIBLE);
                kd_send_line.setVisibility(View.GONE);
                kd_get.setTextColor(getResources().getColor(R.color.colorThemeColor));
                kd_send.setTextColor(getResources().getColor(R.color.color_666666));
                break;
        }
    }

    /**
     * Asynchronous. It returns at once, and the UI changes happen later in the enqueued callback.
     */
    private void getOrderList(){
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        // When no openId has been stored, "1" is sent, so the request always carries the field.
        formBodyBuilder.add("openId",  Objects.requireNonNull(sp.getString("app_wx_openid","1")));
        formBodyBuilder.add("language",MyTool.LANGUAGE);

        FormBody formBody = formBodyBuilder.build();
        Request request = new Request.Builder()
                .url(MyTool.KD_URL)
                .post(formBody)
                .build();
        Call call = mOkHttpClient .newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged. The list and the count keep their initial state.
                LogUtils.d(TAG,"onFailure: "+ e.toString());
                //回调的方法执行在子线程。
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //获取json字符串
                String result = Objects.requireNonNull(response.body()).string();

                LogUtils.d(TAG,"onResponse: "+ result);

                // An empty body ends processing silently. Any other text that is not JSON falls to
                // the outer JSONException handler.
                if("".equals(result)){
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);

                    if("success".equals(obj.getString("result"))){
                        // The views may only be touched on the main thread, so parsing of
                        // orderList and every UI update are posted there.
                        KdActivity.this.runOnUiThread(() -> {
                            JSONArray jsonArray = null;
                            try {
                                jsonArray = obj.getJSONArray("orderList");
                                if(jsonArray.length()>0){
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        KdEntity item = new Gson().fromJson(jsonArray.getJSONObject(i).toString(),KdEntity.class);
                                        // Only orders in state "OK" are kept. If the reply holds 5
                                        // orders and 2 are "OK", the send tab shows 2 and the list
                                        // has 2 rows.
                                        if("OK".equals(item.getOrderState())){  //已收件
                                            kdEntityList.add(item);
                                        }
                                    }
                                    kd_send.setText(String.format(getResources().getString(R.string.string_send),""+kdEntityList.size()));
                                    // A new adapter is created and attached on each successful
                                    // reply, with this activity registered to receive copy clicks.
                                    orderListAdapter = new KdOrderListAdapter(R.layout.item_kd, kdEntityList);
                                    orderListAdapter.setKdItemClick(KdActivity.this);
                                    kdOrderList.setAdapter(orderListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called by KdOrderListAdapter through KdItemClick with an order's number, which MyTool.copy
     * places on the clipboard.
     */
    @Override
    public void copyKdNumber(String number) {
        MyTool.copy(KdActivity.this,number);
    }


}
