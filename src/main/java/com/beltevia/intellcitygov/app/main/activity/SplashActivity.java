/*
 * Shows the splash layout for two seconds, then opens the main screen when the islogin lookup
 * gives true, or the login screen otherwise, and closes itself. init keeps the launching intent
 * and posts a delayed JUMP message. When that message fires, the handler reads the kept intent and
 * forwards a non-empty jushjson extra to MainActivity, with flag set to jpush.
 */
package com.beltevia.intellcitygov.app.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.S;

public class SplashActivity extends BaseActivity {
    private final int JUMP = 1001;

    private Intent intent;

    @Override
    protected void init() {
        intent = getIntent();
        // The delay is 2000 ms. The no-argument Handler delivers it on the looper of the thread
        // that built the activity.
        handler.sendEmptyMessageDelayed(JUMP, 2000);
    }

    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == JUMP) {
                boolean islogin = (boolean) S.get("islogin", false);
                if (islogin) {
                    Intent mainIntent = new Intent(mContext, MainActivity.class);
                    if (intent != null) {
                        String json = intent.getStringExtra("jushjson");
                        if (!TextUtils.isEmpty(json)) {
                            mainIntent.putExtra("jushjson", json);
                            mainIntent.putExtra("flag", "jpush");
                        }
                    }
                    startActivity(mainIntent);
                } else {
                    startActivity(LoginActivity.class);
                }
                // finish runs on both branches, so pressing back on the next screen does not
                // return to the splash.
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving within the two seconds opens no next screen.
        handler.removeMessages(JUMP);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initBundleData() {

    }
}
