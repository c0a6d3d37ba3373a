package com.example.shenzhen_world.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup around a content view, shown over the activity window. One instance is shown again and
 * again; the content view's listeners are set by the caller.
 */
public class AuthorizationPopupWindow extends PopupWindow {
    private final Activity mActivity;

    public AuthorizationPopupWindow(Activity activity, View contentView, int width, int height) {
        super(contentView, width, height, true);
        mActivity = activity;
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /** view 是内容视图本身，所以以 Activity 的窗口为锚点 */
    public void showPopup(View view) {
        if (!isShowing()) {
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void dismissPopup() {
        dismiss();
    }

    public boolean isShow() {
        return isShowing();
    }
}
