/*
 * Loads one notice's detail for the detail screen and passes it to MsgDetialView.returnDetail when
 * the reply's code is 0. Otherwise the server's msg goes to T.showShort. The request's Disposable
 * is registered through addDisposable, and errors are handed to ApiService.httpStatusResolving.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.MsgDetailActivity;
import com.beltevia.intellcitygov.app.home.bean.MsgDetailBean;
import com.beltevia.intellcitygov.app.home.view.MsgDetialView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class MsgDetailPresenter extends BasePresenter<MsgDetialView,MsgDetailActivity> {
    public MsgDetailPresenter(MsgDetialView view, MsgDetailActivity activity) {
        super(view, activity);
    }

    /**
     * Arguments go to getNoticeDetail in the order userId, id, msgType, the same order
     * MsgPresenter uses for the same call.
     */
    public void getNoticeDetail(String userId,String id,String msgType ) {
        mView.showLoading();
        ApiService.getApiService().getNoticeDetail(new HttpObserver<MsgDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The resolved error String is not shown through the view here, unlike in
                // MsgPresenter.getNoticeList.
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
                // Only code 0 reaches returnDetail. Other codes leave the screen as it was.
                if(beans.getCode()==0){
                    mView.returnDetail(beans);
                }else {
                    T.showShort(beans.getMsg());
                }

            }
        },userId,id,msgType);
    }
}
