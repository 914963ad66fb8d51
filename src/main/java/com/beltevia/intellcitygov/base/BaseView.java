package com.beltevia.intellcitygov.base;

/**
 * MVP 中 View 的公共方法
 */
public interface BaseView {
    /**
     * Presenters call dismissLoading from several callbacks, so implementations must accept
     * repeated calls.
     */
    void showToast(String msg);

    void showLoading();

    void dismissLoading();
}
