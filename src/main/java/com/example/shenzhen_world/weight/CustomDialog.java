package com.example.shenzhen_world.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.example.shenzhen_world.R;

/**
 * Loading dialog: a spinner shown while a request is running.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(new ProgressBar(context));
    }
}
