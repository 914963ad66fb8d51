/*
 * Base class for presenters. It stores the view and the activity, collects request subscriptions
 * and disposes all of them in detachView. The constructor hooks detachView to the activity's
 * onDestroy through a LifeCycleListener, but only for a BaseActivity or BaseFragmentActivity that
 * has no listener yet.
 */
package com.beltevia.intellcitygov.base;

import android.app.Activity;
import android.os.Bundle;

import com.beltevia.intellcitygov.listener.LifeCycleListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * base Presenter：持有 View 和 Activity，页面销毁时取消所有请求
 */
public class BasePresenter<V extends BaseView, T extends Activity> {
    protected V mView;
    protected T mActivity;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view, T activity) {
        mView = view;
        mActivity = activity;
        LifeCycleListener listener = new LifeCycleListener() {
            public void onCreate(Bundle savedInstanceState) {}
            public void onStart() {}
            public void onRestart() {}
            public void onResume() {}
            public void onPause() {}
            public void onStop() {}
            public void onDestroy() {
                detachView();
            }
        };
        // An existing listener is never replaced; for any other kind of activity, detachView has
        // to be called by hand.
        if (activity instanceof BaseActivity && ((BaseActivity) activity).mListener == null) {
            ((BaseActivity) activity).setOnLifeCycleListener(listener);
        } else if (activity instanceof BaseFragmentActivity && ((BaseFragmentActivity) activity).mListener == null) {
            ((BaseFragmentActivity) activity).setOnLifeCycleListener(listener);
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        // After dispose, RxJava's CompositeDisposable disposes any Disposable added later straight
        // away, so requests started afterwards are cancelled at once.
        disposables.dispose();
    }
}
