/*
 * Holds a personal message reply: a code, a message and a list of entries. Each entry gives a user
 * name, content and a creation date, all as strings, and only getters exist.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 个人消息 */
public class PersionMsgBean extends BaseBean {
    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<ListBean> getList() { return list; }

    public static class ListBean extends BaseBean {
        private String user_name;
        private String content;
        private String createdate;

        public String getUser_name() { return user_name; }
        public String getContent() { return content; }
        public String getCreatedate() { return createdate; }
    }
}
