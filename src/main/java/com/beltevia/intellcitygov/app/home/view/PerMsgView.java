/*
 * Screen contract whose single callback, result, receives a PersionMsgBean reply.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.PersionMsgBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface PerMsgView extends BaseView {

    void result(PersionMsgBean info);
}
