// Stand-in for the FFmpeg wrapper library's com.frank.ffmpeg.listener.OnHandleListener (not served by any registry).
package com.frank.ffmpeg.listener;

import androidx.annotation.NonNull;

/** Callbacks of one FFmpeg run, made on the thread that runs it, before executeSync returns. */
public interface OnHandleListener {
    void onBegin();

    void onMsg(@NonNull String msg);

    /** @param progress percent done, 0..100; @param duration length of the input in milliseconds */
    void onProgress(int progress, int duration);

    void onEnd(int resultCode, @NonNull String resultMsg);
}
