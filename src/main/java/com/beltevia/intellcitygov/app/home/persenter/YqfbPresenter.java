/*
 * Fetches banner data for the YqfbActivity screen, always sending the fixed argument "yq", and
 * passes a code-0 reply to YqfbView.returnBanner. getBanner shows loading, registers the request's
 * Disposable through addDisposable, and sends errors to ApiService.httpStatusResolving with
 * mActivity.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.YqfbActivity;
import com.beltevia.intellcitygov.app.home.bean.BannerBean;
import com.beltevia.intellcitygov.app.home.view.YqfbView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class YqfbPresenter extends BasePresenter<YqfbView, YqfbActivity> {
    public YqfbPresenter(YqfbView baseView, YqfbActivity activity) {
        super(baseView, activity);
    }

    /**
     * 获取图片
    */
    public void getBanner(){
        // Loading is cleared in onNext, onFinished and onError, so it goes away whichever callback
        // arrives.
        mView.showLoading();
        ApiService.getApiService().getBanner(new HttpObserver<BannerBean>() {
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
            public void onNext(final BannerBean info) {
                mView.dismissLoading();
                // With any code other than 0, no banner reaches the view; only the reply's msg is
                // passed to T.showShort.
                if (info.getCode() == 0) {
                    mView.returnBanner(info);
                } else {
                    T.showShort(info.getMsg());
                }
            }
        },"yq");
    }
}
