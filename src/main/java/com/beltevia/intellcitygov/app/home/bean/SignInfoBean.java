/*
 * Holds the result of a sign-in identity check: a code, a message, two id strings, a name and a
 * boolean signOn flag, all read through getters only.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 签到身份核验：signId 用于签到，signInId 为未签退的签到记录 */
public class SignInfoBean extends BaseBean {
    private int code;
    private String msg;
    private String signId;
    private String signInId;
    private String name;
    private boolean signOn;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getSignId() { return signId; }
    public String getSignInId() { return signInId; }
    public String getName() { return name; }
    public boolean isSignOn() { return signOn; }
}
