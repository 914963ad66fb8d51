/*
 * Response of events matching a query: a code, a message and data. Each entry has an id, a level,
 * a creation time, a title, content, an address and a handle state.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 按条件查询的事件 */
public class EventListBean extends BaseBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean extends BaseBean {
        private int id;
        /**
         * A boxed Integer, unlike the int fields, so an entry can lack eventLtypeId. Check for
         * null before unboxing, because unboxing null throws.
         */
        private Integer eventLtypeId;
        private int eventLevel;
        private String createTime;
        private String title;
        private String content;
        private String address;
        private String handleState;

        public int getId() { return id; }
        public Integer getEventLtypeId() { return eventLtypeId; }
        public int getEventLevel() { return eventLevel; }
        public String getCreateTime() { return createTime; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getAddress() { return address; }
        public String getHandleState() { return handleState; }
    }
}
