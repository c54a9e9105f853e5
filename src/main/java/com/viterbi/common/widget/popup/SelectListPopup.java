/*
 * A SelectPopupWindow whose showList forwards to showPopup unchanged; the rows, the marked choice
 * and the tap callback all come from that method.
 */
package com.viterbi.common.widget.popup;

import android.content.Context;
import android.view.View;


import java.util.List;

/** The option popup under the name the mix screen uses. */
public class SelectListPopup extends SelectPopupWindow {

    public SelectListPopup(Context context) {
        super(context);
    }

    public void showList(View anchor, List<?> items, Object selected, com.viterbi.common.baseUi.baseAdapter.OnItemClickListener listener) {
        showPopup(anchor, items, selected, listener);
    }
}
