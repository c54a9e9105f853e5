/*
 * Host-side helpers for the Robolectric tests. Every media file is made or measured by running
 * ffmpeg, ffprobe or espeak-ng through run. run throws an IOException carrying the tool's output
 * when the exit code is non-zero. The generators return the path they wrote so calls can be
 * nested, and the probes trim the tool's trailing newline. idleUntil and touch give screen tests a
 * bounded wait and a synthetic tap. The tools must be on the host's PATH.
 */
package com.v0321.edit0321.utils;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.function.BooleanSupplier;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.robolectric.shadows.ShadowLooper;

/** Test media made and measured with the host's ffmpeg, ffprobe and espeak-ng, and the waits and touches the screen tests share. */
public final class TestMedia {

    /**
     * Holds static helpers only.
     */
    private TestMedia() {
    }

    /** A sine tone of the given length as a WAV (or whatever the extension names). */
    public static String sine(String path, double seconds) throws IOException, InterruptedException {
        // -y overwrites an existing file, and ffmpeg picks the container and codec from the path's
        // extension.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, path);
        return path;
    }

    /** A small test-pattern video with a tone, as an mp4. */
    public static String video(String path, double seconds) throws IOException, InterruptedException {
        // Two lavfi inputs, 160x120 at 10 fps plus a tone; -shortest ends the output with the
        // shorter input, and yuv420p keeps the video playable by common decoders.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p", path);
        return path;
    }

    /** The text spoken by espeak-ng in the given voice, as a WAV. */
    public static String speech(String path, String voice, String text) throws IOException, InterruptedException {
        run("espeak-ng", "-v", voice, "-w", path, text);
        return path;
    }

    /** Length in seconds as ffprobe reads it. */
    public static double duration(String path) throws IOException, InterruptedException {
        // Prints the bare container duration; for example, "2.000000\n" parses to 2.0.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", path).trim());
    }

    /** A stream property of the first audio stream, e.g. "codec_name" or "sample_rate". */
    public static String stream(String path, String entry) throws IOException, InterruptedException {
        // Only the first audio stream is probed, so a video's picture stream is never read.
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=" + entry,
                "-of", "default=noprint_wrappers=1:nokey=1", path).trim();
    }

    /** An 8 kHz mono sine tone in dir, as the dialog and screen tests use. */
    public static File tone(File dir, String name, double seconds) throws Exception {
        File out = new File(dir, name);
        // 8 kHz mono keeps the files small.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=8000:duration=" + seconds, "-ac", "1", out.getAbsolutePath());
        return out;
    }

    /** Runs the main looper while the screen's background work goes on, until done holds (at most 10 s), and asserts it. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms real sleep, about 10 s. The condition is checked before each
        // sleep, so one that already holds returns at once. Each round lets the main looper
        // deliver results that the background work has posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test with a plain assertion if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    /** A touch at x, halfway down the view. */
    public static void touch(View view, int action, float x) {
        // Down time and event time are 0 and there is no meta state. y is the view's vertical
        // middle, so the view must be laid out first or y is 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool after dispatch.
        event.recycle();
    }

    public static String run(String... cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout, so a tool's error message ends up in the exception.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        // The output is read to its end before waitFor, so a tool that writes a lot cannot block
        // on a full pipe.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) out.append(line).append('\n');
        }
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + ": " + out);
        return out.toString();
    }
}
