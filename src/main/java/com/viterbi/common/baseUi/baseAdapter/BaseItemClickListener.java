/*
 * Has no members of its own; baseOnClick comes from OnItemClickListener.
 */
package com.viterbi.common.baseUi.baseAdapter;

public interface BaseItemClickListener extends OnItemClickListener {
}
