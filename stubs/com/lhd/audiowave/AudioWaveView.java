// Stand-in for com.lhd.audiowave.AudioWaveView (an audio waveform view library that no registry serves):
// the members the project calls, written from its callers.
package com.lhd.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.BufferedInputStream;

/**
 * Draws the peaks of an audio file and three thumbs over them, all in milliseconds: the range start
 * (min), the range end (max) and the play position (progress). WAV is read directly; other formats
 * are first converted to a small WAV with the host's ffmpeg.
 */
public class AudioWaveView extends View {

    public enum ProgressMode { FLEXIBLE, FIXED }

    public enum AdjustMode { MIN, MAX }

    public enum ProgressAdjustMode { BY_TOUCH, BY_CODE }

    public interface IAudioListener {
        void onLoadingAudio(int decodedDurationMs, boolean isUnknownMaxDuration);

        void onLoadingAudioComplete();

        void onLoadingAudioError(Exception exception);
    }

    public interface IInteractedListener {
        void onTouchDownAudioBar(float initialProgressValue, boolean isTouchThumb);

        void onClickAudioBar(float clickedProgressValue, boolean isClickThumb);

        void onTouchReleaseAudioBar(float initialProgressValue, boolean isTouchThumb);

        void onStartFling();

        void onStopFling(boolean byForce);

        void onAudioBarScaling();

        void onProgressThumbChanging(float changingProgressValue, ProgressAdjustMode adjustMode);

        void onRangerChanging(float changedProgressValue, float oppositeValue, AdjustMode adjustMode);
    }

    private static final int NONE = 0, MIN = 1, MAX = 2, PROGRESS = 3;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint();
    private final Paint thumbPaint = new Paint();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IAudioListener audioListener;
    private IInteractedListener interactedListener;
    private float[] peaks = new float[0];
    private float duration, minProgress, maxProgress, progress;
    private float downX, downValue;
    private int dragging = NONE;
    private boolean moved;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#40D297"));
        rangePaint.setColor(Color.argb(60, 64, 210, 151));
        thumbPaint.setColor(Color.parseColor("#FF5722"));
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setAudioListener(IAudioListener listener) {
        audioListener = listener;
    }

    public void setInteractedListener(IInteractedListener listener) {
        interactedListener = listener;
    }

    public ProgressMode getThumbProgressMode() {
        return ProgressMode.FLEXIBLE;
    }

    /** Decodes on a worker thread; the listener hears of the result on the main thread. */
    public void setAudioPath(String path) {
        new Thread(() -> {
            try {
                float[][] result = new float[1][];
                int ms = decode(path, result);
                main.post(() -> {
                    peaks = result[0];
                    duration = ms;
                    minProgress = 0;
                    maxProgress = ms;
                    progress = 0;
                    if (audioListener != null) {
                        audioListener.onLoadingAudio(ms, false);
                        audioListener.onLoadingAudioComplete();
                    }
                    invalidate();
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (audioListener != null) audioListener.onLoadingAudioError(e);
                });
            }
        }).start();
    }

