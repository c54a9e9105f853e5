/*
 * A screen that can also be told when the network connection changes.
 */
package com.viterbi.common.base;

public interface BaseView extends IBaseView {
    void networkstateChange(boolean isConnect);
}
