/*
 * Stores the screen it is given. After detachView, view is null, so users must check it first.
 */
package com.viterbi.common.base;

/**
 * A presenter that holds its screen until detachView.
 */
public class BasePresenterImpl<V> implements IBasePresenter {
    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
