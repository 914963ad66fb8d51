/*
 * Checks what MainActivity start-up triggers for a logged-in user. On the first launch it sets the
 * push alias and chat user and starts LocationService. The service turns the GPS fix into an
 * address through the FixedGeocoder shadow, the next launch's online report carries that address,
 * and logging out and destroying both activities stops the service. The other two tests deliver
 * push JSON, once as launch extras and once as a broadcast, and check which screen opens or which
 * badge shows. Each test calls TestSupport.useServer and TestSupport.login before building any
 * activity, and launches through StartTest.launchMain.
 */
package com.beltevia.intellcitygov.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.activity.WarrantActivity;
import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.receiver.LocationService;
import com.beltevia.intellcitygov.utils.S;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushLocationTest.FixedGeocoder.class)
public class PushLocationTest {
    /**
     * Login phone, expected back as the push alias and used as the key into StubServer's per-phone
     * records.
     */
    private static final String PHONE = "13800000001";

    /** Geocoder answering with one fixed address (Robolectric's own keeps answers per instance). */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static, so one list serves every Geocoder instance, including one the service creates
         * after the test sets it. Empty by default, so a lookup made before a test assigns it gets
         * no address rather than null.
         */
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return found;
        }
    }

    @Test
    public void serviceLocatesForReportsAliasSetOnceAndCloseStopsIt() throws Exception {
        TestSupport.useServer();
        TestSupport.login(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled and this fix set as its last known location. A service asking
        // LocationManager for the last GPS location gets 30.25/120.16 with no update being
        // delivered.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("临江市");
        address.setSubLocality("城东区");
        address.setThoroughfare("解放路");
        address.setFeatureName("市民中心");
        // The stored address checked below is these four parts joined in order with no separator:
        // locality, sub-locality, thoroughfare, feature name.
        FixedGeocoder.found = Collections.singletonList(address);

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, new Intent());
        StartTest.launchMain(first);
        assertEquals(PHONE, JPushInterface.getAlias());
        assertTrue((boolean) S.get("alias", false));
        assertNotNull(RongIM.getCurrentUserId());

        // Robolectric records the service start but does not run it, so the test builds the
        // service from this intent and drives create and startCommand (flags 0, startId 1) itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        ShadowService shadowService = shadowOf(service);
        assertNotNull(shadowService.getLastForegroundNotification());
        // Lets the location lookup and geocoding finish before the stored address is read back.
        TestSupport.settle();
        assertEquals("临江市城东区解放路市民中心", S.get("locaddress", ""));

        // next start: the online report carries the address; the alias is not set again
        Field alias = JPushInterface.class.getDeclaredField("alias");
        // Resets JPushInterface's static alias field to null. The assertNull after the second
        // launch then shows that launch did not set the alias again. The "alias" flag from the
        // first start stays as it was.
        alias.setAccessible(true);
        alias.set(null, null);
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, new Intent());
        StartTest.launchMain(second);
        // StubServer records the latest log-in/out value per phone; "zx" is what the second
        // launch's report leaves.
        assertEquals("zx", StubServer.lastLogInOut(PHONE));
        assertEquals("临江市城东区解放路市民中心", StubServer.lastLocAddress(PHONE));
        assertNull(JPushInterface.getAlias());

        // logging out and closing the app stops the service
        ((ViewGroup) second.get().findViewById(R.id.tab_layout)).getChildAt(4).performClick();
        second.get().findViewById(R.id.tv_logout).performClick();
        TestSupport.settle();
        // "lx" is the value StubServer holds after the logout request.
        assertEquals("lx", StubServer.lastLogInOut(PHONE));
        second.destroy();
        first.destroy();
        // Work posted by the destroys runs only when the main looper idles; the service stop is
        // checked after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowService.isStoppedBySelf());
    }

    @Test
    public void tappedPushOpensItsScreenAndOtherTypesNone() {
        TestSupport.useServer();
        TestSupport.login(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device: no target, no start
        // Flag "jpush" with type "tjl" makes MainActivity start WarrantActivity.
        MainActivity main = StartTest.launchMain(new Intent().putExtra("flag", "jpush")
                .putExtra("jushjson", "{\"type\":\"tjl\",\"id\":\"1\"}"));
        assertEquals(WarrantActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Both an unknown type and a missing type start no activity.
        for (String json : new String[]{"{\"type\":\"weather\",\"id\":\"1\"}", "{\"id\":\"1\"}"}) {
            main = StartTest.launchMain(new Intent().putExtra("flag", "jpush").putExtra("jushjson", json));
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void pushedZfggMessageShowsHomeBadge() {
        TestSupport.useServer();
        TestSupport.login(PHONE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent());
        StartTest.launchMain(main);
        View badge = main.get().findViewById(R.id.tv_red_zfgg);
        assertEquals(View.GONE, badge.getVisibility());

        // The broadcast reaches MainActivity's receiver only once the main looper is idled. The
        // zfgg type is what turns the home badge from GONE to VISIBLE.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.beltevia.openmsg")
                .putExtra("jushjson", "{\"type\":\"zfgg\",\"id\":\"102\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
