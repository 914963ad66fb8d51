/*
 * Holds six strings, each set once by the constructor; with no getters or setters, the private
 * fields are reachable only through reflection.
 */
package com.beltevia.intellcitygov.bean;

/**
 * 传给 H5 页面的用户信息（Gson 序列化，字段名即 JSON 键）
 */
public class UserInfoBean {
    private String token;
    private String username;
    private String title;
    private String sex;
    private String rola;
    private String host;

    public UserInfoBean(String token, String username, String title, String sex, String rola, String host) {
        this.token = token;
        this.username = username;
        this.title = title;
        this.sex = sex;
        this.rola = rola;
        this.host = host;
    }
}
