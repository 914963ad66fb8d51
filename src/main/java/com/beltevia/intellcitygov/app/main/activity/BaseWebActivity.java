/*
 * Shows a web page in a CustomWebView under a title bar, taking both the title and the address
 * from intent extras when init runs. The on-screen back arrow and the hardware Back key follow one
 * path: first step back through the page history, and close the screen only when there is no
 * history left.
 */
package com.beltevia.intellcitygov.app.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.weight.CustomWebView;

/**
 * Titled web screen: shows the "url" extra under the "titlt" extra (the callers' spelling).
 */
public class BaseWebActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.wv_base)
    CustomWebView wvBase;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void init() {
        tvTitleHead.setText(getIntent().getStringExtra("titlt"));
        wvBase.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        goBack();
    }

    /**
     * Example: after the user follows two links, the first press returns to the second page, the
     * second press returns to the start page, and the third press closes the activity.
     */
    private void goBack() {
        if (wvBase.canGoBack()) {
            wvBase.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes the key, so the default handling does not also finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
