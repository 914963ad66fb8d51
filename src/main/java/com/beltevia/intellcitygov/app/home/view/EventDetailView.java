/*
 * Callbacks a presenter uses to hand its screen an EventDetailBean, an EventLevelBean and an
 * EventLTypeBean, each through its own method, with loading control from BaseView.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.EventDetailBean;
import com.beltevia.intellcitygov.app.home.bean.EventLTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventLevelBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface EventDetailView extends BaseView {

    void getHandleSuc(EventDetailBean bean);

    void getEventLevelSuc(EventLevelBean bean);

    void getEventLTypeSuc(EventLTypeBean bean);
}
