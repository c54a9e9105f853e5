/*
 * A plain HorizontalScrollView that adds nothing beyond the two standard constructors, so all
 * scrolling behaviour comes from the base class.
 */
package com.v0321.edit0321.widget.view.wave02;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** The horizontal scroller around the wave rows; the screens move it with scrollTo. */
public class ObservableScrollView extends HorizontalScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
