/*
 * Shows the phone number passed to the constructor in the layout_call layout. The call button
 * starts a direct phone call to that number, and the cancel button dismisses the dialog. The
 * widgets are bound in onCreate, so the number is fixed at construction and appears once the
 * dialog is created. The dialog stays open after the call starts.
 */
package com.example.shenzhen_world.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.shenzhen_world.R;

public class StartDialog extends Dialog {
    private TextView phone;
    private TextView cancel;
    private TextView call;
    private String tel;
    private View view;
    Context mContext;


    public StartDialog(Context context, String tel) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.tel = tel;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.view = LayoutInflater.from(mContext).inflate(R.layout.layout_call, null);
        setContentView(view);
        findView();
        initView();

    }

    private void findView() {
        phone = view.findViewById(R.id.call_phonenumber);
        phone.setText(tel);
        cancel = view.findViewById(R.id.call_cancel);
        cancel.setOnClickListener(v -> dismiss());
        call = view.findViewById(R.id.call_call);
        call.setOnClickListener(v -> {
            // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE permission
            // at run time, or startActivity throws a SecurityException. FLAG_ACTIVITY_NEW_TASK
            // lets the call start from a context that is not an Activity.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + tel));
            intent.putExtra("com.android.phone.extra.slot", 0);
            mContext.startActivity(intent);

        });
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }


}
