/*
 * Holds the monitor list reply: a code, a message, an int total and a list of entries with string
 * id, name and url. total is read as the reply sends it and is not derived from the size of the
 * list.
 */
package com.beltevia.intellcitygov.app.monitor.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 监控列表 */
public class SkyEyeInfoBean extends BaseBean {
    private int code, total;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getTotal() { return total; }
    public List<DataBean> getData() { return data; }

    public static class DataBean extends BaseBean {
        private String id, name, url;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getUrl() { return url; }
    }
}
