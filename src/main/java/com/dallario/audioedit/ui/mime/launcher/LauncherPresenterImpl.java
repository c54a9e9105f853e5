/*
 * Keeps the launcher view through its base presenter and answers the launch check at once by
 * sending that view to the main screen, testing nothing first.
 */
package com.dallario.audioedit.ui.mime.launcher;

import com.viterbi.common.base.BasePresenterImpl;

/** Launcher presenter: once consent exists there is nothing more to check, so the app goes on to main. */
public class LauncherPresenterImpl extends BasePresenterImpl<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void checkLaunchConditions() {
        view.toMain();
    }
}
