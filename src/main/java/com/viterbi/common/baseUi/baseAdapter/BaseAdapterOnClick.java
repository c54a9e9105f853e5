/*
 * Adds nothing; implementers supply baseOnClick from OnItemClickListener.
 */
package com.viterbi.common.baseUi.baseAdapter;

public interface BaseAdapterOnClick extends OnItemClickListener {
}
