/*
 * Holds one page of notices: a code, a message, the page count and a list of entries with id,
 * title, subtitle, content and creation time. Unlike NoticeBean's entries, these carry the content
 * and have no status field.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 按已读状态分页的公告 */
public class MsgListBean extends BaseBean {
    private int code;
    private String msg;
    /**
     * The page count is read as the reply gives it and is not derived from the size of the list.
     */
    private int totalPage;
    private List<NoticeListBean> noticeList;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getTotalPage() { return totalPage; }
    public List<NoticeListBean> getNoticeList() { return noticeList; }

    public static class NoticeListBean extends BaseBean {
        private int notice_id;
        private String notice_title;
        private String notice_subtitle;
        private String notice_content;
        private String create_time;

        public int getNotice_id() { return notice_id; }
        public String getNotice_title() { return notice_title; }
        public String getNotice_subtitle() { return notice_subtitle; }
        public String getNotice_content() { return notice_content; }
        public String getCreate_time() { return create_time; }
    }
}
