/*
 * Screen contract whose result callback takes an EventListBean, while two other callbacks take
 * EventBTypeBean and EventLTypeBean replies.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.EventBTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventLTypeBean;
import com.beltevia.intellcitygov.app.home.bean.EventListBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface EventListView extends BaseView {

    void result(EventListBean info);

    void getEventBTypeSuc(EventBTypeBean info);

    void getEventLTypeSuc(EventLTypeBean info);

}
