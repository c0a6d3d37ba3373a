/*
 * Presents service-agreement and privacy-policy consent text at 80% of the screen width and
 * reports each choice through WelComeInterface. onCreate inflates view_dialog_welcome. findView
 * then wires agree and refuse to the interface and turns two fixed character ranges of the text
 * into clickable links. The dialog never dismisses itself, so the interface decides what each
 * choice does. The interface must be set before any tap, because every callback uses it without a
 * check.
 */
package com.example.shenzhen_world.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.shenzhen_world.R;

public class WelComeDialog extends Dialog {
    private TextView refuse;
    private TextView agree;
    private TextView content;

    private WelComeInterface welComeInterface;

    public void setWelComeInterface(WelComeInterface welComeInterface) {
        this.welComeInterface = welComeInterface;
    }

    private Context mContext;
    private View view;

    public WelComeDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_welcome, null);
        setContentView(view);
        findView();
        initView();
    }

    private void findView() {
        refuse = view.findViewById(R.id.ys_refuse);
        refuse.setOnClickListener(v -> welComeInterface.onDismissListener());
        agree = view.findViewById(R.id.ys_agree);
        agree.setOnClickListener(v -> welComeInterface.onAgreeListener());
        content = view.findViewById(R.id.welcome_tv);
        String string = "请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向您提供服务，我们需要收集您的设备信息，您可以在“我的信息”中查看、变更、删除个人信息。\n" +
                "您可以阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务";
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The spans below use fixed character offsets into this string, with start inclusive and
        // end exclusive. Any wording change must recompute 89–95 and 96–102, or the links will
        // cover the wrong characters.
        spannableString.append(string);
        // The first range calls onYongHuClickListener and the second calls onYinSiClickListener;
        // the LinkMovementMethod set after them is what routes taps to these spans.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                welComeInterface.onYongHuClickListener();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The links take the theme color and drop the underline that ClickableSpan draws
                // by default.
                ds.setColor(mContext.getResources().getColor(R.color.colorThemeColor));
                ds.setUnderlineText(false);
            }
        }, 89, 95, 0);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                welComeInterface.onYinSiClickListener();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.colorThemeColor));
                ds.setUnderlineText(false);
            }
        }, 96, 102, 0);
        //设置点击响应 必须设置
        content.setMovementMethod(LinkMovementMethod.getInstance());
        //设置内容
        content.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }


    public interface WelComeInterface {
        void onAgreeListener();

        void onDismissListener();


        void onYongHuClickListener();


        void onYinSiClickListener();
    }
}
