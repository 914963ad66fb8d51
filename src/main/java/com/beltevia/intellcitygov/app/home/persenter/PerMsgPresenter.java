/*
 * Loads the message list for one id and delivers a PersionMsgBean to PerMsgView.result when the
 * reply's code is 0. Other codes pass the server's msg to T.showShort, and transport errors show
 * their resolved text through the view's showToast.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.PersionMsgctivity;
import com.beltevia.intellcitygov.app.home.bean.PersionMsgBean;
import com.beltevia.intellcitygov.app.home.view.PerMsgView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class PerMsgPresenter extends BasePresenter<PerMsgView,PersionMsgctivity> {
    public PerMsgPresenter(PerMsgView view, PersionMsgctivity msgctivity) {
        super(view, msgctivity);
    }


    /**
     * The id is the only argument and is forwarded unchanged. There are no paging parameters,
     * unlike MsgPresenter.getNoticeList.
     */
    public void getMessageList(String id) {
        mView.showLoading();
        ApiService.getApiService().getMessageList(new HttpObserver<PersionMsgBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The resolved error String is displayed by the view itself.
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
            public void onNext(PersionMsgBean beans) {
                mView.dismissLoading();
                // Only code 0 reaches result. Any other code leaves the current list on screen.
                if(beans.getCode()==0){
                    mView.result(beans);
                }else {
                    T.showShort(beans.getMsg());
                }

            }
        },id);
    }

}
