// Stand-in for the Dahua DSS SDK log module (com.dahua.logmodule): hands on to android.util.Log.
package com.dahua.logmodule;

import android.util.Log;

public class LogHelperEx {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
