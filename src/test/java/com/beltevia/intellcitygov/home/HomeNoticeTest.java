/*
 * Covers the home tab in MainActivity, NewMessageActivity's notice lists, the BaseWebActivity a
 * notice opens, and PersionMsgctivity's messages, all against the stub server. The home helper
 * logs a seed user in, gives the location service a GPS fix and grants the permissions before
 * building MainActivity. CityGeocoder replaces Geocoder, so every fix resolves to one fixed
 * address. The tests check entries and grids for each set of permission codes, EventBus posts for
 * push badges and rights changes, paging, pull-to-refresh through drag, and the error page when
 * the host cannot be reached, with retry done by tapping the error text's parent.
 */
package com.beltevia.intellcitygov.home;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.activity.NewMessageActivity;
import com.beltevia.intellcitygov.app.home.activity.PersionMsgctivity;
import com.beltevia.intellcitygov.app.main.activity.BaseWebActivity;
import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.my.bean.QxBean;
import com.beltevia.intellcitygov.bean.JpushBean;
import com.beltevia.intellcitygov.http.api.ApiService;
import com.beltevia.intellcitygov.utils.S;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab, government notices / notices (NewMessageActivity), BaseWebActivity and the user's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeNoticeTest.CityGeocoder.class)
public class HomeNoticeTest {

    /** The address the device's geocoder gives for any fix. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Always true, so Geocoder.isPresent never reports the service as missing during these
         * tests.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and max and returns one Address; the home tab is expected to
         * join its locality, sub-locality, thoroughfare and feature name into the location text.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("临江市");
            a.setSubLocality("河西区");
            a.setThoroughfare("滨江路");
            a.setFeatureName("河西小区");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() {
        TestSupport.useServer();
    }

    /**
     * Logs a seed user in, sets up the device, builds MainActivity and returns the view of the
     * fragment tagged homeFragment; the settle lets the home tab's requests finish first.
     */
    private static View home(String phone) {
        TestSupport.login(phone);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        fix.setTime(System.currentTimeMillis());
        // The GPS provider is enabled and given a last known fix, so any GPS lookup returns these
        // coordinates.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Granted up front, so MainActivity finds these permissions already held when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestSupport.settle();
        return main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
    }

    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * The view's context is its hosting activity, and that activity's next started intent is read.
     */
    private static Intent started(View view) {
        return shadowOf((android.app.Activity) view.getContext()).getNextStartedActivity();
    }

    /** A finger drag over the view from y to y (a pull down at the top refreshes). */
    private static void drag(View v, float from, float to) {
        // Sends a down event at y=from, ten moves in equal steps 10 ms apart, then an up event at
        // y=to. From 50 to 450 each step moves 40 px.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 10, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 10, to, 0));
        // Settles after the gesture, so the refresh it triggers has finished.
        TestSupport.settle();
    }

    private static View shown(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search, so a match is
        // returned only if it and every ancestor walked are visible.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void homeTabShowsBannersGridsLocationAndBadgesThenOpensNoticesAndMessages() {
        View home = home("13800000001");
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount()); // the three "sy" banners
        // The first seed user gets five rv_xxcj entries, eight rv_gz entries and a visible
        // tv_zfgg.
        assertEquals(5, count(home, R.id.rv_xxcj));
        assertEquals(8, count(home, R.id.rv_gz));
        assertTrue(home.findViewById(R.id.tv_zfgg).isShown());
        TextView loc = home.findViewById(R.id.tv_loc);
        // The location text fills in asynchronously, so the test settles up to 50 times until it
        // is non-empty. The expected text is CityGeocoder's four Address fields joined without
        // separators.
        for (int i = 0; i < 50 && loc.getText().length() == 0; i++) TestSupport.settle();
        assertEquals("临江市河西区滨江路河西小区", loc.getText().toString());

        // Tapping the first banner page opens BaseWebActivity with that banner's URL.
        pager.getChildAt(0).performClick();
        Intent web = started(home);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://smartcity.example/news/1.html", web.getStringExtra("url"));

