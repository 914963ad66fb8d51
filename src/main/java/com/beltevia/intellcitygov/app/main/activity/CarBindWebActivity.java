package com.beltevia.intellcitygov.app.main.activity;

import android.webkit.JavascriptInterface;

import com.beltevia.intellcitygov.app.monitor.activity.MonitorWebActivity;

/**
 * Web modules of the home grids and YqfbActivity ("url" route, int "flag"): MonitorWebActivity's
 * screen and AndroidJs bridge plus getFlag.
 */
public class CarBindWebActivity extends MonitorWebActivity {

    /**
     * Page script can call this only because of the annotation; without it the method is not
     * exposed.
     */
    @JavascriptInterface
    public int getFlag() {
        // Returns 0 when the caller passed no flag.
        return getIntent().getIntExtra("flag", 0);
    }
}
