/*
 * Hosts a web page for a monitor entry and exposes a JavaScript bridge named AndroidJs. The url
 * and id come from the launching intent, and the bridge lets the page go back, read the id and the
 * user info JSON, and show a toast. File inputs in the page are served two ways: onShowFileChooser
 * hands its Uri[] callback to a Matisse image picker, while the openFileChooser overloads store a
 * single-Uri callback and open a system content chooser for images. onActivityResult delivers the
 * chosen URIs to the pending callback and clears it.
 */
package com.beltevia.intellcitygov.app.monitor.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.L;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.utils.Utils;
import com.beltevia.intellcitygov.weight.CustomWebView;
import com.beltevia.intellcitygov.weight.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class MonitorWebActivity extends BaseActivity {
    protected static final String TAG = "ICity";
    /**
     * Request code of the Matisse picker.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Request code of the single-Uri content chooser.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    @BindView(R.id.wv_user)
    CustomWebView wvUser;
    /**
     * Pending single-Uri callback set by openFileChooser and cleared once answered.
     */
    private ValueCallback<Uri> mUploadMessage;

    private String id;

    /**
     * Pending multi-Uri callback set by onShowFileChooser and cleared once answered.
     */
    public ValueCallback<Uri[]> uploadMessage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_notitle;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        id = intent.getStringExtra("id");
        L.e("baseWebActivity URL == " + url);
        // The bridge is registered before loadUrl so the first page loaded can reach AndroidJs.
        wvUser.addJavascriptInterface(this, "AndroidJs");
        wvUser.setWebChromeClient(new MyWebChromeClient());
        wvUser.loadUrl(url);
    }

    @JavascriptInterface
    public void goBack() {//JS点击返回按钮调用的函数
        // Bridge methods are called off the UI thread, so the WebView is only touched inside
        // runOnUiThread; it steps back in history, or closes the activity when there is none.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wvUser.canGoBack()) {
                    wvUser.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    public String getId() {
        return id;
    }

    @JavascriptInterface
    public String getUserInfo() {//h5调用获取用户登录信息,返回给h5的用户信息
        L.e("H5调取获取用户参数");
        L.e("用户参数为 == " + Utils.getUserInfoJson());
        return Utils.getUserInfoJson();
    }

    @JavascriptInterface
    public void showT(String s) {
        T.showShort(s);
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Stores the callback and opens a content chooser limited to images; the result comes back
         * in onActivityResult under FILECHOOSER_RESULTCODE. The other overloads do the same and
         * ignore acceptType and capture.
         */
        protected void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(
                    Intent.ACTION_GET_CONTENT
            );
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE
            );
        }

        protected void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE
            );
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier callback still pending is answered with null first, because the WebView
            // waits for each chooser callback before it can open another.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            showPic();
            // Returning true tells the WebView the app will call filePathCallback itself.
            return true;
        }
    }

    /**
     * 选图
     */
    private void showPic() {
        // Image-only picker with a camera option, whose photos go through the given FileProvider
        // authority; up to 9 numbered picks, returned under REQUEST_SELECT_FILE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "PhotoPickerIcGov"))
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On Lollipop and later only the Matisse request code is handled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                // Without an intent, a pending callback is still answered with null and cleared.
                if (uploadMessage == null || intent == null) {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                    }
                    uploadMessage = null;
                    return;
                }
                // The picked URIs are copied into an array because the callback takes Uri[].
                List<Uri> uriList = Matisse.obtainResult(intent);
                Uri[] uris = new Uri[uriList.size()];
                for (int i = 0; i < uriList.size(); i++) {
                    uris[i] = uriList.get(i);
                }
                L.e("URIS LENTH == " + uris.length);
                uploadMessage.onReceiveValue(uris);
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null || intent == null) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = null;
                return;
            }
            // A result code other than RESULT_OK gives the callback null instead of the intent
            // data.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(mContext, "Failed to Upload Image", Toast.LENGTH_LONG).show();

    }

    /**
     * The back key first walks back through web history and leaves the activity only when there is
     * none.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //覆盖手机返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvUser.canGoBack()) {
            wvUser.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
