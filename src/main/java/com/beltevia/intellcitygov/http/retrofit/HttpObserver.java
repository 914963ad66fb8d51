/*
 * Base RxJava observer for requests: the subscription's Disposable goes to getDisposable, errors
 * are only logged, and onFinished runs on completion. onError does not call onFinished, so cleanup
 * after a failure needs an override.
 */
package com.beltevia.intellcitygov.http.retrofit;

import com.beltevia.intellcitygov.utils.L;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** 请求回调：订阅时交出 Disposable，完成时 onFinished */
public abstract class HttpObserver<T> implements Observer<T> {
    public abstract void onFinished();

    public abstract void getDisposable(Disposable d);

    @Override
    public void onSubscribe(Disposable d) {
        getDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        L.e("HTTP error: " + e);
    }

    @Override
    public void onComplete() {
        onFinished();
    }
}
