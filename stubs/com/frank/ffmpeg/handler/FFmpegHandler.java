// Stand-in for the FFmpeg wrapper library's com.frank.ffmpeg.handler.FFmpegHandler (native FFmpeg, not served by
// any registry): runs the host's ffmpeg program (Debian's) with the same arguments.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.?\\d*)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.?\\d*)");

    /** The handler receives no messages: executeSync reports through its listener. */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs argv (argv[0] is "ffmpeg") and blocks until it ends. Every line ffmpeg prints goes to onMsg, its
     * progress to onProgress as a percent of the input's length, and its exit code to onEnd.
     */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        listener.onBegin();
        int code = -1;
        String last = "";
        try {
            ProcessBuilder builder = new ProcessBuilder(cmd)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD);
            Process process = builder.start();
            long durationMs = 0;
            InputStream err = process.getErrorStream();
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                last = line.toString();
                line.setLength(0);
                listener.onMsg(last);
                Matcher d = DURATION.matcher(last);
                if (durationMs == 0 && d.find()) durationMs = toMillis(d);
                Matcher t = TIME.matcher(last);
                if (durationMs > 0 && t.find()) {
                    listener.onProgress((int) Math.min(100, toMillis(t) * 100 / durationMs), (int) durationMs);
                }
            }
            code = process.waitFor();
            if (code == 0) listener.onProgress(100, (int) durationMs);
        } catch (IOException | RuntimeException e) {
            // e.g. an empty template gives no arguments at all
            last = String.valueOf(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            last = "interrupted";
        }
        listener.onEnd(code, last);
    }

    private static long toMillis(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
