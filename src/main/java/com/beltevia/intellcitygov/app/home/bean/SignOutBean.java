/*
 * Holds a sign-out result with only a code and a message, in the same shape as CommeBean.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 签退结果 */
public class SignOutBean extends BaseBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
