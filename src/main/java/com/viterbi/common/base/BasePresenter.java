package com.viterbi.common.base;

/**
 * Marker type of the app's presenter contracts (LauncherPresenter, SongListPresenter, ...).
 */
public interface BasePresenter extends IBasePresenter {
}
