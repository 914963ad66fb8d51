/*
 * Drives the personal page on the main activity through three server calls: the pending work
 * count, the user profile and a face photo upload. Each call shows the view's loading state,
 * subscribes an HttpObserver whose disposable goes to the presenter, and on a reply with code 0
 * passes the bean to the matching MyView callback; other codes show the server message as a short
 * toast. Errors hide loading and pass the message to ApiService.httpStatusResolving. Only the
 * profile call also stores the returned user through Utils before notifying the view.
 */
package com.beltevia.intellcitygov.app.my.persenter;

import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.my.bean.UserBean;
import com.beltevia.intellcitygov.app.my.bean.WorkNumBean;
import com.beltevia.intellcitygov.app.my.view.MyView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.bean.CommeBean;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.utils.Utils;

import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

public class MyPresenter extends BasePresenter<MyView, MainActivity> {

    public MyPresenter(MyView view, MainActivity activity) {
        super(view, activity);
    }

    /**
     * 查看待处理事件
     */
    public void checkWorkNum() {
        // Shown before the request; onError, onNext and onFinished each hide it, so a successful
        // reply hides it twice.
        mView.showLoading();
        ApiService.getApiService().checkWorkNum(new HttpObserver<WorkNumBean>() {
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
                // Each request's subscription is handed to the presenter through addDisposable,
                // the same way in all three methods.
                addDisposable(disposable);
            }

            @Override
            public void onNext(WorkNumBean bean) {
                mView.dismissLoading();
                if (bean.getCode() == 0) {
                    mView.result(bean);
                } else {
                    T.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        mView.showLoading();
        ApiService.getApiService().getUserInfo(new HttpObserver<UserBean>() {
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
            public void onNext(UserBean bean) {
                mView.dismissLoading();
                if (bean.getCode() == 0) {
                    // The profile is saved through Utils before returnUserInfo runs, so the view
                    // callback comes after the save call has returned.
                    Utils.saveUserInfo(bean);
                    mView.returnUserInfo(bean);
                } else {
                    T.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * 上传头像
     */
    public void updateFacePhoto(MultipartBody.Part file, String user) {
        // file is sent as one multipart part together with the user string; on code 0 the server's
        // CommeBean goes to returnsetPhoto.
        mView.showLoading();
        ApiService.getApiService().updateFacePhoto(new HttpObserver<CommeBean>() {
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
            public void onNext(CommeBean bean) {
                mView.dismissLoading();
                if (bean.getCode() == 0) {
                    mView.returnsetPhoto(bean);
                } else {
                    T.showShort(bean.getMsg());
                }
            }
        }, file, user);
    }

}
