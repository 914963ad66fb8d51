/*
 * Response holding a code, a message and a list of banner entries, each with two strings, url and
 * fileurl.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 轮播图 */
public class BannerBean extends BaseBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean extends BaseBean {
        private String url;
        private String fileurl;

        public String getUrl() { return url; }
        public String getFileurl() { return fileurl; }
    }
}
