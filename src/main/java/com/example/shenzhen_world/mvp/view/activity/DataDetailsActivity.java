/*
 * Detail screen for one event-like record passed in the launching Intent. The "bundle" extra holds
 * a Serializable under "dataCase" that is either a DataEntity.DataCase or a DataEntity.UnData.
 * initView records which type it is in isData and binds all views, and setView must run after it.
 * setView then fills the title, image, begin and end times, status marker and the formatted name,
 * address, contact and sponsor lines. Only a DataCase whose description is not "已过期" gets the
 * coloured time icons and its description shown in details_pass_n. An UnData always shows the
 * details_pass marker.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.BannerImageLoader;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;

public class DataDetailsActivity extends AppCompatActivity {

    private TextView mTitle;

    private TextView
            details_title,
            details_time_begin,
            details_time_end,
            details_pass,
            details_pass_n,
            details_name,
            details_address,
            details_contacts,
            details_sponsor;
    private ImageView details_img,
            details_img_begin,
            details_img_end;

    /**
     * Only one of these two is set, matching the runtime type of the "dataCase" extra.
     */
    private DataEntity.DataCase dataCase;
    private DataEntity.UnData undataCase;

    /**
     * True only when the extra is a DataCase; it selects the branch in setView.
     */
    private Boolean isData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTool.setStatusBarColor(this);
        setContentView(R.layout.activity_details_data);
        initView();
        setView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // Both checks read the same key, and instanceof is false for null. A missing extra
                // or one of another type leaves both fields null and isData false, so setView
                // fills nothing and the layout's defaults stay.
                if (bundle.getSerializable("dataCase") instanceof DataEntity.DataCase) {
                    dataCase = (DataEntity.DataCase) bundle.getSerializable("dataCase");
                    isData = true;
                }
                if (bundle.getSerializable("dataCase") instanceof DataEntity.UnData) {
                    undataCase = (DataEntity.UnData) bundle.getSerializable("dataCase");
                    isData = false;
                }
            }
        }


        RelativeLayout relativeLayout = findViewById(R.id.details_data_bar);
        ImageView mBack = relativeLayout.findViewById(R.id.titlebar_back);
        mBack.setOnClickListener(view -> finish());
        mTitle = relativeLayout.findViewById(R.id.titlebar_title);
        details_title = findViewById(R.id.details_title);
        details_img = findViewById(R.id.details_img);
        details_img_begin = findViewById(R.id.details_img_begin);
        details_time_begin = findViewById(R.id.details_time_begin);
        details_img_end = findViewById(R.id.details_img_end);
        details_time_end = findViewById(R.id.details_time_end);
        details_pass_n = findViewById(R.id.details_pass_n);
        details_pass = findViewById(R.id.details_pass);
        details_name = findViewById(R.id.details_name);
        details_address = findViewById(R.id.details_address);
        details_contacts = findViewById(R.id.details_contacts);
        details_sponsor = findViewById(R.id.details_sponsor);
    }

    /**
     * 多类集合数据处理
     */
    private void setView() {
        // Each branch also checks its own field for null, so a missing record leaves the views
        // untouched.
        if (isData) {//data
            if (null != dataCase) {
                mTitle.setText(dataCase.getTitle());
                details_title.setText(dataCase.getTitle());
                BannerImageLoader loader = new BannerImageLoader();
                loader.displayImage(this, dataCase.getImgUrl(), details_img);
                // A DataCase whose description equals "已过期" skips the time block and shows only
                // the details_pass marker; any other description is shown as the status text.
                if (!"已过期".equals(dataCase.getDesc())) {
                    details_img_begin.setImageResource(R.mipmap.ic_data_begin);
                    details_img_end.setImageResource(R.mipmap.ic_data_end);
                    details_time_begin.setText(dataCase.getBeginTime());
                    details_time_end.setText(dataCase.getEndTime());
                    // The begin and end times get their own colours only in this non-expired case.
                    details_time_begin.setTextColor(getResources().getColor(R.color.colorItemDataBeginTv));
                    details_time_end.setTextColor(getResources().getColor(R.color.colorItemDataEndTv));
                    details_pass_n.setVisibility(View.VISIBLE);
                    details_pass_n.setText(dataCase.getDesc());
                } else {
                    details_pass.setVisibility(View.VISIBLE);
                }
                // Each resource string is a format pattern that takes one value.
                details_name.setText(String.format(getResources().getString(R.string.string_data_details_name), dataCase.getTitle()));
                details_address.setText(String.format(getResources().getString(R.string.string_data_details_address), dataCase.getAddress()));
                details_contacts.setText(String.format(getResources().getString(R.string.string_data_details_contacts), dataCase.getContacts()));
                details_sponsor.setText(String.format(getResources().getString(R.string.string_data_details_sponsor), dataCase.getSponsor()));
            }
        } else {//unData
            if (null != undataCase) {
                mTitle.setText(undataCase.getTitle());
                details_title.setText(undataCase.getTitle());
                BannerImageLoader loader = new BannerImageLoader();
                loader.displayImage(this, undataCase.getImgUrl(), details_img);
                // This branch sets the times but not the begin and end icons or colours, so those
                // keep their layout defaults.
                details_time_begin.setText(undataCase.getBeginTime());
                details_time_end.setText(undataCase.getEndTime());
                // details_pass_n is hidden explicitly and details_pass is always shown for UnData.
                details_pass_n.setVisibility(View.GONE);
                details_pass.setVisibility(View.VISIBLE);
                details_name.setText(String.format(getResources().getString(R.string.string_data_details_name), undataCase.getTitle()));
                details_address.setText(String.format(getResources().getString(R.string.string_data_details_address), undataCase.getAddress()));
                details_contacts.setText(String.format(getResources().getString(R.string.string_data_details_contacts), undataCase.getContacts()));
                details_sponsor.setText(String.format(getResources().getString(R.string.string_data_details_sponsor), undataCase.getSponsor()));
            }
        }
    }
}
