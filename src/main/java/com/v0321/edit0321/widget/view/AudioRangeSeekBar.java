/*
 * Draws a fixed-length window on a horizontal track and lets a drag slide it. The window's start,
 * selectedMin, is kept in seconds and is always clamped to the range 0 to absoluteMax minus
 * span(). Both setters therefore call setSelectedMin again, so the start is re-clamped whenever
 * the timeline or the window length changes. Drawing and dragging convert seconds to pixels
 * through pxPerSecond, which is the view width divided by absoluteMax.
 */
package com.v0321.edit0321.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A timeline of absoluteMax seconds holding one window of fixed length (a mixed track). Dragging
 * moves the window as a whole; its start is where the track begins in the mix.
 */
public class AudioRangeSeekBar extends View {

    public interface ThumbListener {
        void onThumbTouched();
    }

    private final Paint trackPaint = new Paint();
    private final Paint windowPaint = new Paint();
    private int absoluteMax;
    /**
     * Requested window length in seconds; the length actually used is span(), which caps it at
     * absoluteMax.
     */
    private int between;
    private float selectedMin;
    /**
     * X position and window start at ACTION_DOWN. Each move is measured from these rather than
     * from the previous event, so the window follows the finger's total travel.
     */
    private float downX, downMin;
    private ThumbListener thumbListener;

    public AudioRangeSeekBar(Context context) {
        this(context, null);
    }

    public AudioRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E1E1E1"));
        windowPaint.setColor(Color.parseColor("#40D297"));
    }

    public void setAbsoluteMaxValue(int seconds) {
        absoluteMax = Math.max(0, seconds);
        setSelectedMin(selectedMin);
    }

    /** Length of the window in seconds, at most the whole timeline. */
    public void setMBetweenAbsoluteValue(int seconds) {
        between = Math.max(0, seconds);
        setSelectedMin(selectedMin);
    }

    public void setThumbListener(ThumbListener thumbListener) {
        this.thumbListener = thumbListener;
    }

    public float getSelectedAbsoluteMinValue() {
        return selectedMin;
    }

    public float getSelectedAbsoluteMaxValue() {
        return selectedMin + span();
    }

    private int span() {
        // Example: absoluteMax 60 with between 90 gives a span of 60, so selectedMin can only be
        // 0.
        return Math.min(between, absoluteMax);
    }

    public void setSelectedMin(float value) {
        // With absoluteMax 60 and span 20, a value of 50 becomes 40 and a value of -3 becomes 0.
        selectedMin = Math.max(0, Math.min(value, absoluteMax - span()));
        invalidate();
    }

    private float pxPerSecond() {
        // Zero when absoluteMax is 0; onTouchEvent checks for this, so a drag never divides by it.
        return absoluteMax == 0 ? 0 : (float) getWidth() / absoluteMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getHeight() / 4f, bottom = getHeight() * 3 / 4f;
        canvas.drawRect(0, top, getWidth(), bottom, trackPaint);
        canvas.drawRect(selectedMin * pxPerSecond(), 0, getSelectedAbsoluteMaxValue() * pxPerSecond(),
                getHeight(), windowPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downMin = selectedMin;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (thumbListener != null) thumbListener.onThumbTouched();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With 600 px over 60 s (10 px/s), pressing at x 100 with start 5 and moving to x
                // 250 gives 5 + 150/10 = 20 seconds.
                if (pxPerSecond() > 0) setSelectedMin(downMin + (event.getX() - downX) / pxPerSecond());
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }
}
