/*
 * FILE_ROOT is computed once, when the class loads, from ICApplication.INSTANCE, so this class
 * must not load before that instance is set.
 */
package com.beltevia.intellcitygov.utils;

import com.beltevia.intellcitygov.ICApplication;

import java.io.File;

/**
 * 常量
 */
public class Constant {
    /** 应用文件根目录：外部存储的应用目录，不可用时为缓存目录 */
    public static final String FILE_ROOT = fileRoot();

    private static String fileRoot() {
        File dir = ICApplication.INSTANCE.getExternalFilesDir(null);
        return (dir != null ? dir : ICApplication.INSTANCE.getCacheDir()).getAbsolutePath();
    }
}
