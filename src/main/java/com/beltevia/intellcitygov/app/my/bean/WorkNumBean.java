/*
 * Holds the work counts reply: a code, a message and a Pd with three int counts, each of which
 * reads as 0 when its value is not filled.
 */
package com.beltevia.intellcitygov.app.my.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 积分、签到和签退次数 */
public class WorkNumBean extends BaseBean {
    private int code;
    private String msg;
    private Pd pd;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Pd getPd() { return pd; }

    public static class Pd extends BaseBean {
        private int scoreValue, onnum, offnum;

        public int getScoreValue() { return scoreValue; }
        public int getOnnum() { return onnum; }
        public int getOffnum() { return offnum; }
    }
}
