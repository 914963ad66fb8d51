/*
 * Holds a face search reply: a status code and message, plus a list of matched people. Each person
 * has a name, a domicile, two photo strings and a similarity value. Only getters are declared, so
 * callers can read this data but not change it.
 */
package com.beltevia.intellcitygov.app.home.bean;

import com.beltevia.intellcitygov.base.BaseBean;

import java.util.List;

/** 人脸检索结果，按相似度排序 */
public class FaceListBean extends BaseBean {
    private int code;
    private String msg;
    private List<PeopleListBean> peopleList;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<PeopleListBean> getPeopleList() { return peopleList; }

    public static class PeopleListBean extends BaseBean {
        private String name;
        private String domicile;
        private String photo;
        private String facePhoto;
        /**
         * Similarity is kept as a String, so it must be parsed before it can be compared or sorted
         * as a number.
         */
        private String similarity;

        public String getName() { return name; }
        public String getDomicile() { return domicile; }
        public String getPhoto() { return photo; }
        public String getFacePhoto() { return facePhoto; }
        public String getSimilarity() { return similarity; }
    }
}
