/*
 * Callbacks through which a presenter gives the login screen its login response as a LoginBean and
 * the code request response as a CommeBean.
 */
package com.beltevia.intellcitygov.app.main.view;

import com.beltevia.intellcitygov.app.main.bean.LoginBean;
import com.beltevia.intellcitygov.base.BaseView;
import com.beltevia.intellcitygov.bean.CommeBean;

public interface LoginView extends BaseView {
    void result(LoginBean loginBean);

    void codeResult(CommeBean commeBean);
}
