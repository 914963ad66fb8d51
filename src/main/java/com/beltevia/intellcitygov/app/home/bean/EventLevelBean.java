/*
 * Response with a code, a message and a data list of id and name pairs.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 事件等级 */
public class EventLevelBean extends BaseBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    /**
     * Has the same shape as EventBTypeBean's category entries, but it is a separate class.
     */
    public static class DataBean extends BaseBean {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
