/*
 * Screen contract whose single callback, result, receives a NoticeBean reply.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.NoticeBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface NewMsgView extends BaseView {

    void result(NoticeBean info);

}
