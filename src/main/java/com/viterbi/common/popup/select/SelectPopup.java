package com.viterbi.common.popup.select;

import android.content.Context;
import android.view.View;

import com.viterbi.common.widget.popup.SelectPopupWindow;

import java.util.List;

/** The option popup under the name the quality, editor and format screens use. */
public class SelectPopup extends SelectPopupWindow {

    public SelectPopup(Context context) {
        super(context);
    }

    public void showPop(View anchor, List<?> items, Object selected, com.viterbi.common.baseUi.baseAdapter.OnItemClickListener listener) {
        showPopup(anchor, items, selected, listener);
    }
}
