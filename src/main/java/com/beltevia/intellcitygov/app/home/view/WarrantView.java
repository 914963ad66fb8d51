/*
 * Receives the code-0 WarrantListBean page from WarrantPresenter.getWantedList through result.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.WarrantListBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface WarrantView extends BaseView {
    void result(WarrantListBean info);
}
