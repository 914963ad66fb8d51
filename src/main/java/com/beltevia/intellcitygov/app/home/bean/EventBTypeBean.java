/*
 * Response carrying a code, a message and categoryList, where each category is an int id with a
 * name.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 事件大类 */
public class EventBTypeBean extends BaseBean {
    private int code;
    private String msg;
    private List<CategoryListBean> categoryList;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<CategoryListBean> getCategoryList() { return categoryList; }

    public static class CategoryListBean extends BaseBean {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
