// Stand-in for com.meetsl.scardview.SCardView (a card layout library that no registry serves).
package com.meetsl.scardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout drawn as a white card with rounded corners. */
public class SCardView extends FrameLayout {

    public SCardView(Context context) {
        this(context, null);
    }

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores any card attributes and draws no shadow, only a white background with 8dp
        // corners, unlike SCardView, which draws a card shadow.
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(card);
        }
    }
}
