/*
 * Requests the home banner list and passes it to the HomeView. The progress bar is shown before
 * the call and hidden on error, on finish and on reply. The subscription is registered with the
 * base presenter so that detachView cancels it.
 */
package com.beltevia.intellcitygov.app.main.persenter;

import com.beltevia.intellcitygov.app.home.bean.BannerBean;
import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.main.view.HomeView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the home tab: loads the home banners (type "sy").
 */
public class HomePresenter extends BasePresenter<HomeView, MainActivity> {
    public HomePresenter(HomeView view, MainActivity activity) {
        super(view, activity);
    }

    public void getBanner() {
        mView.showLoading();
        ApiService.getApiService().getBanner(new HttpObserver<BannerBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The error text from the throwable is passed, together with the activity, to
                // ApiService.httpStatusResolving for handling.
                ApiService.httpStatusResolving(mActivity, e.getLocalizedMessage());
            }

            @Override
            public void onFinished() {
                mView.dismissLoading();
            }

            @Override
            public void getDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BannerBean info) {
                mView.dismissLoading();
                // Code 0 counts as success. Any other code shows the reply's message through T
                // directly, not through the view's showToast.
                if (info.getCode() == 0) {
                    mView.returnBanner(info);
                } else {
                    T.showShort(info.getMsg());
                }
            }
        }, "sy");
    }
}
