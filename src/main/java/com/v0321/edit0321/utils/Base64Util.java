/*
 * One static helper that turns bytes into a Base64 string through the platform encoder.
 */
package com.v0321.edit0321.utils;

import android.util.Base64;

public class Base64Util {

    /** Base64 on one line. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
