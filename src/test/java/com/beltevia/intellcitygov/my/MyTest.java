/*
 * Tests the profile and data tabs reached through MonitorTest.launchMain. The first test checks
 * the shown user fields and counts, avatar upload both with and without the smaller copy, and
 * logout. The second shows one account gets the data web module and another gets the hint instead.
 * setUp only points at the server; each test logs in itself.
 */
package com.beltevia.intellcitygov.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.main.activity.LoginActivity;
import com.beltevia.intellcitygov.app.main.activity.MainActivity;
import com.beltevia.intellcitygov.app.main.fragment.DataFragment;
import com.beltevia.intellcitygov.monitor.MonitorTest;
import com.beltevia.intellcitygov.utils.S;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTest {
    @Before
    public void setUp() {
        TestSupport.useServer();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the file in the avatar picker and waits for the upload. */
    private static void pick(MainActivity main, View my, File file) {
        // The head image starts a picker. Answering it with a file URI and settling completes the
        // upload.
        my.findViewById(R.id.iv_head_my).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        TestSupport.settle();
    }

    private static byte[] uploaded() throws Exception {
        // Downloads the photo StubServer now holds for user 1, by joining its base URL and the
        // stored relative path.
        try (InputStream in = new URL(StubServer.url() + StubServer.userPhoto(1)).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void profileShowsUserAndCountsUploadsAvatarAndLogsOut() throws Exception {
        TestSupport.login("13800000001");
        MainActivity main = MonitorTest.launchMain();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(4).performClick();
        TestSupport.settle();
        View my = main.getSupportFragmentManager().findFragmentByTag("myFragment").getView();
        assertEquals("张建国", text(my, R.id.tv_name_my));
        assertEquals("13800000001", text(my, R.id.tv_tel_my));
        assertEquals("城东街道办", text(my, R.id.tv_dept_desc));
        assertEquals("work", text(my, R.id.tv_mail_desc));
        assertEquals("积分：81", text(my, R.id.tv_jifen));
        assertEquals("签到：1", text(my, R.id.tv_qiandao));
        assertEquals("签退：1", text(my, R.id.tv_qiantui));

        File photo = File.createTempFile("head", ".png");
        // Works on a temp copy so the fixture image is never changed by the app.
        Files.copy(new File("stubs/server/faces/p2.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        pick(main, my, photo);
        // The stored path starts with this prefix plus the user id, and the same path is saved
        // locally.
        assertTrue(StubServer.userPhoto(1).startsWith("upload/face/1_"));
        assertEquals(StubServer.userPhoto(1), S.get("photo", ""));

        // with no folder for the smaller copy, the picked image itself is sent
        File dir = new File(Environment.getExternalStorageDirectory(), "Aaa");
        // The "Aaa" folder is emptied and replaced by a plain file of that name, so no folder can
        // be made there.
        for (File f : dir.listFiles()) f.delete();
        assertTrue(dir.delete() && dir.createNewFile());
        pick(main, my, photo);
        // The bytes StubServer stored must equal the picked file exactly.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploaded());

        my.findViewById(R.id.tv_logout).performClick();
        TestSupport.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The defaults "x" and true differ from the expected values, so these assertions fail if
        // the keys come back as their defaults.
        assertEquals("", S.get("uid", "x"));
        assertFalse((boolean) S.get("islogin", true));
        assertEquals("lx", StubServer.lastLogInOut("13800000001"));
    }

    @Test
    public void dataTabShowsModuleWithPermissionAndHintWithout() {
        TestSupport.login("13800000001");
        // The fragment tagged "mailFragment" is the DataFragment.
        DataFragment data = (DataFragment) MonitorTest.launchMain().getSupportFragmentManager().findFragmentByTag("mailFragment");
        WebView wv = data.getView().findViewById(R.id.wv_user);
        assertEquals(View.VISIBLE, wv.getVisibility());
        assertEquals(View.GONE, data.getView().findViewById(R.id.tv_hint_data).getVisibility());
        assertEquals("file:///android_asset/index.html#/dataCenterZF", shadowOf(wv).getLastLoadedUrl());
        // The bridge is the fragment itself; for the first user it reports username "1".
        assertTrue(((DataFragment) shadowOf(wv).getJavascriptInterface("AndroidJs")).getUserInfo().contains("\"username\":\"1\""));

        // Logging in as the other account and relaunching gives a fresh fragment that hides the
        // web view and shows both hint views.
        TestSupport.login("13800000002");
        data = (DataFragment) MonitorTest.launchMain().getSupportFragmentManager().findFragmentByTag("mailFragment");
        assertEquals(View.GONE, data.getView().findViewById(R.id.wv_user).getVisibility());
        assertEquals(View.VISIBLE, data.getView().findViewById(R.id.tv_hint_data).getVisibility());
        assertEquals(View.VISIBLE, data.getView().findViewById(R.id.iv_hint_data).getVisibility());
    }
}
