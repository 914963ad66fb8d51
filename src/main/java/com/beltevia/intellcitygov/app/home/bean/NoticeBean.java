/*
 * Holds one page of notices and a page count. Each entry has an id, an int status, a title, a
 * subtitle and a creation time, but no content. The content of a notice is carried by
 * MsgDetailBean's data, which uses the same notice_id field name.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 分页公告，带已读状态（1 未读） */
public class NoticeBean extends BaseBean {
    private int code;
    private String msg;
    private int totalPage;
    private List<NoticeListBean> noticeList;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getTotalPage() { return totalPage; }
    public List<NoticeListBean> getNoticeList() { return noticeList; }

    public static class NoticeListBean extends BaseBean {
        private int notice_id;
        /**
         * Status is a plain int, read as the reply sends it; this class defines no constants for
         * its values.
         */
        private int status;
        private String notice_title;
        private String notice_subtitle;
        private String create_time;

        public int getNotice_id() { return notice_id; }
        public int getStatus() { return status; }
        public String getNotice_title() { return notice_title; }
        public String getNotice_subtitle() { return notice_subtitle; }
        public String getCreate_time() { return create_time; }
    }
}
