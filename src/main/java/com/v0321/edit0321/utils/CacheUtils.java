/*
 * Reports and clears the app's cache space, covering the internal and external cache directories
 * together. Both operations walk the directory trees recursively and treat a missing external
 * directory as empty.
 */
package com.v0321.edit0321.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's caches: its internal and external cache directories. */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir may return null, and getFolderSize counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or an unreadable entry; only plain files add to
        // the total.
        if (children == null) return file.isFile() ? file.length() : 0;
        long size = 0;
        for (File child : children) size += getFolderSize(child);
        return size;
    }

    private static void clearFolder(File dir) {
        // Only the contents are deleted; the cache directories themselves remain. Children are
        // emptied before deletion, because a directory with files in it cannot be deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            clearFolder(child);
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes shows as "0KB".
        if (kb < 1) return "0KB";
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until under 1024, stopping at GB. For example, 1536 bytes gives "1.50KB"
        // and 5242880 gives "5.00MB".
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", kb, units[unit]);
    }
}
