/*
 * Holds the login reply: a code, a message, a UserPd with the user's profile and settings, and a
 * TokenResult holding one token string. On success, LoginActivity passes the whole object to
 * Utils.saveLoginInfo, and LoginPresenter reports success only for code 0.
 */
package com.beltevia.intellcitygov.app.main.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 登录返回：用户信息和融云 token */
public class LoginBean extends BaseBean {
    private int code;
    private String msg;
    private UserPd userPd;
    private TokenResult tokenResult;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public UserPd getUserPd() { return userPd; }
    public TokenResult getTokenResult() { return tokenResult; }

    public static class UserPd extends BaseBean {
        /**
         * Compared with UserBean.UserPd, this class adds stoken, has dictType where UserBean has
         * deptType, and has no photo field.
         */
        private String stoken, name, phone, dept, dictType, cityname, typename, sysuser, appList;
        private String shiny_ip, shiny_password, shiny_port, shiny_account;
        /**
         * id and company_id are ints and read as 0 when not filled; every other profile value,
         * appList included, is a String.
         */
        private int id, company_id;

        public String getStoken() { return stoken; }
        public int getId() { return id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getDept() { return dept; }
        public String getDictType() { return dictType; }
        public String getCityname() { return cityname; }
        public String getTypename() { return typename; }
        public String getShiny_ip() { return shiny_ip; }
        public String getShiny_password() { return shiny_password; }
        public String getShiny_port() { return shiny_port; }
        public String getShiny_account() { return shiny_account; }
        public String getSysuser() { return sysuser; }
        public int getCompany_id() { return company_id; }
        public String getAppList() { return appList; }
    }

    public static class TokenResult extends BaseBean {
        private String token;

        public String getToken() { return token; }
    }
}
