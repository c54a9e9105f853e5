/*
 * Two steps removed from OnItemClickListener, with still only baseOnClick to implement.
 */
package com.viterbi.common.baseUi.baseAdapter;

public interface OnBaseClickListener extends BaseClickListener {
}
