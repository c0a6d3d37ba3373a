/*
 * Reads a serialized entity and a search title from the launching intent. It then shows all of the
 * entity's rows, only the rows whose merchant name contains the title, or a no-results view. Row
 * actions are handled here, and each call action builds its own popup instead of sharing one.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.JumpActivityRequest;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.example.shenzhen_world.mvp.view.adapter.FlowerListAdapter;
import com.example.shenzhen_world.weight.AuthorizationPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the merchants of the entity passed in by FlowerActivity, filtered by the title text. Rows
 * call back through FlowerInterface as on FlowerActivity.
 */
public class FlowerDetailActivity extends AppCompatActivity implements FlowerListAdapter.FlowerInterface {
    /**
     * Starts empty and is replaced by the intent's title extra; getSearch reads an empty value as
     * "show everything".
     */
    private String searchTitle = "";
    private FlowerEntity flowerEntity = null;
    private RecyclerView searchList;
    private TextView noSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_search_flower);
        Intent intent = getIntent();
        if (intent != null) {
            //获取数据
            Bundle bundle = intent.getBundleExtra("bundle");
            // The entity comes from a nested bundle under the key entity, while the title is a
            // top-level extra.
            flowerEntity = (FlowerEntity) bundle.getSerializable("entity");
            searchTitle = intent.getStringExtra("title");
        }
        //初始化标题栏
        RelativeLayout titleBar = findViewById(R.id.search_flower_bar);
        ImageView back = titleBar.findViewById(R.id.titlebar_back);
        back.setOnClickListener(v -> finish());
        TextView title = titleBar.findViewById(R.id.titlebar_title);
        title.setText(getResources().getString(R.string.string_home_title));
        noSearch = findViewById(R.id.search_n);
        //查找列表
        searchList = findViewById(R.id.search_flower_list);
        //为recyclerview 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchList.setLayoutManager(linearLayoutManager);
        // Runs only after the list has its layout manager, so any adapter it sets can lay out at
        // once.
        getSearch();

    }

    /**
     * 获取搜索的数据并展示
     */
    private void getSearch() {
        // An empty title shows every row of the entity, unfiltered.
        if ("".equals(searchTitle)) {
            FlowerListAdapter searchAdapter = new FlowerListAdapter(R.layout.item_flower, flowerEntity.getList());
            searchAdapter.setFlowerInterface(this);
            searchList.setAdapter(searchAdapter);
        } else {
            // With no entity or no rows, the method returns and leaves the list blank; the
            // no-results view stays as the layout defines it.
            if (flowerEntity == null || flowerEntity.getList().size() <= 0) {
                return;
            }
            //搜索结果筛选
            List matches = new ArrayList();
            for (int i = 0; i < flowerEntity.getList().size(); i++) {
                // A case-sensitive substring test on the merchant name: for example, the title
                // Rose matches Rose Garden but not rose garden.
                if (flowerEntity.getList().get(i).getMarchantNmae().contains(searchTitle)) { //名称包含关键字的项
                    matches.add(flowerEntity.getList().get(i));
                }
            }
            if (matches.size() > 0) {
                //存在匹配项,加载匹配数据
                FlowerListAdapter searchAdapter = new FlowerListAdapter(R.layout.item_flower, matches);
                searchAdapter.setFlowerInterface(this);
                this.searchList.setAdapter(searchAdapter);
            } else {
                //不存在匹配项
                noSearch.setVisibility(View.VISIBLE);
                this.searchList.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void flowerCall(String phone) {
        //拨打电话
        View popupView = View.inflate(this, R.layout.layout_call, null);
        ((TextView) popupView.findViewById(R.id.call_phonenumber)).setText(phone);
        AuthorizationPopupWindow popup = MyTool.customPopupView(this, popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupView.findViewById(R.id.call_cancel).setOnClickListener(v -> popup.dismissPopup());
        popupView.findViewById(R.id.call_call).setOnClickListener(v -> {
            JumpActivityRequest.call(this, phone);
            popup.dismissPopup();
        });
        popup.showPopup(popupView);
    }

    @Override
    public void flowerLocation() {
        //前往定位
        JumpActivityRequest.jumpWebActivity(this, "https://map.example/custom/venue/index.html#/map", getResources().getString(R.string.string_location_title), true);
    }

    @Override
    public void merDetail(String name, String id) {
        //商家详情
        JumpActivityRequest.jumpMerchantDetail(this, name, id);
    }
}
