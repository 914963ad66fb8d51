/*
 * Asks the server for version update data and forwards it to MainActivityView only when the
 * reply's code is 0. No loading indicator is shown and onFinished does nothing. Non-zero codes are
 * dropped silently, and this class does not override onError.
 */
package com.beltevia.intellcitygov.app.main.persenter;

import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.main.view.MainActivityView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.bean.UpdateVersionBean;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;

import io.reactivex.disposables.Disposable;

/**
 * 主页：版本更新
 */
public class MainPresenter extends BasePresenter<MainActivityView, MainActivity> {

    public MainPresenter(MainActivityView view, MainActivity activity) {
        super(view, activity);
    }

    /**
     * 检查新版本；失败只记日志，不打扰用户
     */
    public void updataVersion() {
        ApiService.getApiService().updateVersion(new HttpObserver<UpdateVersionBean>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void getDisposable(Disposable disposable) {
                // The subscription is registered so that detachView can cancel the check if the
                // activity is destroyed first.
                addDisposable(disposable);
            }

            @Override
            public void onNext(UpdateVersionBean bean) {
                if (bean.getCode() == 0) {
                    mView.result(bean);
                }
            }
        });
    }
}
