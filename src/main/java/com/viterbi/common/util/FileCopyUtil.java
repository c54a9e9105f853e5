package com.viterbi.common.util;

import com.viterbi.common.utils.FileUtil;

public class FileCopyUtil {
    public static boolean copyFile(String src, String dst) {
        return FileUtil.copyFile(src, dst);
    }
}
