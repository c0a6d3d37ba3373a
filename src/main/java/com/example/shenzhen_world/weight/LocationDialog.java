/*
 * Shows a prompt to turn on location services, built from the view_applets layout and sized to 80%
 * of the screen width. onCreate inflates the layout, findView binds the widgets, and initView sets
 * the texts and wires the clicks, so the widgets exist only after onCreate. Cancel dismisses the
 * dialog. The open button passes the dialog and its inflated root view to the listener from
 * setOnDialogButtonClickListener, which must be set before that tap.
 */
package com.example.shenzhen_world.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shenzhen_world.R;

public class LocationDialog extends Dialog implements View.OnClickListener {

    private View view;
    String title = "title",text="text",cancelButtonText="cancel",okButtonText="ok";
    int okColor = -1; //分别代表取消和确定自定义色
    int cancelColor = -1;

    private OnDialogButtonClickListener mListener;


    TextView tvTitle,tvCancel,tvOpen,tvQueding;
    LinearLayout tvLin;
    View childView;


    Context mContext;
    public LocationDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        setDialogStyle(title,text,cancelButtonText,okButtonText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so its root layout_width is not applied; the
        // width is set on the window in initView instead.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.view_applets, null);
        setContentView(view);
        findView();
        initView();
    }

    /**
     * 设置对话框样式内容
     */
    private void setDialogStyle(String title, String text, String cancelButtonText, String okButtonText) {
        this.title = title;
        this.text = text;
        this.cancelButtonText = cancelButtonText;
        this.okButtonText = okButtonText;
    }
    private void findView(){
        tvTitle = findViewById(R.id.applets_title);
        tvCancel = findViewById(R.id.applets_cancel);
        tvOpen= findViewById(R.id.applets_open);
        tvQueding= findViewById(R.id.applets_queding);
        tvLin=findViewById(R.id.applets_l);

    }

    private void initView(){
        tvTitle.setText("需要手动开启定位服务");
        tvOpen.setText("确认");
        tvCancel.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        tvQueding.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window width is 80% of the display width, truncated to an int; a 1080 px wide screen
        // gives 864 px.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and open ids have cases here, so a click on tvQueding matches no case
        // and does nothing.
        switch (v.getId()) {
            case R.id.applets_cancel:
                dismiss();
                break;
            case R.id.applets_open:
                    // This branch does not dismiss; the listener gets this dialog and can call
                    // dismiss on it, and mListener is used without a null check.
                    mListener.onOKButtonClick(this,view);
                break;
        }
    }


    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
        mListener = listener;
    }

    public void setOKButtonTextColor(int color) {
        okColor = color;
    }

    public void setCancelButtonTextColor(int color) {
        cancelColor = color;
    }

    public void setChildView(View childView) {
        this.childView = childView;
    }


    public interface OnDialogButtonClickListener {
        void onOKButtonClick(LocationDialog dialog, View contentView);
    }
}
