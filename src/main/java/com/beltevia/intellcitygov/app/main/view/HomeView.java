/*
 * Callbacks through which a presenter gives the home screen its banner data (returnBanner) and a
 * general CommeBean response (result).
 */
package com.beltevia.intellcitygov.app.main.view;

import com.beltevia.intellcitygov.app.home.bean.BannerBean;
import com.beltevia.intellcitygov.base.BaseView;
import com.beltevia.intellcitygov.bean.CommeBean;

public interface HomeView extends BaseView {
    void returnBanner(BannerBean bannerBean);

    void result(CommeBean commeBean);
}
