/*
 * Reads the saved server address, falling back to DEFAULT_HOST, and adds a trailing slash when
 * missing because Retrofit requires base URLs to end in one.
 */
package com.beltevia.intellcitygov.http.api;

import com.blankj.utilcode.util.SPUtils;

/** 服务器地址：取自 SPUtils "host"（切换服务器时写入），以 / 结尾 */
public class ApiConstants {
    public static final String DEFAULT_HOST = "https://smartcity.example/";
    public static String BASEURL = DEFAULT_HOST;

    static String readHost() {
        String host = SPUtils.getInstance().getString("host", DEFAULT_HOST);
        BASEURL = host.endsWith("/") ? host : host + "/";
        return BASEURL;
    }
}
