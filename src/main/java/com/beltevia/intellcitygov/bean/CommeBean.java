/*
 * Holds a reply that carries only a code and a message; the presenters here treat code 0 as
 * success.
 */
package com.beltevia.intellcitygov.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/**
 * 通用返回：只有 code 和 msg
 */
public class CommeBean extends BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
