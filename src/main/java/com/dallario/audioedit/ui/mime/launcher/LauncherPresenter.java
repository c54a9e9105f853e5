/*
 * Presenter contract for the launch screen, with one launch check.
 */
package com.dallario.audioedit.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    void checkLaunchConditions();

}
