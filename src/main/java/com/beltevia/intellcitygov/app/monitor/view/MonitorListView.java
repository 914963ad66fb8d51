/*
 * Contract through which MonitorListPresenter passes a reply with code 0 to its screen.
 */
package com.beltevia.intellcitygov.app.monitor.view;

import com.beltevia.intellcitygov.app.monitor.bean.SkyEyeInfoBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface MonitorListView extends BaseView {
    void result(SkyEyeInfoBean list);
}
