/*
 * Screen contract whose single callback, result, receives a FaceListBean reply.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.FaceListBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface FaceView extends BaseView {

    void result(FaceListBean info);

}
