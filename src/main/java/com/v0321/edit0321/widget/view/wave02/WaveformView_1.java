/*
 * Draws a bar waveform. A light centre line is always drawn; vertical bars sampled from the file's
 * frame gains are added only when a file with frames is set and the view has width. Each setter
 * stores its value and calls invalidate, and onDraw reads every field again on each pass, so the
 * setters may be called in any order.
 */
package com.v0321.edit0321.widget.view.wave02;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a {@link SoundFile}'s frame gains across the whole width of the view (the callers size it to
 * the file's length), below a top band of line_offset pixels.
 */
public class WaveformView_1 extends View {
    private final Paint linePaint = new Paint();
    private final Paint centerPaint = new Paint();
    private SoundFile soundFile;
    private float density = 1f;
    private int lineOffset;
    private boolean playing;

    public WaveformView_1(Context context) {
        this(context, null);
    }

    public WaveformView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setAntiAlias(false);
        centerPaint.setColor(Color.parseColor("#E1E1E1"));
    }

    /** null (a file that could not be read) draws the centre line only. */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        invalidate();
    }

    public void setDensity(float density) {
        this.density = density;
        invalidate();
    }

    public void setLine_offset(int offset) {
        this.lineOffset = offset;
        invalidate();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    public void setPlayback(boolean playback) {
        setPlaying(playback);
    }

    /** Length of the file in milliseconds, 0 without a file. */
    public int getDuration() {
        return soundFile == null ? 0 : soundFile.getDurationMillis();
    }

    public int getDurationMillis() {
        return getDuration();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top band is capped at half the height. For example, height 400 and lineOffset 300
        // give top 200, centre 300 and a bar half-height of 100.
        int top = Math.min(lineOffset, getHeight() / 2);
        float center = top + (getHeight() - top) / 2f;
        canvas.drawLine(0, center, getWidth(), center, centerPaint);
        // Returning here leaves only the centre line. It also stops frames - 1 below from going
        // negative and keeps the division by the width from dividing by zero.
        if (soundFile == null || soundFile.getNumFrames() == 0 || getWidth() == 0) return;
        linePaint.setColor(playing ? Color.parseColor("#40D297") : Color.parseColor("#20C997"));
        linePaint.setStrokeWidth(Math.max(1f, density));
        int[] gains = soundFile.getFrameGains();
        int frames = soundFile.getNumFrames();
        float half = (getHeight() - top) / 2f;
        // Bars are one stroke wide and one stroke apart. Density 2 gives a stroke width of 2 and a
        // step of 4, so a 400-pixel view draws 100 bars at x 0, 4, ..., 396.
        float step = Math.max(1f, density) * 2;
        for (float x = 0; x < getWidth(); x += step) {
            // x maps proportionally to a frame. With 1000 frames and width 400, x 396 reads frame
            // 990, and the min keeps the index within the array.
            int gain = gains[Math.min(frames - 1, (int) (x * frames / getWidth()))];
            // A gain of 255 reaches the full half-height, and a quiet frame still draws a bar at
            // least 1 pixel tall.
            float h = Math.max(1f, gain / 255f * half);
            canvas.drawLine(x, center - h, x, center + h, linePaint);
        }
    }
}
