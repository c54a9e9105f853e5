package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The app's folders and file copies.
 */
public class FileUtil {

    /**
     * The folder folderName in the app's external files directory (internal when there is none),
     * created when missing.
     */
    public static String getBaseFilePath(Context context, String folderName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, folderName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Copies src over dst, making dst's folder; false when src cannot be read or dst written.
     */
    public static boolean copyFile(String src, String dst) {
        try {
            File target = new File(dst);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            Files.copy(new File(src).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            LogUtil.e("FileUtil", "copy " + src + " -> " + dst + " failed: " + e);
            return false;
        }
    }
}
