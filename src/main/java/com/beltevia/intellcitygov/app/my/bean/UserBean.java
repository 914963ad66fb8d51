/*
 * Holds the personal info reply: a code, a message and a UserPd profile. The profile resembles
 * LoginBean.UserPd but has deptType instead of dictType, adds photo and has no stoken, so the two
 * classes cannot be swapped for each other.
 */
package com.beltevia.intellcitygov.app.my.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 个人信息 */
public class UserBean extends BaseBean {
    private int code;
    private String msg;
    private UserPd userPd;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public UserPd getUserPd() { return userPd; }

    public static class UserPd extends BaseBean {
        private String name, phone, dept, deptType, cityname, typename, sysuser, appList, photo;
        /**
         * The four shiny_ fields are all stored as strings, including the port.
         */
        private String shiny_ip, shiny_password, shiny_port, shiny_account;
        /**
         * Only id and company_id are numeric, and both read as 0 when they are not filled.
         */
        private int id, company_id;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getDept() { return dept; }
        public String getDeptType() { return deptType; }
        public String getCityname() { return cityname; }
        public String getTypename() { return typename; }
        public String getShiny_ip() { return shiny_ip; }
        public String getShiny_password() { return shiny_password; }
        public String getShiny_port() { return shiny_port; }
        public String getShiny_account() { return shiny_account; }
        public String getSysuser() { return sysuser; }
        public int getCompany_id() { return company_id; }
        public String getAppList() { return appList; }
        public String getPhoto() { return photo; }
    }
}
