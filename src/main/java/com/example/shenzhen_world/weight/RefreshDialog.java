/*
 * Shows a two-button confirm dialog from the view_refresh layout, sized to 80% of the screen
 * width. The cancel button dismisses the dialog directly. The determine button calls the listener
 * set through setRefreshListener and leaves the dialog open.
 */
package com.example.shenzhen_world.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.shenzhen_world.R;

public class RefreshDialog extends Dialog {
    private TextView refresh_cancel;
    private TextView refresh_determine;
    private View view;
    Context mContext;
    private RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public RefreshDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        this.view = LayoutInflater.from(mContext).inflate(R.layout.view_refresh, null);
        setContentView(view);
        findView();
        initView();
    }

    private void findView() {
        refresh_cancel = findViewById(R.id.refresh_cancel);
        refresh_cancel.setOnClickListener(v -> dismiss());
        refresh_determine = findViewById(R.id.refresh_determine);
        // refreshListener is read at click time, so it may be set after show, but a tap with no
        // listener set throws a NullPointerException.
        refresh_determine.setOnClickListener(v -> refreshListener.onDetermineListener());
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A 1080 px wide display gives a window width of 864 px.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }


    public interface RefreshListener {

        void onCancelListener();

        void onDetermineListener();
    }
}
