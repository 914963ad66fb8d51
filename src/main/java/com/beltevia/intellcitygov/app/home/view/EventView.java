/*
 * Screen contract with a single callback, result, that receives an EventBean reply.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.EventBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface EventView extends BaseView {

    void result(EventBean info);
}
