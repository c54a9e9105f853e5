package com.viterbi.common.util;

import com.viterbi.common.utils.MediaUtil;

public class MediaUtils {
    public static long getDuration(String path) {
        return MediaUtil.getDuration(path);
    }

    public static String formatName(String text) {
        return MediaUtil.formatText(text);
    }

    public static String formatDuration(long millis) {
        return MediaUtil.formatDuration(millis);
    }
}
