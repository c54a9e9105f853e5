/*
 * View contract for the launch screen; LauncherActivity implements toMain.
 */
package com.dallario.audioedit.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    //启动App
    void toMain();

}
