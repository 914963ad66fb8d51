/*
 * Response with a code, a message and a list of entries, each holding an id, a btypeId and a name.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 事件小类 */
public class EventLTypeBean extends BaseBean {
    private int code;
    private String msg;
    private List<EventListBean> eventList;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<EventListBean> getEventList() { return eventList; }

    /**
     * Not the same class as the top-level EventListBean despite the name, so qualify it as
     * EventLTypeBean.EventListBean.
     */
    public static class EventListBean extends BaseBean {
        private int id;
        private int btypeId;
        private String name;

        public int getId() { return id; }
        public int getBtypeId() { return btypeId; }
        public String getName() { return name; }
    }
}
