package com.example.shenzhen_world.weight;

import android.content.BroadcastReceiver;

/**
 * The app's APK download, as HomePageFragment's download-complete receiver asks after it. Nothing
 * in the app starts a download, so there is no status to follow.
 */
public class DownloadApk {

    /** 无下载可查，receiver 保持注册 */
    public void checkStatus(BroadcastReceiver receiver) {
    }
}
