/*
 * Single callback through which a presenter gives the main activity an UpdateVersionBean response.
 */
package com.beltevia.intellcitygov.app.main.view;

import com.beltevia.intellcitygov.base.BaseView;
import com.beltevia.intellcitygov.bean.UpdateVersionBean;

public interface MainActivityView extends BaseView {
    void result(UpdateVersionBean updateVersionBean);
}
