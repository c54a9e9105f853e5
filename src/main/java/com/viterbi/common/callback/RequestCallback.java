package com.viterbi.common.callback;

import com.viterbi.common.net.ErrorResponse;
import com.viterbi.common.utils.ToastUtil;

/**
 * Result of a request made through BaseCommonPresenter.subscribe, delivered on the main thread.
 */
public abstract class RequestCallback<T> {
    public abstract void onSuccess(T t);

    public void onFailure(ErrorResponse errorResponse) {
        ToastUtil.show("网络请求失败：" + errorResponse.getMessage());
    }
}
