package com.viterbi.common.utils;

import android.content.Context;

public class PathUtil {
    /**
     * The folder dirName of the app's files, created when missing.
     */
    public static String getBasePath(Context context, String dirName) {
        return FileUtil.getBaseFilePath(context, dirName);
    }
}
