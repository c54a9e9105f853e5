// Stand-in for com.xw.repo.BubbleSeekBar (a seek bar library that no registry serves): the members the
// project calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A horizontal seek bar over a float range [min, max], shown with its value above the thumb. */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        /** While the value changes. */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** Once a change is over. */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    /** Builder of the settings. */
    public class ConfigBuilder {
        private float cMin = min, cMax = max, cProgress = progress;
        private boolean cFloatType = floatType;
        private int cTrackColor = trackColor, cSecondTrackColor = secondTrackColor;

        public ConfigBuilder min(float v) {
            cMin = v;
            return this;
        }

        public ConfigBuilder max(float v) {
            cMax = v;
            return this;
        }

        public ConfigBuilder progress(float v) {
            cProgress = v;
            return this;
        }

        /** Shows and reports the value as a float. */
        public ConfigBuilder floatType() {
            cFloatType = true;
            return this;
        }

        /** Number of sections of the scale. */
        public ConfigBuilder sectionCount(int count) {
            // The count is ignored in this stub, so the track is never split into sections; the
            // library's builder stores it and divides the scale into that many sections.
            return this;
        }

        /** Colour of the track left of the thumb. */
        public ConfigBuilder secondTrackColor(int color) {
            cSecondTrackColor = color;
            return this;
        }

        /** Colour of the track right of the thumb. */
        public ConfigBuilder trackColor(int color) {
            cTrackColor = color;
            return this;
        }

        /** Shows the section marks. */
        public ConfigBuilder showSectionMark() {
            // An empty body in this stub, so no section marks are ever drawn, while the library's
            // builder turns them on.
            return this;
        }

        /** Moves the thumb by whole sections. */
        public ConfigBuilder seekStepSection() {
            // This is ignored here as well: the thumb follows the finger to any value in the
            // range, whereas the library makes it snap to section marks.
            return this;
        }

        /** Applies the settings. */
        public void build() {
            min = cMin;
            max = Math.max(cMax, cMin);
            floatType = cFloatType;
            trackColor = cTrackColor;
            secondTrackColor = cSecondTrackColor;
            progress = clamp(cProgress);
            invalidate();
        }
    }

    private float min = 0, max = 100, progress = 0;
    private boolean floatType;
    private int trackColor = Color.LTGRAY, secondTrackColor = Color.parseColor("#40D297");
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        listener = l;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return Math.round(progress * 10) / 10f;
    }

    public void setProgress(float value) {
        progress = clamp(value);
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
        invalidate();
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float pad() {
        return 12 * density;
    }

    private float thumbX() {
        float w = getWidth() - 2 * pad();
        return pad() + (max == min ? 0 : (progress - min) / (max - min) * w);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 2 / 3f;
        paint.setStrokeWidth(3 * density);
        paint.setColor(trackColor);
        canvas.drawLine(thumbX(), y, getWidth() - pad(), y, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(pad(), y, thumbX(), y, paint);
        canvas.drawCircle(thumbX(), y, 8 * density, paint);
        // The value is always drawn here as plain text above the thumb. The library shows it in a
        // bubble that by default appears only while the thumb is held.
        canvas.drawText(floatType ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress()),
                thumbX(), y - 12 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float w = getWidth() - 2 * pad();
        float value = w <= 0 ? progress : min + (event.getX() - pad()) / w * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                progress = clamp(value);
                if (listener != null) listener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                progress = clamp(value);
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                    listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), true);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
