/*
 * Drives the event detail screen with three requests through ApiService: submitting a handling
 * decision for an event, and fetching getEventLType and getEventLevel data for an event id. Each
 * method follows the same path: show the loading indicator, subscribe an anonymous HttpObserver,
 * hand its Disposable to the base presenter through addDisposable, and then route the reply. A
 * reply with code 0 goes to the matching EventDetailView success callback. Any other code passes
 * the server's msg to T.showShort. Transport errors hide the indicator and pass the activity and
 * error text to ApiService.httpStatusResolving.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.EventDetailActivity;
import com.beltevia.intellcitygov.app.home.bean.EventDetailBean;
import com.beltevia.intellcitygov.app.home.bean.EventLTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventLevelBean;
import com.beltevia.intellcitygov.app.home.view.EventDetailView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class EventDetailPresenter extends BasePresenter<EventDetailView, EventDetailActivity> {
    public EventDetailPresenter(EventDetailView view, EventDetailActivity activity) {
        super(view, activity);
    }

    /**
     * All six arguments are forwarded unchanged in this order. Both the agree and refuse reasons
     * are always sent whatever isAgree holds, so the caller decides what each one carries. isAgree
     * is a boxed Boolean, so a null reaches the service as null.
     */
    public void getHandleEvent(String id, String handleUser, Boolean isAgree, String handleType, String agreeHandleReason, String refuseHandleReason) {
        mView.showLoading();
        ApiService.getApiService().getHandleEvent(new HttpObserver<EventDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The String returned by httpStatusResolving is not passed to the view here,
                // unlike in EventPresenter, where it goes to showToast.
                ApiService.httpStatusResolving(mActivity, e.getLocalizedMessage());
            }

            @Override
            public void onFinished() {
                // dismissLoading also appears in onError and onNext, so the indicator is hidden on
                // whichever of these paths the observer takes.
                mView.dismissLoading();
            }

            @Override
            public void getDisposable(Disposable d) {
                // Registering the Disposable here is the only point where this request's
                // subscription reaches the base presenter.
                addDisposable(d);
            }

            @Override
            public void onNext(EventDetailBean beans) {
                mView.dismissLoading();
                // Code 0 is the only success value. A reply with code 1, for example, never
                // reaches getHandleSuc and only its msg text is shown.
                if (beans.getCode() == 0) {
                    mView.getHandleSuc(beans);
                } else {
                    T.showShort(beans.getMsg());
                }

            }
        }, id, handleUser, isAgree, handleType, agreeHandleReason, refuseHandleReason);
    }

    /**
     * Same flow as getHandleEvent, but it sends only the event id and delivers a successful
     * EventLTypeBean to getEventLTypeSuc.
     */
    public void getEventLType(String id) {
        mView.showLoading();
        ApiService.getApiService().getEventLType(new HttpObserver<EventLTypeBean>() {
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
            public void getDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(EventLTypeBean beans) {
                mView.dismissLoading();
                if (beans.getCode() == 0) {
                    mView.getEventLTypeSuc(beans);
                } else {
                    T.showShort(beans.getMsg());
                }

            }
        }, id);
    }

    /**
     * Fetches level data for the event id with the identical show, subscribe, register and route
     * sequence, ending in getEventLevelSuc on code 0.
     */
    public void getEventLevel(String id) {
        mView.showLoading();
        ApiService.getApiService().getEventLevel(new HttpObserver<EventLevelBean>() {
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
            public void getDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(EventLevelBean beans) {
                mView.dismissLoading();
                // Non-zero codes leave the view's level data untouched, because getEventLevelSuc
                // is skipped entirely.
                if (beans.getCode() == 0) {
                    mView.getEventLevelSuc(beans);
                } else {
                    T.showShort(beans.getMsg());
                }

            }
        }, id);
    }
}
