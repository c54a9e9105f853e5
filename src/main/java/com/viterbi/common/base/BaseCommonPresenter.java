/*
 * Runs a request Observable on the io scheduler and delivers its results on the main thread,
 * hiding the view's loading indicator as they arrive. subscribe adapts the results to a
 * RequestCallback, while request hands them to a BaseObserver.
 */
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.callback.RequestCallback;
import com.viterbi.common.net.ApiService;
import com.viterbi.common.net.BaseObserver;
import com.viterbi.common.net.ErrorResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A presenter that makes network requests: each runs on the io scheduler, and on the main thread the
 * view's loading indicator is hidden before the result reaches the callback.
 */
public class BaseCommonPresenter<V extends IBaseView> extends BasePresenterImpl<V> {
    protected Gson gson = new Gson();
    protected ApiService apiService = new ApiService();

    public BaseCommonPresenter(V view) {
        super(view);
    }

    protected <T> void subscribe(Observable<T> observable, RequestCallback<T> callback) {
        // For each emitted item, loading is hidden and then onSuccess is called. An error reaches
        // onFailure carrying only the throwable's message, which may be null.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            hideViewLoading();
            callback.onSuccess(t);
        }, e -> {
            hideViewLoading();
            callback.onFailure(new ErrorResponse(e.getMessage()));
        });
    }

    protected <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        // doOnEach fires on every item, error and completion, so loading may be hidden several
        // times. The base screens' hide methods tolerate a dialog that is already hidden.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnEach(n -> hideViewLoading())
                .subscribe(observer);
    }

    private void hideViewLoading() {
        // view becomes null after detachView, so a result that arrives late skips the hide.
        if (view != null) {
            view.hideLoading();
        }
    }
}
