// Stands in for MVPArms' LogUtils.
package com.jess.arms.utils;

import android.util.Log;

public final class LogUtils {
    /**
     * Always logs; MVPArms returns early when its log switch is off or msg is empty.
     */
    public static void debugInfo(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warnInfo(String tag, String msg) {
        Log.w(tag, msg);
    }
}
