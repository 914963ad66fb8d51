/*
 * Holds a sign-on result: a code, a message and a signInId string, the same field name that
 * SignInfoBean carries.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 签到结果 */
public class SignOnBean extends BaseBean {
    private int code;
    private String msg;
    private String signInId;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getSignInId() { return signInId; }
}
