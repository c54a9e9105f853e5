package com.viterbi.common.utils;

import android.util.Log;

/**
 * Logcat helpers; every value is logged as text under the given tag.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object value) {
        Log.i(tag, String.valueOf(value));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logValue(String tag, long value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logObject(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void print(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
