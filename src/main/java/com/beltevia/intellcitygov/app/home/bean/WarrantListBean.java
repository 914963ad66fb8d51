/*
 * Holds one page of wanted persons: a code, a message, a page count and a list of entries. Each
 * entry has an int id, a name, subtitle, detail and content text, plus three phone-like strings:
 * wantphone, tel1 and tel2. Only getters are declared.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 通缉人员分页列表 */
public class WarrantListBean extends BaseBean {
    private int code;
    private String msg;
    private int totalPage;
    private List<WantedListBean> wantedList;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getTotalPage() { return totalPage; }
    public List<WantedListBean> getWantedList() { return wantedList; }

    public static class WantedListBean extends BaseBean {
        /**
         * This is the only numeric field of an entry; every other value is a String.
         */
        private int id;
        private String name;
        private String subtitle;
        private String wantphone;
        private String detail;
        private String content;
        private String tel1;
        private String tel2;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getSubtitle() { return subtitle; }
        public String getWantphone() { return wantphone; }
        public String getDetail() { return detail; }
        public String getContent() { return content; }
        public String getTel1() { return tel1; }
        public String getTel2() { return tel2; }
    }
}