        // A push of type zfgg shows that entry's red badge. Tapping the entry hides the badge and
        // opens NewMessageActivity with flag 0.
        EventBus.getDefault().post(new Gson().fromJson("{\"type\":\"zfgg\"}", JpushBean.class));
        TestSupport.settle();
        assertTrue(home.findViewById(R.id.tv_red_zfgg).isShown());
        home.findViewById(R.id.tv_zfgg).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.tv_red_zfgg).getVisibility());
        Intent notices = started(home);
        assertEquals(NewMessageActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals(0, notices.getIntExtra("flag", -1));

        // Lets ButterKnife's posted re-enable task run; otherwise the debounce from the previous
        // tap would swallow the next one.
        TestSupport.settle();
        home.findViewById(R.id.iv_msg).performClick();
        Intent messages = started(home);
        assertEquals(PersionMsgctivity.class.getName(), messages.getComponent().getClassName());
        PersionMsgctivity msgs = Robolectric.buildActivity(PersionMsgctivity.class, messages).setup().get();
        TestSupport.settle();
        // The first seed user has three messages.
        assertEquals(3, count(msgs.getWindow().getDecorView(), R.id.rv_per_msg));
        SPUtils.getInstance().put("host", "http://127.0.0.1:1/"); // the refresh finds the server gone
        ApiService.setApiServiceNull();
        // The pull refresh goes to the unreachable host, so the error text must be on screen and
        // the refresh indicator must have stopped.
        drag(msgs.findViewById(R.id.srl_per_msg), 50, 450);
        assertTrue(shown(msgs.getWindow().getDecorView(), "加载失败，点击重试") != null);
        assertFalse(((SmartRefreshLayout) msgs.findViewById(R.id.srl_per_msg)).isRefreshing());
    }

    @Test
    public void fewPermissionsHideEntriesAndGrids() {
        View home = home("13800000002"); // qx: tzgg,tzgg-xx,xxcj-bj
        // With only those codes, tv_sqgg stays and the other four entries are hidden; one rv_xxcj
        // entry and no rv_gz entries remain.
        assertTrue(home.findViewById(R.id.tv_sqgg).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.tv_zfgg).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_sj).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_sjtj).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_work).getVisibility());
        assertEquals(1, count(home, R.id.rv_xxcj));
        assertEquals(0, count(home, R.id.rv_gz));
    }

    @Test
    public void changedRightsRebuildEntriesAndGrids() {
        View home = home("13800000001");
        S.put("qx", "xxcj-bj"); // what Utils.saveUserInfo stores and posts when the rights change
        // The home tab rebuilds from the posted code: tv_yqfb is hidden, and one rv_xxcj entry and
        // no rv_gz entry remain. An empty code then clears rv_xxcj too. The asserts follow each
        // post directly, with no settle.
        EventBus.getDefault().post(new QxBean("xxcj-bj"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_yqfb).getVisibility());
        assertEquals(1, count(home, R.id.rv_xxcj));
        assertEquals(0, count(home, R.id.rv_gz));
        S.put("qx", "");
        EventBus.getDefault().post(new QxBean(""));
        assertEquals(0, count(home, R.id.rv_xxcj));
    }

    @Test
    public void governmentNoticesPageOpenInWebAndRefresh() throws Exception {
        TestSupport.login("13800000001");
        // Flag 0 opens the government notice list, titled 政府公告; the first seed user has five of
        // these on a single page.
        NewMessageActivity activity = Robolectric.buildActivity(NewMessageActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        TestSupport.settle();
        assertEquals("政府公告", ((TextView) activity.findViewById(R.id.tv_title_head)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv_msg);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_jiantou).isShown()); // 105 unread
        rv.scrollBy(0, 100000); // to the end: asks for more
        TestSupport.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast()); // one page only

        // Scrolls back to the top so a holder exists for position 0.
        rv.scrollBy(0, -100000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The detail address is the server host plus the notice H5 path, with notice 105, user 1,
        // isread=1 and type government; BaseWebActivity must load exactly this address.
        String url = StubServer.url() + "api/app/getNoticeDetailH5?notice_id=105&user_id=1&isread=1&type=government";
        assertEquals(url, open.getStringExtra("url"));
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, open).setup().get();
        assertEquals("详细内容", ((TextView) web.findViewById(R.id.tv_title_head)).getText().toString());
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_base)).getLastLoadedUrl());
        new URL(url).openStream().close(); // what the page load does: the server marks it read
        // The back key must finish the web screen.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());

        // Once the server has marked the notice read, a pull refresh still shows five rows, but
        // the first row has lost its unread arrow.
        drag(activity.findViewById(R.id.srl_msg), 50, 450);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_jiantou).getVisibility());
    }

    @Test
    public void unreachableServerShowsErrorPageAndRetryLoads() {
        TestSupport.login("13800000001");
        // Because the host cannot be reached, the first load of the flag 1 list fails and shows
        // the error page.
        SPUtils.getInstance().put("host", "http://127.0.0.1:1/");
        ApiService.setApiServiceNull();
        ActivityController<NewMessageActivity> controller = Robolectric.buildActivity(NewMessageActivity.class,
                new Intent().putExtra("flag", 1)).setup();
        NewMessageActivity activity = controller.get();
        TestSupport.settle();
        View error = shown(activity.getWindow().getDecorView(), "加载失败，点击重试");
        assertTrue(error != null);

        // The host is restored and ApiService cleared before the retry, so the retry reaches the
        // server; the test taps the error text's parent, not the text itself.
        SPUtils.getInstance().put("host", StubServer.url());
        ApiService.setApiServiceNull();
        ((View) error.getParent()).performClick();
        TestSupport.settle();
        RecyclerView rv = activity.findViewById(R.id.rv_msg);
        assertEquals(20, rv.getAdapter().getItemCount()); // page 1 of the 21 通知
        assertTrue(rv.isShown());
        rv.scrollBy(0, 100000); // to the end: page 2 appends
        TestSupport.settle();
        // There are 21 notices at 20 per page: page 2 adds one row, and the next request finds
        // none and shows the no-more toast.
        assertEquals(21, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        TestSupport.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        controller.pause().resume(); // back from a notice: the list reloads from page 1
        TestSupport.settle();
        assertEquals(20, rv.getAdapter().getItemCount());
    }
}
