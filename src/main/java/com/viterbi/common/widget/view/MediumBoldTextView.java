/*
 * Thickens text by stroking each glyph's outline as well as filling it, giving a weight between
 * regular and bold.
 */
package com.viterbi.common.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView drawn a little heavier than regular: its glyphs get a thin outline. */
public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Stroke width is in pixels, so the added weight does not scale with screen density.
        getPaint().setStrokeWidth(0.8f);
    }
}
