/*
 * Backs the events list screen with three ApiService requests: getEventLType data for an id, the
 * filtered event list, and getEventBType data. Each request shows the loading indicator and
 * registers its Disposable through addDisposable. A reply with code 0 is sent to its EventListView
 * callback, and any other code passes the server's msg to T.showShort. Errors go to
 * ApiService.httpStatusResolving with the activity. The three methods share no state beyond the
 * inherited view and activity, so they can be called in any order.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.EventsActivity;
import com.beltevia.intellcitygov.app.home.bean.EventBTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventLTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventListBean;
import com.beltevia.intellcitygov.app.home.view.EventListView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

public class EventListPresenter extends BasePresenter<EventListView, EventsActivity> {
    public EventListPresenter(EventListView view, EventsActivity activity) {
        super(view, activity);
    }

    /**
     * Same lookup as EventDetailPresenter.getEventLType, but its result goes to this screen's
     * getEventLTypeSuc.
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
     * The five filters are forwarded as given, with no checks in this presenter, so empty or null
     * strings reach the service unchanged. The argument order eventLType, eventLevel, beginDate,
     * endDate, searchKey must match the service method.
     */
    public void getEventList(String eventLType, String eventLevel, String beginDate, String endDate, String searchKey) {
        mView.showLoading();
        ApiService.getApiService().getEventList(new HttpObserver<EventListBean>() {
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
            public void onNext(EventListBean beans) {
                mView.dismissLoading();
                if (beans.getCode() == 0) {
                    // The list uses the general result callback rather than a dedicated …Suc
                    // method.
                    mView.result(beans);
                } else {
                    T.showShort(beans.getMsg());
                }
            }
        }, eventLType, eventLevel, beginDate, endDate, searchKey);
    }

    /**
     * Takes no parameters, so the getEventBType data fetched here does not depend on any selection
     * on the screen.
     */
    public void getEventBType() {
        mView.showLoading();
        ApiService.getApiService().getEventBType(new HttpObserver<EventBTypeBean>() {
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
            public void onNext(EventBTypeBean beans) {
                mView.dismissLoading();
                if (beans.getCode() == 0) {
                    // Only code 0 delivers the bean. Otherwise the view keeps whatever data it
                    // already had.
                    mView.getEventBTypeSuc(beans);
                } else {
                    T.showShort(beans.getMsg());
                }
            }
        });
    }

}
