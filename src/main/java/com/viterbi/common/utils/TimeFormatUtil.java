package com.viterbi.common.utils;

public class TimeFormatUtil {
    public static String formatDuration(long millis) {
        return TimeUtil.formatDuration(millis);
    }
}
