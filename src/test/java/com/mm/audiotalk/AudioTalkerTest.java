/*
 * Checks how DPSTalkTarget serialises a DpsTalk and how an AudioTalker runs a talk. The talk()
 * helper fills the same fields each time and varies only the handle. Handle "0" must give a
 * RESTTalk with the token and no dpsTalk object, while handle "5" gives a DPSTalk with the sample
 * rate but without the server IP. The second test expects 0 from starting, sampling and playing,
 * and a non-zero receive callback while talking. It then expects a non-zero stopSound after
 * stopTalk, and -1 from startTalk and a callback of 0 after destroy.
 */
package com.mm.audiotalk;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.audiotalk.target.DPSTalkTarget;
import com.mm.audiotalk.target.DpsTalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTalkerTest {
    private static DpsTalk talk(String handle) {
        DpsTalk t = new DpsTalk();
        t.setDpHandle(handle);
        t.setCameraID("1000001$1$0$0");
        t.setSampleRate(8000);
        t.setServerIp("127.0.0.1");
        t.setServerPort(9000);
        t.setDpRestToken("tok");
        return t;
    }

    @Test
    public void zeroHandleTalksThroughRestOtherwiseDps() {
        JsonObject rest = new JsonParser().parse(new DPSTalkTarget(talk("0")).toJsonString()).getAsJsonObject();
        assertEquals("RESTTalk", rest.get("className").getAsString());
        assertEquals("tok", rest.getAsJsonObject("restTalk").get("dpRestToken").getAsString());
        assertFalse(rest.has("dpsTalk"));

        JsonObject dps = new JsonParser().parse(new DPSTalkTarget(talk("5")).toJsonString()).getAsJsonObject();
        assertEquals("DPSTalk", dps.get("className").getAsString());
        assertEquals(8000, dps.getAsJsonObject("dpsTalk").get("sampleRate").getAsInt());
        assertFalse(dps.getAsJsonObject("dpsTalk").has("serverIp"));
    }

    @Test
    public void startsAndStopsATalk() {
        AudioTalker talker = new AudioTalker(new DPSTalkTarget(talk("5")));
        assertEquals(0, talker.startTalk());
        assertEquals(0, talker.startSampleAudio());
        assertEquals(0, talker.playSound());
        assertNotEquals(0, talker.getRecvAudioCallBack());
        talker.stopTalk();
        assertNotEquals(0, talker.stopSound());
        talker.destroy();
        assertEquals(-1, talker.startTalk());
        assertEquals(0, talker.getRecvAudioCallBack());
    }
}
