package com.viterbi.common.utils;

public class FileCopyUtils {
    public static boolean copyFile(String src, String dst) {
        return FileUtil.copyFile(src, dst);
    }
}
