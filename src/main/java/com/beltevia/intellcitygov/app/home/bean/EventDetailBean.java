/*
 * Reply with a code, a message and one handleState string, which is the only event detail this
 * bean carries.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 事件处置结果 */
public class EventDetailBean extends BaseBean {
    private int code;
    private String msg;
    private String handleState;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getHandleState() { return handleState; }
}
