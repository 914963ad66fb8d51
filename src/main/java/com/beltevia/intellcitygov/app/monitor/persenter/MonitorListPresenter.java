/*
 * Loads one page of monitor channels for a user and hands the parsed SkyEyeInfoBean to
 * MonitorListView. The view's loading state is shown before the request and hidden on error, on a
 * reply and again on finish. A reply with code 0 goes to result, any other code shows its message
 * as a short toast, and a failure shows the text ApiService.httpStatusResolving builds from the
 * error.
 */
package com.beltevia.intellcitygov.app.monitor.persenter;

import com.beltevia.intellcitygov.app.monitor.activity.MonitorListActivity;
import com.beltevia.intellcitygov.app.monitor.bean.SkyEyeInfoBean;
import com.beltevia.intellcitygov.app.monitor.view.MonitorListView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class MonitorListPresenter extends BasePresenter<MonitorListView, MonitorListActivity> {
    public MonitorListPresenter(MonitorListView view, MonitorListActivity activity) {
        super(view, activity);
    }

    /**
     * 查询监控列表
     */
    public void getMonitorList(String page, String rows, String userId) {
        mView.showLoading();

        ApiService.getApiService().getMonitorList(new HttpObserver<SkyEyeInfoBean>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mView.dismissLoading();
                mView.showToast(ApiService.httpStatusResolving(mActivity, error.getLocalizedMessage()));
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
            public void onNext(SkyEyeInfoBean bean) {
                // dismissLoading runs here and again in onFinished, so view implementations must
                // accept a second call for the same request.
                mView.dismissLoading();
                if (bean.getCode() == 0) {

                    mView.result(bean);
                } else {
                    T.showShort(bean.getMsg());
                }
            }
        }, page, rows, userId);
    }

}
