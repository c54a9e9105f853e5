/*
 * Spreads a fixed amplitude array evenly across the width and draws a cursor line over it.
 * setWaveform places the cursor from a time through millsToPx, so it uses the view width at the
 * moment of that call. seekPx moves the cursor directly in pixels.
 */
package com.v0321.edit0321.widget.view.recorderWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A finished recording's amplitudes across the width, with a playback cursor. */
public class WaveformRecorderView extends View {
    private static final int MAX_AMPLITUDE = 32767;
    private final Paint wavePaint = new Paint();
    private final Paint cursorPaint = new Paint();
    private int[] amps = new int[0];
    private long durationMills;
    private float cursorPx;

    public WaveformRecorderView(Context context) {
        this(context, null);
    }

    public WaveformRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        wavePaint.setColor(Color.parseColor("#40D297"));
        wavePaint.setStrokeWidth(density);
        cursorPaint.setColor(Color.parseColor("#FF5722"));
        cursorPaint.setStrokeWidth(2 * density);
    }

    public void setWaveform(int[] amps, long durationMills, long playbackMills) {
        this.amps = amps == null ? new int[0] : amps;
        this.durationMills = durationMills;
        cursorPx = millsToPx(playbackMills);
        invalidate();
    }

    /** Where a time of the recording sits on the view. */
    public float millsToPx(long mills) {
        // With a duration of 10000 ms and a width of 500, 2500 ms lands at 125 px. Times past the
        // end stay on the right edge, and a non-positive duration gives 0.
        return durationMills <= 0 ? 0 : Math.min(1f, (float) mills / durationMills) * getWidth();
    }

    public void seekPx(int px) {
        cursorPx = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        for (int i = 0; i < amps.length; i++) {
            // Each value sits in the middle of its slot: 4 values on 400 px fall at 50, 150, 250
            // and 350.
            float x = (i + 0.5f) * getWidth() / amps.length;
            // At least 1 px tall, so silent stretches still leave a mark.
            float h = Math.max(1f, Math.min(1f, amps[i] / (float) MAX_AMPLITUDE) * center);
            canvas.drawLine(x, center - h, x, center + h, wavePaint);
        }
        canvas.drawLine(cursorPx, 0, cursorPx, getHeight(), cursorPaint);
    }
}
