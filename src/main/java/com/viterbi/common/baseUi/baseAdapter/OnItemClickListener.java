/*
 * Has one abstract method, so any list or popup can take a lambda. data is untyped, so callers
 * cast it.
 */
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/**
 * A pick in a list or popup: the view (may be null), its position and its item.
 * The other click listeners of this package are this same callback under the names their callers use.
 */
public interface OnItemClickListener {
    void baseOnClick(View v, int position, Object data);
}
