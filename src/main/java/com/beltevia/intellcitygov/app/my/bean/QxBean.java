/*
 * Mutable holder for one string, set by the constructor or setter and read through getQx.
 */
package com.beltevia.intellcitygov.app.my.bean;

public class QxBean {

    private String qx;


    public QxBean(String qx) {
        this.qx = qx;

    }

    public String getQx() {
        return qx;
    }

    public void setQx(String qx) {
        this.qx = qx;
    }

}
