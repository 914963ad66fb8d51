/*
 * Opens the epidemic screen, checks its banner pages, then opens the web module it starts. The
 * test checks the page URL, what the "AndroidJs" bridge answers and that back leaves the screen.
 */
package com.beltevia.intellcitygov.monitor;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.activity.YqfbActivity;
import com.beltevia.intellcitygov.app.main.activity.CarBindWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebModuleTest {
    @Test
    public void epidemicPageOpensAWebModuleWhoseBridgeAnswersWithTheUser() {
        TestSupport.useServer();
        TestSupport.login("13800000001");
        YqfbActivity yqfb = Robolectric.buildActivity(YqfbActivity.class).setup().get();
        TestSupport.settle();
        // The banner's first child is its ViewPager; StubServer supplies two banners.
        ViewPager banners = (ViewPager) ((ViewGroup) yqfb.findViewById(R.id.banner_yq)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());

        yqfb.findViewById(R.id.iv_glbz).performClick();
        Intent open = shadowOf(yqfb).getNextStartedActivity();
        TestSupport.settle(); // lets ButterKnife's click debounce re-enable
        CarBindWebActivity web = Robolectric.buildActivity(CarBindWebActivity.class, open).setup().get();
        WebView wv = web.findViewById(R.id.wv_user);
        assertEquals("file:///android_asset/index.html#/epidemicsituationZF/isolationProtectionList",
                shadowOf(wv).getLastLoadedUrl());
        // The bridge is the activity itself; flag is 0 for a module opened from this screen.
        CarBindWebActivity js = (CarBindWebActivity) shadowOf(wv).getJavascriptInterface("AndroidJs");
        assertEquals(0, js.getFlag());
        assertTrue(js.getUserInfo().contains("\"title\":\"张建国\""));
        // Back is sent as down then up. With no page history the screen finishes.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}
