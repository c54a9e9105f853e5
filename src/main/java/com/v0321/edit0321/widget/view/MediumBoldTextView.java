/*
 * Thickens text by switching the TextView's paint to fill-and-stroke with a 0.8 px stroke just
 * before the normal TextView drawing runs.
 */
package com.v0321.edit0321.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text drawn with a thin outline, between normal and bold. */
public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getPaint is the view's own paint, so setting it on every draw keeps the stroke in force
        // whenever super draws.
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.8f);
        super.onDraw(canvas);
    }
}
