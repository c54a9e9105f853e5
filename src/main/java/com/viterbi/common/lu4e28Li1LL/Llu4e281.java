package com.viterbi.common.lu4e28Li1LL;

import com.viterbi.common.utils.DateUtils;

/**
 * Date text of a time in milliseconds, as DateUtils writes it.
 */
public class Llu4e281 {
    public static String ILil(long millis) {
        return DateUtils.formatDate(millis);
    }
}
