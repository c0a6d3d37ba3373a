/*
 * Runs the feedback form on the project's MVP base activity, with a FeedBackPresenter injected
 * through Dagger in setupActivityComponent. initView opens the shared "shenzhen" preferences and
 * returns the layout id, and initData then looks up the views that layout contains. On submit, the
 * form checks the content and contact fields and passes them with the stored user id to the
 * presenter. Results come back through feedBackSuccess and showMessage.
 */
package com.example.shenzhen_world.mvp.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shenzhen_world.R;
import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.di.component.DaggerFeedBackCompoent;
import com.example.shenzhen_world.di.module.FeedBackModule;
import com.example.shenzhen_world.mvp.contract.FeedBackContract;
import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.example.shenzhen_world.mvp.presenter.FeedBackPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.FeedBackView, View.OnClickListener {
    private EditText mContent, mContact;
    /**
     * This is the preferences file EmailLoginActivity fills in on login. Only "id" is read here.
     */
    private SharedPreferences sp;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as its view, which is how the presenter's callbacks
        // reach feedBackSuccess and showMessage.
        DaggerFeedBackCompoent
                .builder()
                .appComponent(appComponent)
                .feedBackModule(new FeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        MyTool.setStatusBarColor(this);
        if (sp == null) {
            sp = getSharedPreferences("shenzhen", MODE_PRIVATE);
        }
        // The returned id is the content layout. findView in initData depends on it being set
        // first.
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findView();
    }

    private void findView() {
        RelativeLayout bar = findViewById(R.id.feedback_bar);//标题栏
        ImageView titlebarBack = bar.findViewById(R.id.titlebar_back);
        TextView titlebarTitle = bar.findViewById(R.id.titlebar_title);
        mContent = findViewById(R.id.feedback_edit);
        mContact = findViewById(R.id.feedback_phone);
        TextView sub = findViewById(R.id.feedback_sub);

        titlebarTitle.setText(getResources().getString(R.string.string_mine_feedback));
        titlebarBack.setOnClickListener(this);

        sub.setOnClickListener(this);
    }


    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.feedback_sub:
                String content = mContent.getText().toString().trim();
                String contact = mContact.getText().toString().trim();
                // Comparing with equalsIgnoreCase against "" is the same as an emptiness check, so
                // both trimmed fields must have text.
                if (!"".equalsIgnoreCase(content) && !"".equalsIgnoreCase(contact)) {
                    // 联系方式为手机号或邮箱均可
                    if ((MyTool.isMobile(contact) || MyTool.isEmail(contact)) && contact.length() >= 5) {
                        // If no user id is stored, the literal default "id" is sent in its place.
                        mPresenter.getFeedBack(sp.getString("id", "id"), content, contact, 1);
                    }else {
                        Toast.makeText(this,"请输入合法的联系方式",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "反馈信息/联系方式不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void feedBackSuccess(FeedBackEntity feedBackEntity) {
        // A "success" code, in any case, counts as submitted. Any other code shows a failure.
        if ("success".equalsIgnoreCase(feedBackEntity.getCode())) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        } else {
            showMessage("提交失败");
        }
    }
}
