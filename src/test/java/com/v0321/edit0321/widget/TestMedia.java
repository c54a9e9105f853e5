package com.v0321.edit0321.widget;

import android.view.MotionEvent;
import android.view.View;

import java.io.File;

/** Test helpers: media made with ffmpeg, and touches. */
public final class TestMedia {
    private TestMedia() {
    }

    public static File tone(File dir, String name, double seconds) throws Exception {
        File out = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=8000:duration=" + seconds, "-ac", "1", out.getAbsolutePath())
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("ffmpeg failed");
        return out;
    }

    public static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
