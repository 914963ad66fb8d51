/*
 * Holds one notice's detail: a code and message, plus a data object with id, title, subtitle,
 * content and creation time. The inner fields match MsgListBean's entries, but this reply wraps a
 * single notice instead of a list.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 公告详情 */
public class MsgDetailBean extends BaseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean extends BaseBean {
        private int notice_id;
        private String notice_title;
        private String notice_subtitle;
        private String notice_content;
        /**
         * The creation time is a String, not a date type, so any parsing is left to the caller.
         */
        private String create_time;

        public int getNotice_id() { return notice_id; }
        public String getNotice_title() { return notice_title; }
        public String getNotice_subtitle() { return notice_subtitle; }
        public String getNotice_content() { return notice_content; }
        public String getCreate_time() { return create_time; }
    }
}