    private static int decode(String path, float[][] out) throws IOException, InterruptedException {
        File wav = new File(path);
        if (!path.toLowerCase().endsWith(".wav")) {
            wav = File.createTempFile("wave", ".wav");
            Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", path, "-ac", "1",
                    "-ar", "8000", "-c:a", "pcm_s16le", wav.getAbsolutePath()).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("cannot decode " + path);
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(wav)))) {
            byte[] riff = new byte[12];
            in.readFully(riff);
            if (!"RIFF".equals(new String(riff, 0, 4)) || !"WAVE".equals(new String(riff, 8, 4))) {
                throw new IOException("not a wav file: " + path);
            }
            int channels = 1, rate = 8000, bits = 16;
            while (true) {
                byte[] id = new byte[4];
                in.readFully(id);
                int size = Integer.reverseBytes(in.readInt());
                String chunk = new String(id);
                if ("fmt ".equals(chunk)) {
                    in.readShort();
                    channels = Short.reverseBytes(in.readShort());
                    rate = Integer.reverseBytes(in.readInt());
                    in.skipBytes(6);
                    bits = Short.reverseBytes(in.readShort());
                    in.skipBytes(size - 16);
                } else if ("data".equals(chunk)) {
                    int frameBytes = channels * bits / 8;
                    long frames = (size & 0xffffffffL) / frameBytes;
                    out[0] = peaks(in, frames, frameBytes);
                    return (int) (frames * 1000 / rate);
                } else {
                    in.skipBytes(size + (size & 1));
                }
            }
        }
    }

    private static float[] peaks(InputStream in, long frames, int frameBytes) throws IOException {
        int count = (int) Math.min(400, Math.max(1, frames));
        float[] result = new float[count];
        long perPeak = Math.max(1, frames / count);
        byte[] frame = new byte[frameBytes];
        DataInputStream data = new DataInputStream(in);
        for (int i = 0; i < count; i++) {
            int peak = 0;
            for (long f = 0; f < perPeak; f++) {
                data.readFully(frame);
                int sample = frameBytes >= 2 ? (short) ((frame[1] << 8) | (frame[0] & 0xff)) : (frame[0] & 0xff) - 128 << 8;
                peak = Math.max(peak, Math.abs(sample));
            }
            result[i] = peak / 32768f;
        }
        return result;
    }

    public float getDuration() {
        return duration;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    public void setMinProgress(float value) {
        minProgress = Math.max(0, Math.min(value, maxProgress));
        invalidate();
    }

    public void setMaxProgress(float value) {
        maxProgress = Math.min(duration, Math.max(value, minProgress));
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, false);
    }

    public void setProgress(float value, boolean notify) {
        progress = Math.max(0, Math.min(value, duration));
        if (notify && interactedListener != null) {
            interactedListener.onProgressThumbChanging(progress, ProgressAdjustMode.BY_CODE);
        }
        invalidate();
    }

    private float toX(float ms) {
        return duration <= 0 ? 0 : ms * getWidth() / duration;
    }

    private float toMs(float x) {
        return getWidth() <= 0 ? 0 : Math.max(0, Math.min(duration, x * duration / getWidth()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        canvas.drawRect(toX(minProgress), 0, toX(maxProgress), getHeight(), rangePaint);
        float step = peaks.length == 0 ? 0 : (float) getWidth() / peaks.length;
        for (int i = 0; i < peaks.length; i++) {
            float h = Math.max(1, peaks[i] * mid);
            canvas.drawRect(i * step, mid - h, i * step + Math.max(1, step - 1), mid + h, wavePaint);
        }
        canvas.drawLine(toX(minProgress), 0, toX(minProgress), getHeight(), thumbPaint);
        canvas.drawLine(toX(maxProgress), 0, toX(maxProgress), getHeight(), thumbPaint);
        canvas.drawLine(toX(progress), 0, toX(progress), getHeight(), wavePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0) return false;
        float x = event.getX();
        float ms = toMs(x);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 16 * getResources().getDisplayMetrics().density;
                dragging = Math.abs(x - toX(minProgress)) <= slop ? MIN
                        : Math.abs(x - toX(maxProgress)) <= slop ? MAX
                        : Math.abs(x - toX(progress)) <= slop ? PROGRESS : NONE;
                downX = x;
                moved = false;
                downValue = ms;
                if (interactedListener != null) interactedListener.onTouchDownAudioBar(ms, dragging != NONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > 4) moved = true;
                if (!moved) return true;
                if (dragging == MIN) {
                    setMinProgress(ms);
                    if (interactedListener != null) interactedListener.onRangerChanging(minProgress, maxProgress, AdjustMode.MIN);
                } else if (dragging == MAX) {
                    setMaxProgress(ms);
                    if (interactedListener != null) interactedListener.onRangerChanging(maxProgress, minProgress, AdjustMode.MAX);
                } else if (dragging == PROGRESS) {
                    progress = ms;
                    invalidate();
                    if (interactedListener != null) interactedListener.onProgressThumbChanging(ms, ProgressAdjustMode.BY_TOUCH);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (interactedListener != null) {
                    if (!moved) interactedListener.onClickAudioBar(ms, dragging != NONE);
                    interactedListener.onTouchReleaseAudioBar(downValue, dragging != NONE);
                }
                dragging = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
