/*
 * Loads one page of the wanted list for WarrantView, filtered by a type and a keyword, with all
 * three values sent as strings. getWantedList shows loading and registers the request's
 * Disposable. A code-0 reply goes to result, and any other code passes its msg to T.showShort.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.WarrantActivity;
import com.beltevia.intellcitygov.app.home.bean.WarrantListBean;
import com.beltevia.intellcitygov.app.home.view.WarrantView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class WarrantPresenter extends BasePresenter<WarrantView, WarrantActivity> {
    public WarrantPresenter(WarrantView baseView, WarrantActivity activity) {
        super(baseView, activity);
    }

    /**
     * 列表
     */
    public void getWantedList(String type, String keyword, String page) {
        // page is a String, so the caller formats the page number itself, for example "1".
        mView.showLoading();
        ApiService.getApiService().getWantedList(new HttpObserver<WarrantListBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The text returned by httpStatusResolving is also shown through the view's
                // showToast, in addition to whatever the helper does with mActivity.
                mView.showToast(ApiService.httpStatusResolving(mActivity, e.getLocalizedMessage()));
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
            public void onNext(final WarrantListBean info) {
                mView.dismissLoading();
                // Only code 0 reaches mView.result. With any other code, the list on screen is
                // left as it was.
                if (info.getCode() == 0) {
                    mView.result(info);
                } else {
                    T.showShort(info.getMsg());
                }
            }
        }, type, keyword, page);
    }
}
