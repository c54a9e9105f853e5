/*
 * setAudioPath picks a bar count from the current width, one bar per 4 dp. A worker thread then
 * reads the file through SoundFile and reduces its frame gains to that many bars, each between 0
 * and 1. The result is posted back to the main thread, and only that thread assigns bars and
 * redraws. onDraw colours each bar by whether its centre lies within playPercent, and grows it
 * from the centre or the bottom according to alignLocation.
 */
package com.v0321.edit0321.widget.view.soundwave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.v0321.edit0321.widget.view.wave02.SoundFile;

/**
 * Bars of an audio file's loudness across the width, the played part in a second colour. The file
 * is read on a worker thread after setAudioPath.
 */
public class SoundWaveView extends View {
    /** Bars grow from the centre line. */
    public static final int ALIGN_CENTER = 1;
    /** Bars grow up from the bottom. */
    public static final int ALIGN_BOTTOM = 2;

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler main = new Handler(Looper.getMainLooper());
    private float[] bars = new float[0];
    /**
     * Any value other than ALIGN_BOTTOM draws centred bars.
     */
    private int alignLocation = ALIGN_CENTER;
    private float playPercent;

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playedPaint.setColor(Color.parseColor("#40D297"));
        restPaint.setColor(Color.parseColor("#E1E1E1"));
    }

    public void setAlignLocation(int alignLocation) {
        this.alignLocation = alignLocation;
        invalidate();
    }

    public void setAudioPath(String path) {
        // Computed from the width at call time; a view not yet laid out (width 0) still gets 1
        // bar.
        int count = Math.max(1, getWidth() / (int) (4 * getResources().getDisplayMetrics().density));
        new Thread(() -> {
            float[] result = new float[0];
            try {
                SoundFile file = SoundFile.create(path, null);
                int frames = file.getNumFrames();
                int[] gains = file.getFrameGains();
                // Never more bars than frames. With 1000 frames and 250 bars, bar i takes the
                // loudest of frames 4i to 4i+3.
                result = new float[Math.min(count, frames)];
                for (int i = 0; i < result.length; i++) {
                    int max = 0;
                    for (int f = i * frames / result.length; f < (i + 1) * frames / result.length; f++) {
                        max = Math.max(max, gains[f]);
                    }
                    // Frame gains run from 0 to 255, so a gain of 255 becomes 1 and its bar fills
                    // the full height.
                    result[i] = max / 255f;
                }
            } catch (Exception ignored) {
                // an unreadable file shows no bars
            }
            float[] done = result;
            main.post(() -> {
                bars = done;
                invalidate();
            });
        }).start();
    }

    /** 0..1 of the file played. */
    public void setPlayPercent(float percent) {
        playPercent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bars.length == 0) return;
        float step = (float) getWidth() / bars.length;
        float width = Math.max(1f, step * 0.6f);
        for (int i = 0; i < bars.length; i++) {
            // With 10 bars and playPercent 0.5, bars 0 to 4 (centres 0.05 to 0.45) use the played
            // colour.
            Paint paint = (i + 0.5f) / bars.length <= playPercent ? playedPaint : restPaint;
            // At least 2 px, so quiet bars stay visible.
            float h = Math.max(2f, bars[i] * getHeight());
            float x = i * step;
            if (alignLocation == ALIGN_BOTTOM) {
                canvas.drawRect(x, getHeight() - h, x + width, getHeight(), paint);
            } else {
                canvas.drawRect(x, (getHeight() - h) / 2f, x + width, (getHeight() + h) / 2f, paint);
            }
        }
    }
}
