/*
 * Requests one page of events and delivers the reply to EventView.result when its code is 0.
 * Otherwise it passes the server's msg to T.showShort.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.EventListActivity;
import com.beltevia.intellcitygov.app.home.bean.EventBean;
import com.beltevia.intellcitygov.app.home.view.EventView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the event list activity that queries events by handle state, user and page.
 */
public class EventPresenter extends BasePresenter<EventView, EventListActivity> {
    public EventPresenter(EventView view, EventListActivity activity) {
        super(view, activity);
    }

    /**
     * page and rows are strings forwarded as given. The order handleState, userId, page, rows must
     * match the parameters of ApiService.getEvent.
     */
    public void getEvent(String handleState,String userId,String page,String rows) {
        mView.showLoading();
        ApiService.getApiService().getEvent(new HttpObserver<EventBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // Here the message resolved by httpStatusResolving is shown by the view itself
                // through showToast.
                mView.showToast(ApiService.httpStatusResolving(mActivity, e.getLocalizedMessage()));
            }

            @Override
            public void onFinished() {
                mView.dismissLoading();
            }

            @Override
            public void getDisposable(Disposable d) {
                // The request's Disposable is registered with the base presenter before any reply
                // is handled.
                addDisposable(d);
            }


            @Override
            public void onNext(EventBean beans) {
               mView.dismissLoading();
                // A non-zero code never reaches result, so the list keeps its previous contents.
                if(beans.getCode()==0){
                    mView.result(beans);
                }else {
                    T.showShort(beans.getMsg());
                }

            }
        },handleState,userId,page,rows);
    }
}
