/*
 * A SelectPopupWindow with a showPop entry point that calls showPopup with the same arguments, so
 * rows, marking and tap handling are unchanged.
 */
package com.viterbi.common.widget.popup;

import android.content.Context;
import android.view.View;


import java.util.List;

/** The option popup under the name some screens use. */
public class PopupMenu extends SelectPopupWindow {

    public PopupMenu(Context context) {
        super(context);
    }

    public void showPop(View anchor, List<?> items, Object selected, com.viterbi.common.baseUi.baseAdapter.OnItemClickListener listener) {
        showPopup(anchor, items, selected, listener);
    }
}
