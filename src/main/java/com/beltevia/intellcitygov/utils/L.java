/*
 * Writes error-level messages under one fixed tag, making them easy to filter.
 */
package com.beltevia.intellcitygov.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "IntellCityGov";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
