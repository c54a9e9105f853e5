package com.viterbi.common.net;

import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An Observer of one request's result: onSuccess with the value, onFailure with the error.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new ResponseThrowable(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public void onFailure(ResponseThrowable responseThrowable) {
        ToastUtil.show("网络请求失败：" + responseThrowable.getMessage());
    }
}
