/*
 * A SelectPopupWindow whose showPop forwards to showPopup unchanged, so listing, marking and tap
 * reporting work exactly as there.
 */
package com.viterbi.common.widget.pop;

import android.content.Context;
import android.view.View;

import com.viterbi.common.widget.popup.SelectPopupWindow;

import java.util.List;

/** The option popup under the name the cover screen's basic page uses. */
public class ItemListPopup extends SelectPopupWindow {

    public ItemListPopup(Context context) {
        super(context);
    }

    public void showPop(View anchor, List<?> items, Object selected, com.viterbi.common.baseUi.baseAdapter.OnItemClickListener listener) {
        showPopup(anchor, items, selected, listener);
    }
}
