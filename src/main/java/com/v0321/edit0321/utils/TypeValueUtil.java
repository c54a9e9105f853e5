package com.v0321.edit0321.utils;

import android.content.Context;
import android.util.TypedValue;

public class TypeValueUtil {

    /** Millimetres to pixels along the x axis. */
    public static float getPxByMmX(float mm, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, context.getResources().getDisplayMetrics());
    }
}
