/*
 * Screen contract that takes a MsgListBean through result and a MsgDetailBean through
 * returnDetail, so one screen handles both replies.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.MsgDetailBean;
import com.beltevia.intellcitygov.app.home.bean.MsgListBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface MsgView extends BaseView {

    void result(MsgListBean info);

    void returnDetail(MsgDetailBean info);
}
