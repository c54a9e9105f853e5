/*
 * Adds nothing to SelectPopupWindow; it is shown through showPopup or show.
 */
package com.viterbi.common.widget.popup;

import android.content.Context;

/** The option popup under the name the speed screen uses. */
public class ItemPopupWindow extends SelectPopupWindow {

    public ItemPopupWindow(Context context) {
        super(context);
    }
}
