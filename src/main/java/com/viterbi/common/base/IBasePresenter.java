package com.viterbi.common.base;

/**
 * Root type of every presenter an activity or fragment holds.
 */
public interface IBasePresenter {
}
