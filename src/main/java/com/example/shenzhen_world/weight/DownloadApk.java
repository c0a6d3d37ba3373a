package com.example.shenzhen_world.weight;

import android.content.BroadcastReceiver;

/**
 * The app's APK download, as HomePageFragment's download-complete receiver asks after it. Nothing
 * in the app starts a download, so there is no status to follow.
 */
public class DownloadApk {

    /** 下载结束（成功或失败）后注销 receiver */
    public void checkStatus(BroadcastReceiver receiver) {
    }
}
