/*
 * Holds the update check reply: a code, a message and data describing the offered version.
 * MainPresenter forwards it to the view only for code 0.
 */
package com.beltevia.intellcitygov.bean;

import com.beltevia.intellcitygov.base.BaseBean;

/** 版本更新信息 */
public class UpdateVersionBean extends BaseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean extends BaseBean {
        /**
         * versionCode is the only numeric field; forceUpdate and apkSize are strings, so a caller
         * must parse them before comparing them.
         */
        private int versionCode;
        private String downloadUrl, forceUpdate, versionName, apkSize, modifyContent;

        public int getVersionCode() { return versionCode; }
        public String getDownloadUrl() { return downloadUrl; }
        public String getForceUpdate() { return forceUpdate; }
        public String getVersionName() { return versionName; }
        public String getApkSize() { return apkSize; }
        public String getModifyContent() { return modifyContent; }
    }
}
