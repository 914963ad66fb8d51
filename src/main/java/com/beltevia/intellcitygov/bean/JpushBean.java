/*
 * Has two string fields, type and id, with getters only, and unlike the other beans it does not
 * extend BaseBean.
 */
package com.beltevia.intellcitygov.bean;

/**
 * 推送消息内容：类型和对应的 id
 */
public class JpushBean {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
