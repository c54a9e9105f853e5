/*
 * An OnItemClickListener by another name, which OnBaseClickListener extends further.
 */
package com.viterbi.common.baseUi.baseAdapter;

public interface BaseClickListener extends OnItemClickListener {
}
