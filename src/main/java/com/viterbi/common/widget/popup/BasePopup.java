/*
 * Puts the shared PopupWindow setup in one constructor and keeps the context for subclasses, which
 * inflate their content with it before showing.
 */
package com.viterbi.common.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The library's popup window: focusable, closed by a touch outside or Back, sized to its content. The
 * nested listeners hand a chosen value back to the caller.
 */
public abstract class BasePopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(Object value);
    }

    public interface OnSelectListener {
        void onSelect(Object value);
    }

    protected final Context context;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
        // Wrap-content in both directions, so each subclass's inflated content decides the popup's
        // size when it is shown.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent, so only the inflated layout's own background is seen.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
