/*
 * Fetches a page of notices through ApiService.getNoticeListNew and delivers the NoticeBean to
 * NewMsgView.result when its code is 0. Otherwise the server's msg goes to T.showShort. The
 * request's Disposable is registered through addDisposable. Errors have their resolved message
 * shown by the view through showToast.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.NewMessageActivity;
import com.beltevia.intellcitygov.app.home.bean.NoticeBean;
import com.beltevia.intellcitygov.app.home.view.NewMsgView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class NewMsgPresenter extends BasePresenter<NewMsgView, NewMessageActivity> {
    public NewMsgPresenter(NewMsgView view, NewMessageActivity activity) {
        super(view, activity);
    }

    /**
     * "government" is passed to the service as the type, before time.
     */
    public void getNoticeList(String userId, String msgType, String page, String rows, String time) {
        // The public method is named getNoticeList but calls getNoticeListNew. The service
        // receives six arguments, one more than the caller supplies.
        mView.showLoading();
        ApiService.getApiService().getNoticeListNew(new HttpObserver<NoticeBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The String from httpStatusResolving is displayed through the view.
                mView.showToast(ApiService.httpStatusResolving(mActivity, e.getLocalizedMessage()));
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
            public void onNext(NoticeBean beans) {
                mView.dismissLoading();
                // A non-zero code shows only msg and never calls result.
                if (beans.getCode() == 0) {
                    mView.result(beans);
                } else {
                    T.showShort(beans.getMsg());
                }

            }
        }, userId, msgType, page, rows, "government", time);
    }
}
