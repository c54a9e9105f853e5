/*
 * Its single method is baseOnClick, so a lambda can implement it.
 */
package com.viterbi.common.baseUi.baseAdapter;

public interface BaseOnClickListener extends OnItemClickListener {
}
