/*
 * Hosts a web view that loads a bundled page at its dataCenterZF route and exposes two methods to
 * that page's script under the name AndroidJs. Utils.checkQx for "sjzx" decides whether the page
 * or a hint image and text is shown. That check runs in init and again each time the fragment
 * becomes visible. The back key steps through the web view's history before falling through to the
 * host.
 */
package com.beltevia.intellcitygov.app.main.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.base.BaseFragment;
import com.beltevia.intellcitygov.utils.L;
import com.beltevia.intellcitygov.utils.Utils;
import com.beltevia.intellcitygov.weight.CustomWebView;

public class DataFragment extends BaseFragment {
    @BindView(R.id.wv_user)
    CustomWebView wv;
    @BindView(R.id.iv_hint_data)
    ImageView ivHintData;
    @BindView(R.id.tv_hint_data)
    TextView tvHintData;


    @Override
    protected void init() {
        // init only switches to the hint when the check fails. onHiddenChanged also restores the
        // web view once the check passes.
        if (!Utils.checkQx("sjzx")) {
            ivHintData.setVisibility(View.VISIBLE);
            tvHintData.setVisibility(View.VISIBLE);
            wv.setVisibility(View.GONE);
        }

        // The interface is registered before loadUrl so it is present when the page first loads.
        // Only methods marked @JavascriptInterface can be called from the script.
        wv.addJavascriptInterface(this, "AndroidJs");

        wv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only the first down event of a back press is consumed, so a held key does
                    // not go back several pages. Returning false when there is no history lets the
                    // press reach the activity.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        if (wv != null && wv.canGoBack()) {
                            wv.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        wv.loadUrl("file:///android_asset/index.html#/dataCenterZF");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_notitle;
    }

    @Override
    protected void initBundleData() {

    }

    //每当该fragment被显示，或者被隐藏时，该方法都会被调用，hidden的值为false表示该fragment已经被显示，否则表示被隐藏
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!Utils.checkQx("sjzx")) {
                ivHintData.setVisibility(View.VISIBLE);
                tvHintData.setVisibility(View.VISIBLE);
                wv.setVisibility(View.GONE);
            } else {
                ivHintData.setVisibility(View.GONE);
                tvHintData.setVisibility(View.GONE);
                wv.setVisibility(View.VISIBLE);
            }
        }
    }

    @JavascriptInterface
    public String getUserInfo() {
        L.e("数据中心H5调取获取用户参数");
        L.e("用户参数为 == " + Utils.getUserInfoJson());
        // Called by the page's script on the web view's bridge thread, not the UI thread. It
        // returns the same JSON string that is logged just above.
        return Utils.getUserInfoJson();
    }

    @JavascriptInterface
    public void showT(String msg) {
        L.e("H5打印LOG == " + msg.toString());
    }
}
