/*
 * Tests DssSDK_PlayWindow under Robolectric. Playing from a JSON camera description and then
 * stopping must each return 0, set and then clear mUUID, and report the playing and stopped states
 * to the listener under index 3. Without a listener, getIndex gives -99.
 */
package com.lorreno.dsssdk;

import static org.junit.Assert.*;

import com.lorreno.common.play.PlayWindow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DssSDK_PlayWindowTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh window.
     */
    private final DssSDK_PlayWindow win = new DssSDK_PlayWindow(RuntimeEnvironment.getApplication());

    @Test
    public void playsByJsonAndStopsReportingTheWindowIndex() {
        List<String> got = new ArrayList<>();
        win.setWindowListener((idx, state) -> got.add(idx + ":" + state));
        win.setIndex(3);
        assertEquals(0, win.playWithJsonString("{\"cameraID\":\"1000001$1$0$0\",\"streamType\":1}"));
        assertNotEquals(0, win.mUUID);
        assertEquals(0, win.stopPlay());
        assertEquals(0, win.mUUID);
        assertEquals(3, win.getIndex());
        assertEquals(java.util.Arrays.asList("3:" + PlayWindow.STATE_PLAYING, "3:" + PlayWindow.STATE_STOPPED), got);
    }

    @Test
    public void indexIsMinus99WithoutListener() {
        win.setIndex(2);
        assertEquals(-99, win.getIndex());
    }
}
