// Stand-in for SoundTouch-Android's com.smp.soundtouchandroid.SoundStreamFileWriter (native SoundTouch, not served
// by any registry): the tempo and semitone change is written by the host's ffmpeg (asetrate for the pitch, atempo
// to set the speed), in the format the output's extension names.
package com.smp.soundtouchandroid;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class SoundStreamFileWriter implements Runnable {

    private static final int RATE = 44100;

    public interface FileWritingListener {
        void onProgressChanged(int track, double progress, long length);

        void onTrackEnd(int track);

        void onExceptionThrown(String msg);

        void onFinishedWriting(boolean success);
    }

    private final int id;
    private final String in;
    private final String out;
    private final float tempo;
    private final float pitchSemi;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CountDownLatch started = new CountDownLatch(1);
    private FileWritingListener listener;

    /** @param tempo speed as a ratio (2 is twice as fast); @param pitchSemi pitch change in semitones */
    public SoundStreamFileWriter(int id, String in, String out, float tempo, float pitchSemi) throws IOException {
        if (!new File(in).isFile()) throw new IOException("no such file: " + in);
        this.id = id;
        this.in = in;
        this.out = out;
        this.tempo = tempo;
        this.pitchSemi = pitchSemi;
    }

    public void setFileWritingListener(FileWritingListener listener) {
        this.listener = listener;
    }

    /** Lets run() begin writing. */
    public void start() {
        started.countDown();
    }

    /** Waits for start(), writes the file, then reports on the main thread. */
    @Override
    public void run() {
        try {
            started.await();
        } catch (InterruptedException e) {
            return;
        }
        double pitch = Math.pow(2, pitchSemi / 12.0);
        String filter = String.format(Locale.US, "aresample=%d,asetrate=%d,aresample=%d%s",
                RATE, Math.round(RATE * pitch), RATE, atempo(tempo / pitch));
        final int[] result = {-1};
        new FFmpegHandler(null).executeSync(new String[]{"ffmpeg", "-y", "-i", in, "-af", filter, out},
                new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onMsg(@NonNull String msg) {
                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                        post(l -> l.onProgressChanged(id, progress / 100.0 * duration / 1000.0, duration / 1000));
                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                        result[0] = resultCode;
                        if (resultCode != 0) post(l -> l.onExceptionThrown(resultMsg));
                    }
                });
        boolean success = result[0] == 0;
        post(l -> {
            l.onTrackEnd(id);
            l.onFinishedWriting(success);
        });
    }

    /** atempo takes 0.5..2 per stage, so larger changes are chained. */
    private static String atempo(double factor) {
        StringBuilder sb = new StringBuilder();
        while (factor > 2) {
            sb.append(",atempo=2");
            factor /= 2;
        }
        while (factor < 0.5) {
            sb.append(",atempo=0.5");
            factor /= 0.5;
        }
        return sb.append(String.format(Locale.US, ",atempo=%.6f", factor)).toString();
    }

    private interface Call {
        void on(FileWritingListener l);
    }

    private void post(Call call) {
        handler.post(() -> {
            if (listener != null) call.on(listener);
        });
    }
}
