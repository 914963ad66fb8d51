/*
 * Sends the two login requests, one for an SMS code and one for logging in with phone and code,
 * and reports back through LoginView. Both follow the same pattern: show loading, call ApiService
 * with an HttpObserver, and register the subscription so it can be cancelled. Loading is hidden on
 * error, on finish and on reply, and a reply reaches the view only when its code is 0.
 */
package com.beltevia.intellcitygov.app.main.persenter;

import com.beltevia.intellcitygov.app.main.activity.LoginActivity;
import com.beltevia.intellcitygov.app.main.bean.LoginBean;
import com.beltevia.intellcitygov.app.main.view.LoginView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.bean.CommeBean;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

/**
 * 登录：获取短信验证码、手机号+验证码登录
 */
public class LoginPresenter extends BasePresenter<LoginView, LoginActivity> {

    public LoginPresenter(LoginView view, LoginActivity activity) {
        super(view, activity);
    }

    /**
     * 获取验证码
     */
    public void sendCode(String phone) {
        mView.showLoading();
        ApiService.getApiService().sendCode(new HttpObserver<CommeBean>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.dismissLoading();
                // Errors never reach the view's result methods; instead they are passed, with the
                // activity, to ApiService.httpStatusResolving.
                ApiService.httpStatusResolving(mActivity, error.getLocalizedMessage());
            }

            @Override
            public void onFinished() {
                mView.dismissLoading();
            }

            @Override
            public void getDisposable(Disposable disposable) {
                // Registering the subscription here lets detachView cancel the request, so no
                // callback runs after that.
                addDisposable(disposable);
            }

            @Override
            public void onNext(CommeBean bean) {
                mView.dismissLoading();
                if (bean.getCode() == 0) {
                    mView.codeResult(bean);
                } else {
                    // A non-zero code shows the server's message and leaves the view untouched, so
                    // LoginActivity neither reports that a code was sent nor leaves the screen.
                    T.showShort(bean.getMsg());
                }
            }
        }, phone);
    }

    /**
     * 登录
     */
    public void login(String phone, String code) {
        mView.showLoading();
        ApiService.getApiService().login(new HttpObserver<LoginBean>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.dismissLoading();
                ApiService.httpStatusResolving(mActivity, error.getLocalizedMessage());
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
            public void onNext(LoginBean bean) {
                mView.dismissLoading();
                if (bean.getCode() == 0) {
                    mView.result(bean);
                } else {
                    T.showShort(bean.getMsg());
                }
            }
        }, phone, code);
    }
}
