/*
 * Measures and empties the internal and external cache directories by walking them recursively.
 * size adds up file lengths for the formatted total, and delete removes entries bottom-up while
 * keeping each directory itself.
 */
package com.example.shenzhen_world.app.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 缓存大小与清理：内部缓存目录和外部缓存目录。
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        // getExternalCacheDir can return null, and here that simply counts as 0 bytes.
        if (file == null) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for an unreadable directory, which is then counted as empty.
        if (files != null) for (File f : files) size += size(f);
        return size;
    }

    /** 删除目录中的内容，目录本身保留 */
    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            delete(f);
            // Children are removed first because File.delete does not remove a directory that
            // still has entries.
            f.delete();
        }
    }
}
