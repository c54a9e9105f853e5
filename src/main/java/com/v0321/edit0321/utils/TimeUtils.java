package com.v0321.edit0321.utils;

import java.util.Locale;

public class TimeUtils {

    /** "mm:ss", or "H:mm:ss" from one hour on. */
    public static String formatTimeIntervalHourMinSec2(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
