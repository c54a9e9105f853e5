/*
 * Sizes itself to the ruler length and draws ticks along the bottom edge, spaced pxPerSecond
 * apart, with an mm:ss label on every fifth tick. setLengthOfRuler requests a new layout as well
 * as a redraw, because the measured width depends on the length.
 */
package com.v0321.edit0321.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A time ruler of lengthOfRuler seconds, one millimetre a second (the scale of the mix rows beside
 * it): a tick each second, a longer one with its label every five.
 */
public class RulerTwoView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lengthOfRuler;

    public RulerTwoView(Context context) {
        this(context, null);
    }

    public RulerTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLengthOfRuler(int seconds) {
        lengthOfRuler = Math.max(0, seconds);
        requestLayout();
        invalidate();
    }

    private float pxPerSecond() {
        // xdpi over 25.4 gives pixels per millimetre; at 254 dpi that is 10 px per second.
        return getResources().getDisplayMetrics().xdpi / 25.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 60 s at 10 px/s gives 600 px plus padding. resolveSize still lets an exact or
        // at-most size from the parent take precedence.
        int width = (int) (lengthOfRuler * pxPerSecond()) + getPaddingLeft() + getPaddingRight();
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight();
        // The inclusive bound draws a closing tick, so 60 seconds gives 61 ticks.
        for (int s = 0; s <= lengthOfRuler; s++) {
            float x = getPaddingLeft() + s * pxPerSecond();
            boolean major = s % 5 == 0;
            canvas.drawLine(x, bottom, x, bottom - (major ? bottom / 2 : bottom / 4), paint);
            if (major) {
                // Second 65 is labelled 01:05, drawn just to the right of its tick.
                canvas.drawText(String.format("%02d:%02d", s / 60, s % 60), x + 2, bottom / 3, paint);
            }
        }
    }
}
