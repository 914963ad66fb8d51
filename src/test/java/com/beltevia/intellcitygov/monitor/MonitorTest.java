/*
 * Tests the video monitor list and its web screen. Covered are paging cameras from StubServer,
 * opening one, the "AndroidJs" bridge, returning chosen files to the page, and the error page when
 * the host is unreachable. setUp logs in the second test user before every test. launchMain is
 * public so MyTest can reuse it.
 */
package com.beltevia.intellcitygov.monitor;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.monitor.activity.MonitorListActivity;
import com.beltevia.intellcitygov.app.monitor.activity.MonitorWebActivity;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.warrant.WarrantTest;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    @Before
    public void setUp() {
        TestSupport.useServer();
        TestSupport.login("13800000002");
    }

    /** MainActivity as the app starts it, permissions granted. */
    public static MainActivity launchMain() {
        // Grants the same six permissions as StartTest.launchMain, but builds MainActivity with no
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return main;
    }

    @Test
    public void videoTabPagesCamerasAndOpensOneWithItsBridge() {
        MainActivity main = launchMain();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        main.getSupportFragmentManager().findFragmentByTag("lifeFragment").getView()
                .findViewById(R.id.tv_monitor_list).performClick();
        // Robolectric only records the start, so the list is built from MainActivity's started
        // intent.
        MonitorListActivity list = Robolectric.buildActivity(MonitorListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        RecyclerView rv = list.findViewById(R.id.rv_msg);
        // The first page gives 20 items.
        assertEquals(20, rv.getAdapter().getItemCount());

        rv.findViewHolderForAdapterPosition(2).itemView.performClick(); // no url: nothing opens
        assertNull(shadowOf(list).getNextStartedActivity());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // Item 0 passes its stream URL to the web screen under the "url" extra.
        assertEquals("rtsp://127.0.0.1/cam2001", open.getStringExtra("url"));

        // Scrolling past the end loads the next page; the count of 21 means StubServer's second
        // page has one camera.
        rv.scrollBy(0, 100000);
        TestSupport.settle();
        assertEquals(21, rv.getAdapter().getItemCount());

        MonitorWebActivity web = Robolectric.buildActivity(MonitorWebActivity.class, open).setup().get();
        WebView wv = web.findViewById(R.id.wv_user);
        assertEquals("rtsp://127.0.0.1/cam2001", shadowOf(wv).getLastLoadedUrl());
        // The bridge registered as "AndroidJs" is the activity itself, so its methods are called
        // directly. getId returns the id carried by the intent, and the user JSON holds the phone
        // under "sex".
        MonitorWebActivity js = (MonitorWebActivity) shadowOf(wv).getJavascriptInterface("AndroidJs");
        assertEquals("cam-2001", js.getId());
        assertTrue(js.getUserInfo().contains("\"sex\":\"13800000002\""));
        js.showT("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // goBack finishes the screen once the looper settles.
        js.goBack();
        TestSupport.settle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void imageChoiceReturnsPickedImagesToThePage() {
        MonitorWebActivity web = Robolectric.buildActivity(MonitorWebActivity.class,
                new Intent().putExtra("url", "file:///android_asset/index.html").putExtra("id", "cam-2001")).setup().get();
        WebView wv = web.findViewById(R.id.wv_user);
        // One-slot array, because the lambda can only capture an effectively final variable.
        final Uri[][] got = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> got[0] = uris;
        // Asking the page's chrome client for a file chooser makes the activity start a picker,
        // whose intent is answered below.
        shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, callback, null);
        Uri a = Uri.parse("file:///sdcard/a.png"), b = Uri.parse("file:///sdcard/b.png");
        Intent picked = new Intent();
        picked.setClipData(new ClipData("img", new String[]{"image/png"}, new ClipData.Item(a)));
        picked.getClipData().addItem(new ClipData.Item(b));
        // Two URIs in ClipData must reach the callback together and in the order they were added.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivity(), Activity.RESULT_OK, picked);
        assertArrayEquals(new Uri[]{a, b}, got[0]);
    }

    @Test
    public void failedRequestShowsErrorPage() {
        SPUtils.getInstance().put("host", "http://127.0.0.1:1/");
        // Run after changing the host, so ApiService does not keep an instance held from before
        // the change.
        ApiService.setApiServiceNull();
        MonitorListActivity list = Robolectric.buildActivity(MonitorListActivity.class).setup().get();
        TestSupport.settle();
        // WarrantTest.page reads the text shown in the list; this is the retry message.
        assertEquals("加载失败，点击重试", WarrantTest.page(list.findViewById(R.id.rv_msg)));
    }
}
