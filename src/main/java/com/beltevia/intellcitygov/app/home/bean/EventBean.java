/*
 * One page of events: a code, a message, totalPage and eventList. Each event has an int id, a type
 * name, a creation time and a description.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 按处置状态分页的事件 */
public class EventBean extends BaseBean {
    private int code;
    private String msg;
    private int totalPage;
    private List<EventListBean> eventList;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getTotalPage() { return totalPage; }
    public List<EventListBean> getEventList() { return eventList; }

    /**
     * Has the same simple name as the top-level EventListBean and as EventLTypeBean.EventListBean,
     * but different fields, so refer to it as EventBean.EventListBean.
     */
    public static class EventListBean extends BaseBean {
        private int event_id;
        private String typeName;
        private String create_time;
        private String event_describe;

        public int getEvent_id() { return event_id; }
        public String getTypeName() { return typeName; }
        public String getCreate_time() { return create_time; }
        public String getEvent_describe() { return event_describe; }
    }
}
