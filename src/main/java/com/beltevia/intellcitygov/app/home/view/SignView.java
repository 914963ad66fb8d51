/*
 * Receives SignPresenter's code-0 replies: result gets the information check, and returnSignOn and
 * returnSignOut get the sign-on and sign-out replies.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.SignInfoBean;
import com.beltevia.intellcitygov.app.home.bean.SignOnBean;
import com.beltevia.intellcitygov.app.home.bean.SignOutBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface SignView extends BaseView {

    void result(SignInfoBean info);

    void returnSignOn(SignOnBean info);

    void returnSignOut(SignOutBean info);

}
