/*
 * Holds a city and a formatted address. toString joins them as "city - address".
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 地址选择返回的地址 */
public class AddressBean extends BaseBean {
    private String city;
    private String formatAddress;

    @Override
    public String toString() { return city + " - " + formatAddress; }
}
