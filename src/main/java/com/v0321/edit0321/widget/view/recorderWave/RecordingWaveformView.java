/*
 * Appends each amplitude passed to addRecordAmp and redraws. onDraw shows only as many of the
 * latest values as fit, right-aligned, as vertical bars around a centre line. reset empties the
 * list and the duration for a new recording.
 */
package com.v0321.edit0321.widget.view.recorderWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The live waveform while recording: each reported amplitude is a bar, the newest at the right edge. */
public class RecordingWaveformView extends View {
    private static final int MAX_AMPLITUDE = 32767;
    private final List<Integer> recordingData = new ArrayList<>();
    private final Paint paint = new Paint();
    private long durationMills;

    public RecordingWaveformView(Context context) {
        this(context, null);
    }

    public RecordingWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#40D297"));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** amplitude as MediaRecorder.getMaxAmplitude gives it, mills the time recorded so far */
    public void addRecordAmp(int amplitude, long mills) {
        recordingData.add(amplitude);
        durationMills = mills;
        invalidate();
    }

    /**
     * Returns the live list itself, so whoever holds it sees later additions and sees it emptied
     * by reset.
     */
    public List<Integer> getRecordingData() {
        return recordingData;
    }

    public long getDurationMills() {
        return durationMills;
    }

    public void reset() {
        recordingData.clear();
        durationMills = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        // Bars are two stroke widths apart. At density 2 that means 4 px strokes, an 8 px step and
        // 50 bars on a 400 px view.
        float step = paint.getStrokeWidth() * 2;
        int visible = (int) (getWidth() / step);
        int start = Math.max(0, recordingData.size() - visible);
        canvas.drawLine(0, center, getWidth(), center, paint);
        for (int i = start; i < recordingData.size(); i++) {
            // With 120 values and 50 visible, start is 70, and the newest value (index 119) lands
            // one step in from the right edge.
            float x = getWidth() - (recordingData.size() - i) * step;
            float h = Math.min(1f, recordingData.get(i) / (float) MAX_AMPLITUDE) * center;
            canvas.drawLine(x, center - h, x, center + h, paint);
        }
    }
}
