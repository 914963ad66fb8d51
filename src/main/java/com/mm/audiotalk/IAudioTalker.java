/*
 * Control surface for an audio talk session, covering talking, playback, sampling, a listener and
 * teardown; most calls return int codes.
 */
package com.mm.audiotalk;

public interface IAudioTalker {
    int setListener(Object listener);

    int startTalk();

    void stopTalk();

    int stopSound();

    int playSound();

    int startSampleAudio();

    int stopSampleAudio();

    void destroy();

    long getRecvAudioCallBack();
}
