package com.example.shenzhen_world.weight;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.LogUtils;

/**
 * Follows one DownloadManager download of the app's APK.
 */
public class DownloadApk {
    private final Context mContext;
    private final long mDownloadId;

    public DownloadApk(Context context, long downloadId) {
        mContext = context;
        mDownloadId = downloadId;
    }

    /** 下载结束（成功或失败）后注销 receiver */
    public void checkStatus(BroadcastReceiver receiver) {
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor c = dm.query(new DownloadManager.Query().setFilterById(mDownloadId))) {
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                LogUtils.d("DownloadApk", "checkStatus: " + status);
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    mContext.unregisterReceiver(receiver);
                }
            }
        }
    }
}
