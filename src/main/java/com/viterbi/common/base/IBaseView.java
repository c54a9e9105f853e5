/*
 * In both base screens, hideLoading and hideLoadingDialog dismiss the same loading dialog.
 */
package com.viterbi.common.base;

/**
 * What a presenter may ask of its screen; BaseActivity and BaseFragment implement all of it.
 */
public interface IBaseView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void hideLoading();
}
