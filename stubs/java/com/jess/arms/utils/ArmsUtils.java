// Stands in for MVPArms' ArmsUtils.
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    public static AppComponent obtainAppComponentFromContext(Context context) {
        // Casts without the library's instanceof App check, so any other Application fails with
        // ClassCastException rather than IllegalStateException.
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
