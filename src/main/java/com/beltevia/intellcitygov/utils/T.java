/*
 * Shows short toasts from any thread: a call made off the main thread is posted to the main
 * looper, where the same method runs again.
 */
package com.beltevia.intellcitygov.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.beltevia.intellcitygov.ICApplication;

/**
 * Toast 提示，非主线程调用时转到主线程
 */
public class T {
    public static void showShort(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ICApplication.INSTANCE, msg, Toast.LENGTH_SHORT).show();
        } else {
            // The repost re-enters showShort on the main looper, where the first branch now runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showShort(msg);
                }
            });
        }
    }

    public static void showShort(int resId) {
        // Resolves the resource string through the application context, then follows the same
        // path.
        showShort(ICApplication.INSTANCE.getString(resId));
    }
}
