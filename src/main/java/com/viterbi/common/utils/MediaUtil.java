package com.viterbi.common.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Facts of a media file for the lists: its length, and its name as shown.
 */
public class MediaUtil {

    /**
     * Length in milliseconds read from the file, 0 when it cannot be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String formatDuration(long millis) {
        return TimeUtil.formatDuration(millis);
    }

    /**
     * A file name without its extension ("song.mp3" gives "song").
     */
    public static String getTitle(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public static String getFileTitle(String fileName) {
        return getTitle(fileName);
    }

    /**
     * A text from the media store as shown: trimmed, and empty for a missing or unknown value.
     */
    public static String formatText(String text) {
        if (TextUtils.isEmpty(text) || "<unknown>".equals(text.trim())) {
            return "";
        }
        return text.trim();
    }
}
