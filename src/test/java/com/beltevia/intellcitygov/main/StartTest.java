/*
 * Covers start-up and login. It checks splash routing, SMS-code login against StubServer, the tab
 * setup, denied permissions, the forced-update dialog, host selection, local input checks and
 * double-back exit. The two launchMain helpers are package-visible and shared with
 * PushLocationTest. They grant the six permissions MainActivity asks for before setup, then
 * settle, so start-up requests have finished when the activity is returned. The click helper only
 * idles the main looper. Tests call TestSupport.settle themselves after any click that reaches the
 * server.
 */
package com.beltevia.intellcitygov.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.main.activity.LoginActivity;
import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.main.activity.SplashActivity;
import com.beltevia.intellcitygov.utils.S;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String PHONE = "13800000001";

    /**
     * Wraps the intent in a fresh controller; use the controller overload when the test must later
     * destroy the activity.
     */
    static MainActivity launchMain(Intent intent) {
        return launchMain(Robolectric.buildActivity(MainActivity.class, intent));
    }

    static MainActivity launchMain(ActivityController<MainActivity> controller) {
        // Granting before setup means the permission requests made during creation resolve as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() runs create, start and resume; settle then waits for the requests start-up made.
        MainActivity main = controller.setup().get();
        TestSupport.settle();
        return main;
    }

    /**
     * Fills only the phone; the agreement box is left unticked, so each test ticks it or relies on
     * its absence.
     */
    private LoginActivity loginScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_tel_login)).setText(phone);
        return login;
    }

    private void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No login or server is set up, so after two seconds of looper time the splash goes to
     * LoginActivity and finishes itself.
     */
    @Test
    public void freshInstallSplashOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginWithSentCodeOpensMainOnHomeTab() {
        TestSupport.useServer();
        LoginActivity login = loginScreen(PHONE);
        click(login, R.id.tv_agreement); // the agreement text ticks the box
        click(login, R.id.tv_send_code_login);
        TestSupport.settle();
        ((EditText) login.findViewById(R.id.et_code_login)).setText(StubServer.smsOutbox(PHONE));
        click(login, R.id.tv_login);
        TestSupport.settle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue((boolean) S.get("islogin", false));
        // StubServer answers this phone with user id "1", which later tests also rely on.
        assertEquals("1", S.get("uid", ""));
        assertEquals(PHONE, S.get("phone", ""));

        MainActivity main = launchMain(next);
        // Five tab children. Only the home fragment is shown; the other three tagged fragments are
        // hidden.
        assertEquals(5, ((CommonTabLayout) main.findViewById(R.id.tab_layout)).getChildCount());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("homeFragment").isHidden());
        for (String tag : new String[]{"mailFragment", "lifeFragment", "myFragment"}) {
            assertTrue(tag, main.getSupportFragmentManager().findFragmentByTag(tag).isHidden());
        }
    }

    @Test
    public void deniedPermissionsStillLoadTheTabs() {
        TestSupport.useServer();
        TestSupport.login(PHONE);
        // Built without launchMain, so no permissions are granted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Feeds a denial straight into the headless "RxPermissions" fragment on the platform
        // FragmentManager; 42 is just the request code passed in. The tabs must still switch
        // afterwards.
        main.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        TestSupport.settle();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("myFragment").isHidden());
    }

    @Test
    public void newerForcedReleaseIsOfferedAndCannotBeDismissed() {
        TestSupport.useServer();
        TestSupport.login(PHONE);
        // With this version published on StubServer, the start-up check shows a dialog that cannot
        // be cancelled and hides its negative button.
        StubServer.publishVersion(2, "1");
        launchMain(new Intent());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertFalse(shadowOf(offer).isCancelable());
        assertEquals(View.GONE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void serverListSavesTheChosenHost() {
        TestSupport.useServer();
        // Saved host is port 1 on localhost, not StubServer's address, so the app starts from a
        // host other than the server.
        SPUtils.getInstance().put("host", "http://127.0.0.1:1/");
        LoginActivity login = loginScreen(PHONE);
        click(login, R.id.tv_send_code_login);
        TestSupport.settle();
        click(login, R.id.shzl);
        Dialog list = ShadowDialog.getLatestDialog();
        ListView hosts = list.findViewById(R.id.listview);
        // Picking row 0 must write that row's item into SPUtils "host" and close the dialog.
        hosts.performItemClick(hosts.getChildAt(0), 0, 0);
        assertEquals(hosts.getItemAtPosition(0), SPUtils.getInstance().getString("host"));
        assertFalse(list.isShowing());

        // the list's own addresses are fixed IPs; write the stand-in server's URL the same way
        SPUtils.getInstance().put("host", StubServer.url());
        click(login, R.id.tv_send_code_login);
        TestSupport.settle();
        // A non-null outbox entry proves the request went to the host now saved.
        assertTrue(StubServer.smsOutbox(PHONE) != null);
    }

    @Test
    public void wrongCodeStaysOnLoginWithServerMessage() {
        TestSupport.useServer();
        LoginActivity login = loginScreen(PHONE);
        // Ticks the checkbox directly, unlike the login test, which ticks it through the agreement
        // text.
        click(login, R.id.cb_login);
        click(login, R.id.tv_send_code_login);
        TestSupport.settle();
        ((EditText) login.findViewById(R.id.et_code_login)).setText("1234567");
        click(login, R.id.tv_login);
        TestSupport.settle();

        // The toast text comes from the server's reply to the seven-digit code; the app stays on
        // the login screen and islogin stays false.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse((boolean) S.get("islogin", false));
    }

    @Test
    public void malformedPhoneAndUntickedAgreementAreRefusedLocally() {
        TestSupport.useServer();
        // A number starting with 2 is refused before any request, so StubServer's outbox has
        // nothing for it.
        LoginActivity login = loginScreen("23800000001");
        click(login, R.id.tv_send_code_login);
        TestSupport.settle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.smsOutbox("23800000001"));

        ((EditText) login.findViewById(R.id.et_code_login)).setText("123456");
        click(login, R.id.tv_login);
        TestSupport.settle();
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        TestSupport.useServer();
        TestSupport.login(PHONE);
        MainActivity main = launchMain(new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows a toast. The second comes without the clock moving, so it
        // falls inside the two-second window.
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // checkExit throws, so System.exit(0) becomes an exception carrying the status and the
        // test JVM keeps running. The empty checkPermission lets every other check, including
        // restoring the manager, pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(back);
            fail("second back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally so a failed assertion cannot leave exits blocked for later tests.
            System.setSecurityManager(null);
        }
        // The activity is finished before exit is called, so isFinishing is true even though exit
        // was stopped.
        assertTrue(main.isFinishing());
    }
}
