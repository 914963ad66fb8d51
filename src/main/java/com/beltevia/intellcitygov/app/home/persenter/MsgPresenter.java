/*
 * Serves the message screen with two requests: a paged notice list filtered by user, message type
 * and status, and the detail of a single notice. Both show the loading indicator and register
 * their Disposable with the base presenter. A code of 0 sends the bean to result or returnDetail,
 * and any other code passes msg to T.showShort. The list request shows resolved errors through
 * showToast, while the detail request only passes them to ApiService.httpStatusResolving.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.MsgActivity;
import com.beltevia.intellcitygov.app.home.bean.MsgDetailBean;
import com.beltevia.intellcitygov.app.home.bean.MsgListBean;
import com.beltevia.intellcitygov.app.home.view.MsgView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class MsgPresenter extends BasePresenter<MsgView,MsgActivity> {
    public MsgPresenter(MsgView view, MsgActivity activity) {
        super(view, activity);
    }

    /**
     * page and rows are forwarded as strings. Paging arithmetic is left to the caller and the
     * service.
     */
    public void getNoticeList(String userId,String msgType,String status,String page,String rows) {
        mView.showLoading();
        ApiService.getApiService().getNoticeList(new HttpObserver<MsgListBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The view displays the resolved error text itself through showToast.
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
            public void onNext(MsgListBean beans) {
                mView.dismissLoading();
                if(beans.getCode()==0){
                    // A successful list reply goes to result, a separate callback from
                    // returnDetail.
                    mView.result(beans);
                }else {
                    T.showShort(beans.getMsg());
                }

            }
        },userId,msgType,status,page,rows);
    }
    /**
     * Duplicates MsgDetailPresenter.getNoticeDetail, so the list screen can load a notice's detail
     * without opening the detail screen's presenter.
     */
    public void getNoticeDetail(String userId,String id,String msgType ) {
        mView.showLoading();
        ApiService.getApiService().getNoticeDetail(new HttpObserver<MsgDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The returned error String is not passed to the view in this method.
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
            public void onNext(MsgDetailBean beans) {
              mView.dismissLoading();
                if(beans.getCode()==0){
                    mView.returnDetail(beans);
                }else {
                    T.showShort(beans.getMsg());
                }

            }
        },userId,id,msgType);
    }
}
