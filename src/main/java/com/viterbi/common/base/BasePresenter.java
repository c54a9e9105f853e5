package com.viterbi.common.base;

/**
 * Marker type of the app's presenter contracts (LauncherPresenter, FileOperations, ...).
 */
public interface BasePresenter extends IBasePresenter {
}
