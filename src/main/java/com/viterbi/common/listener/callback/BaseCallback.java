package com.viterbi.common.listener.callback;

public interface BaseCallback {
    /**
     * A result handed back by a popup or helper.
     */
    interface OnResultListener {
        void onResult(Object data);
    }
}
