/*
 * Converts density-independent pixels to pixels using the system display density.
 */
package com.v0321.edit0321.utils;

import android.content.res.Resources;

public class DensityUtil {

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.75, which becomes 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
