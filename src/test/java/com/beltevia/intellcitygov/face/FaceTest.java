/*
 * Tests the face search flow. setUp logs a seed user in, opens FaceActivity, taps the pick button
 * and keeps the picker intent it starts, so that each test can answer that intent. A successful
 * result carrying a photo makes FaceActivity start FaceListActivity with the photo's path, and
 * that screen lists the matches the server returns. A cancelled pick starts nothing.
 */
package com.beltevia.intellcitygov.face;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.TestSupport;
import com.beltevia.intellcitygov.app.home.activity.FaceActivity;
import com.beltevia.intellcitygov.app.home.activity.FaceListActivity;
import com.beltevia.intellcitygov.warrant.WarrantTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceTest {
    private FaceActivity face;
    private Intent picker;

    @Before
    public void setUp() {
        TestSupport.useServer();
        TestSupport.login("13800000001");
        face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        face.findViewById(R.id.iv_face_pick).performClick();
        picker = shadowOf(face).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-enable
    }

    @Test
    public void pickedPhotoListsPeopleMostAlikeFirst() throws Exception {
        // The sample image is copied to a temporary file, so the result carries a real file URI
        // whose path can be compared with the "path" extra.
        File photo = File.createTempFile("face", ".png");
        Files.copy(new File("stubs/server/faces/p3.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(face).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent open = shadowOf(face).getNextStartedActivity();
        assertEquals(photo.getPath(), open.getStringExtra("path"));

        // Built from the captured intent, so the list screen searches with that path.
        FaceListActivity list = Robolectric.buildActivity(FaceListActivity.class, open).setup().get();
        TestSupport.settle();
        RecyclerView rv = list.findViewById(R.id.rv_face);
        // Four people come back, and the top row is the 100% match, so the most alike person is
        // listed first.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("杨帆", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name_face)).getText().toString());
        assertEquals("100%", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void noPhotoPickedSendsNothing() {
        // A cancelled pick without data must not start the list screen. A list screen opened
        // without a path shows only the empty page.
        shadowOf(face).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(face).getNextStartedActivity());
        FaceListActivity list = Robolectric.buildActivity(FaceListActivity.class).setup().get();
        assertEquals("暂无数据", WarrantTest.page(list.findViewById(R.id.rv_face)));
    }
}
