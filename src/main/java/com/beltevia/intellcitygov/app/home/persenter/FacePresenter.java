/*
 * Sends an uploaded image part to the faceretrieval service and delivers a FaceListBean to
 * FaceView.result when the reply's code is 0. Other codes pass the server's msg to T.showShort,
 * and transport errors have their resolved message shown through the view's showToast.
 */
package com.beltevia.intellcitygov.app.home.persenter;

import com.beltevia.intellcitygov.app.home.activity.FaceListActivity;
import com.beltevia.intellcitygov.app.home.bean.FaceListBean;
import com.beltevia.intellcitygov.app.home.view.FaceView;
import com.beltevia.intellcitygov.base.BasePresenter;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.T;

import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

public class FacePresenter extends BasePresenter<FaceView, FaceListActivity> {
    public FacePresenter(FaceView view, FaceListActivity activity) {
        super(view, activity);
    }

    /**
     * The caller builds the MultipartBody.Part, including its name and body. This presenter
     * forwards it unchanged as the only request argument.
     */
    public void faceretrieval(MultipartBody.Part file) {
        mView.showLoading();
        ApiService.getApiService().faceretrieval(new HttpObserver<FaceListBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // The error text is resolved against the activity, and the returned String is
                // displayed through the view.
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
            public void onNext(FaceListBean beans) {
                mView.dismissLoading();
                // Code 0 alone counts as a successful match result. Any other code shows only msg.
                if (beans.getCode() == 0) {
                    mView.result(beans);
                } else {
                    T.showShort(beans.getMsg());
                }

            }
        }, file);
    }
}
