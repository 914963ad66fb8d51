/*
 * Callbacks for the personal page; MyPresenter calls each one only after a reply whose code is 0,
 * with that reply's bean.
 */
package com.beltevia.intellcitygov.app.my.view;

import com.beltevia.intellcitygov.app.my.bean.UserBean;
import com.beltevia.intellcitygov.app.my.bean.WorkNumBean;
import com.beltevia.intellcitygov.base.BaseView;
import com.beltevia.intellcitygov.bean.CommeBean;

public interface MyView extends BaseView {
    /**
     * 查看待处理事件
     */
    void result(WorkNumBean bean);

    void returnUserInfo(UserBean bean);

    void returnsetPhoto(CommeBean bean);
}
