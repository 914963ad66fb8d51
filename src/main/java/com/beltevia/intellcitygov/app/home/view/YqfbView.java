/*
 * Receives the code-0 BannerBean reply from YqfbPresenter.getBanner through returnBanner.
 */
package com.beltevia.intellcitygov.app.home.view;

import com.beltevia.intellcitygov.app.home.bean.BannerBean;
import com.beltevia.intellcitygov.base.BaseView;

public interface YqfbView extends BaseView {
    void returnBanner(BannerBean info);
}
