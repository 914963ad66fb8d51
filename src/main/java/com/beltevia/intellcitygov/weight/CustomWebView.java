/*
 * A WebView that sets itself up on construction with JavaScript, DOM storage, file access and an
 * application cache, and blocks network images until a page finishes. CustomWebViewClient keeps
 * every link inside this view, serves a request from DataHelper when it has a local replacement,
 * and passes page completion to an optional LoadFinishListener. When a parent ViewGroup is given
 * through setParentView, every touch event except ACTION_UP asks that parent not to intercept, so
 * the page can scroll inside a scrolling container. Scroll changes go to an optional
 * OnScrollChangedCallback.
 */
package com.beltevia.intellcitygov.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltevia.intellcitygov.ICApplication;
import com.beltevia.intellcitygov.utils.Constant;
import com.beltevia.intellcitygov.utils.DataHelper;
import com.beltevia.intellcitygov.utils.L;

/**
 * 描述：定义一个WebView类
 */

public class CustomWebView extends WebView {

    private OnScrollChangedCallback mScrollInterface;
    private static boolean isShowingDialog = false;
    private Context context;
    /**
     * Decides which URLs have a local copy and builds the response for them. Both
     * shouldInterceptRequest overloads use it.
     */
    private DataHelper dataHelper = new DataHelper();
    /**
     * Set through setParentView. While it is null, the touch methods below leave interception to
     * the normal rules.
     */
    private ViewGroup mView;
   private LoadFinishListener loadFinishListener;
   private String loadurl;

    /**
     * Gives WebView the application context rather than the one passed in. In layout preview
     * (isInEditMode) it skips all setup.
     */
    public CustomWebView(Context context) {
        super(context.getApplicationContext());
        if (isInEditMode()) return;
        initWebView();
        setWebViewClient(new CustomWebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        if (isInEditMode()) return;
        // context must be an Activity here, or this cast throws ClassCastException. The view
        // itself still uses the application context.
        activity = (Activity) context;
        this.context = context.getApplicationContext();
        initWebView();
        setWebViewClient(new CustomWebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    public void setParentView(ViewGroup view){
        mView = view;
    }

    /**
     * dispatchTouchEvent sees each event sent to this view before onTouchEvent, so the request
     * reaches the parent even when the page consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 父容器存在时，除抬起外都请求父容器不拦截事件
        if(mView!=null && ev.getAction()!=MotionEvent.ACTION_UP){
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(mView!=null && event.getAction()!=MotionEvent.ACTION_UP){
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(mView!=null && ev.getAction()!=MotionEvent.ACTION_UP){
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Passes the scroll offsets, after the superclass has updated them, to the listener set
     * through setScrollChangeListener.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onScroll(l, t, oldl, oldt);
        }
    }
    private Activity activity;

    /**
     * Applies the settings once per construction. Some settings are written twice, and the later
     * call wins, so the cache ends up at 8 MB in the app's cache directory rather than 5 MB under
     * Constant.FILE_ROOT.
     */
    public void initWebView() {

        L.e(" Load WebView Setting -------");
        WebSettings webSettings = getSettings();
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //设置文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // 开启 Application Caches 功能
            webSettings.setAppCacheEnabled(true);
            //设置 Application Caches 缓存目录
            webSettings.setAppCachePath(Constant.FILE_ROOT + "/cache");
            webSettings.setAppCacheMaxSize(5*1024*1024);
            // 开启 DOM storage API 功能
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            // Application Caches 缓存大小
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            webSettings.setAppCachePath(ICApplication.INSTANCE.getCacheDir().getAbsolutePath());
            webSettings.setAppCacheEnabled(true);
            // Network images stay blocked until onPageFinished clears this, so the text renders
            // first.
            webSettings.setBlockNetworkImage(true);
            // Keeps text at 100% so the system font scale does not change the page layout.
            webSettings.setTextZoom(100);//setTextSize
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content without allowing all of
            // it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //5.0以后开启混合模式。
        }

    }

    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Re-enables the network images blocked in initWebView before notifying the listener.
            view.getSettings().setBlockNetworkImage(false);

            if(loadFinishListener !=null){
                loadFinishListener.loadFinishedListener(view,url);
            }

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every navigated URL in this same view and returns true, so no link is handed
            // to another app.
            view.loadUrl(url);
            return true;
        }



        /**
         * api < 21 时拦截资源请求
         * Notify the host application of a resource request. The host
         * application can return the data or let the webview fetch the data
         * @param view  The {@link WebView} that is initiating the callback
         * @param url  The raw url of the resource
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Falls back to the normal network load when DataHelper has no local resource for the
            // URL or returns null for it.
            if (dataHelper.hasLocalResource(url)) {
                WebResourceResponse webResourceResponse = dataHelper.getReplacedWebResourceResponse(ICApplication.INSTANCE.getApplicationContext(), url);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * api >= 21 时拦截资源请求
         * Notify the host application of a resource request and allow the
         * application to return the data.
         *  view        The {@link WebView} that is initiating the callback
         *  request     resource
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The full URL from the request goes through the same DataHelper lookup as the older
            // overload.
            String url = request.getUrl().toString();
            if (dataHelper.hasLocalResource(url)) {
                WebResourceResponse webResourceResponse = dataHelper.getReplacedWebResourceResponse(ICApplication.INSTANCE.getApplicationContext(), url);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

    }

    /**
     * Shares its simple name with android.webkit.WebChromeClient. The constructors install this
     * inner class.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setLoadFinishListener(LoadFinishListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    public void setScrollChangeListener(OnScrollChangedCallback callback) {
        mScrollInterface = callback;
    }

    //页面加载完成的回调接口
    public interface LoadFinishListener {
        /**
         * Called from onPageFinished after images have been unblocked.
         */
        void loadFinishedListener(WebView view,String url);
    }



    /**
     * Receives the new and old horizontal and vertical scroll offsets in pixels.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
