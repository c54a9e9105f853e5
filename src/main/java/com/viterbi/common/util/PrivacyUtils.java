package com.viterbi.common.util;

import android.content.Context;

/**
 * Whether the user agreed to the privacy policy, kept in the app's preferences.
 */
public class PrivacyUtils {
    private static final String PREFS = "vtb_privacy";
    private static final String KEY_AGREED = "agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
