/*
 * Shows a dialog from the view_applets layout at 90% of the screen width, titled by formatting the
 * string_xcx resource with the constructor's title. onCreate inflates the layout, findView binds
 * the widgets, and initView formats the title and wires the clicks. The dialog has two states:
 * tapping cancel while tvLin is visible hides tvLin, shows tvQueding and sets a jump-failed title,
 * and tvQueding then dismisses. The open button hands control to the registered listener.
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

public class MyDialog extends Dialog implements View.OnClickListener {

    private View view;
    String title = "title",text="text",cancelButtonText="cancel",okButtonText="ok";
    int okColor = -1; //分别代表取消和确定自定义色
    int cancelColor = -1;

    private OnDialogButtonClickListener mListener;


    TextView tvTitle,tvCancel,tvOpen,tvQueding;
    LinearLayout tvLin;
    View childView;


    Context mContext;

    /**
     * setDialogStyle stores all four strings; title is the one that feeds the formatted title in
     * initView and setTitle.
     */
    public MyDialog(Context context, String title, String text, String cancel, String ok) {
        super(context, R.style.DialogStyle);
        mContext = context;
        setDialogStyle(title,text,cancel,ok);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // title fills the format specifier in string_xcx; String.format ignores extra arguments,
        // so a resource with no specifier drops the title, and a specifier of the wrong type
        // throws.
        String s= String.format(getContext().getResources().getString(R.string.string_xcx), title);
        tvTitle.setText(s);
        tvCancel.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        tvQueding.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
    }

    public void setTitle(String title){
        // Call only after onCreate, because tvTitle is assigned in findView and is null before
        // that.
        String s= String.format(getContext().getResources().getString(R.string.string_xcx), title);
        tvTitle.setText(s);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applets_cancel:
                // The visibility check makes this a one-time switch: after the first tap tvLin is
                // GONE, so later cancel taps do nothing and tvQueding becomes the button that
                // closes the dialog.
                if (tvLin.getVisibility()==View.VISIBLE){
                    tvQueding.setVisibility(View.VISIBLE);
                    tvLin.setVisibility(View.GONE);
                    tvTitle.setText("跳转小程序失败");
                }
                break;
            case R.id.applets_open:
                // Open does not dismiss; the listener receives the dialog and its root view, and
                // it must be set first because mListener is used unchecked.
                mListener.onOKButtonClick(this,view);
                break;
            case R.id.applets_queding:
                dismiss();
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
        void onOKButtonClick(MyDialog dialog, View contentView);
        void onCancelButtonClick(MyDialog dialog, View contentView);
    }
}
