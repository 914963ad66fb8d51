/*
 * Screen contract whose only callback, returnDetail, receives a MsgDetailBean reply.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.MsgDetailBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface MsgDetialView extends BaseView {

    void returnDetail(MsgDetailBean info);
}
