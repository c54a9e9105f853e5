package com.viterbi.common.utils;

public class AudioUtils {
    public static long getDuration(String path) {
        return MediaUtil.getDuration(path);
    }

    public static String formatText(String text) {
        return MediaUtil.formatText(text);
    }

    public static String formatDuration(long millis) {
        return MediaUtil.formatDuration(millis);
    }
}
