/*
 * Drives the sign screen's three server calls: checking a name and ID number, signing on with an
 * id, and signing out with an id. Each method calls showLoading on the view and passes an
 * HttpObserver to the matching ApiService call. The observer registers the call's Disposable with
 * the presenter through addDisposable. A reply with code 0 goes to the matching SignView callback,
 * any other code sends the reply's msg to T.showShort, and an error goes to
 * ApiService.httpStatusResolving with mActivity. The three methods share only mView and mActivity
 * from BasePresenter.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.CheckSignActivity;
import com.beltevia.intellcitygov.app.home.bean.SignInfoBean;
import com.beltevia.intellcitygov.app.home.bean.SignOnBean;
import com.beltevia.intellcitygov.app.home.bean.SignOutBean;
import com.beltevia.intellcitygov.app.home.view.SignView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

/**
 * The SignView and CheckSignActivity given to the constructor are kept by BasePresenter and used
 * as mView and mActivity in every callback below.
 */
public class SignPresenter extends BasePresenter<SignView, CheckSignActivity> {

    public SignPresenter(SignView baseView, CheckSignActivity activity) {
        super(baseView, activity);
    }

    /**
     * 验证签到信息
     */
    public void checkInformation(String name, String IdCard) {
        // Loading is hidden again in onNext, onFinished and onError alike, so
        // SignView.dismissLoading may run more than once for one request.
        mView.showLoading();
        // The observer comes first and the request arguments follow it, in the order this
        // ApiService method takes them.
        ApiService.getApiService().checkInformation(new HttpObserver<SignInfoBean>() {
            @Override
            public void onError(Throwable e) {
                // The base class handling runs first, then loading is hidden and the error's
                // localized message is resolved against mActivity.
                super.onError(e);
                mView.dismissLoading();
                ApiService.httpStatusResolving(mActivity, e.getLocalizedMessage());
            }

            @Override
            public void onFinished() {
                mView.dismissLoading();
            }

            @Override
            public void getDisposable(Disposable disposable) {
                // Passing the subscription to addDisposable lets the presenter hold it alongside
                // its other requests.
                addDisposable(disposable);
            }

            @Override
            public void onNext(final SignInfoBean info) {
                mView.dismissLoading();
                // Code 0 is the only success case. A reply with code 1, for example, never reaches
                // mView.result, and its msg goes to T.showShort instead.
                if (info.getCode() == 0) {
                    mView.result(info);
                } else {
                    T.showShort(info.getMsg());
                }
            }
        }, name, IdCard);
    }

    /**
     * 点击签到
     */
    public void signOn(String signId) {
        mView.showLoading();
        // Signing on goes through checkSign, and signId is passed to it as given.
        ApiService.getApiService().checkSign(new HttpObserver<SignOnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                ApiService.httpStatusResolving(mActivity, e.getLocalizedMessage());
            }

            @Override
            public void onFinished() {
                mView.dismissLoading();
            }

            @Override
            public void getDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(final SignOnBean info) {
                mView.dismissLoading();
                if (info.getCode() == 0) {
                    mView.returnSignOn(info);
                } else {
                    T.showShort(info.getMsg());
                }
            }
        }, signId);
    }


    /**
     * 点击签出
     */
    public void signOut(String signInId) {
        mView.showLoading();
        // Signing out goes through checkOut with the sign-in id. A code-0 reply is handed to
        // returnSignOut.
        ApiService.getApiService().checkOut(new HttpObserver<SignOutBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                ApiService.httpStatusResolving(mActivity, e.getLocalizedMessage());
            }

            @Override
            public void onFinished() {
                mView.dismissLoading();
            }

            @Override
            public void getDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(final SignOutBean info) {
                mView.dismissLoading();
                if (info.getCode() == 0) {
                    mView.returnSignOut(info);
                } else {
                    T.showShort(info.getMsg());
                }
            }
        }, signInId);
    }

}
