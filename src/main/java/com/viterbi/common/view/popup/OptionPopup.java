/*
 * Gives SelectPopupWindow a second name, plus a showOptionPopup method that passes its anchor,
 * items, current selection and click listener straight to showPopup.
 */
package com.viterbi.common.view.popup;

import android.content.Context;
import android.view.View;

import com.viterbi.common.widget.popup.SelectPopupWindow;

import java.util.List;

/** The option popup under the name the video-to-audio screen uses. */
public class OptionPopup extends SelectPopupWindow {

    public OptionPopup(Context context) {
        super(context);
    }

    public void showOptionPopup(View anchor, List<?> items, Object selected, com.viterbi.common.baseUi.baseAdapter.OnItemClickListener listener) {
        showPopup(anchor, items, selected, listener);
    }
}
