// Stand-in for the Dahua DSS SDK audio device (com.lorreno.common.talk.AudioTalker): keeps the talk,
// sound and sampling state; 0 on success, ERR_STATE/ERR_PARAM when a call is out of state. No audio.
package com.lorreno.common.talk;

public class AudioTalker {
    public static final int ERR_PARAM = -1, ERR_STATE = -2;
    private boolean created, talking, sound, sampling;
    private Object listener;

    public int create(TalkerParam param) {
        if (created) return ERR_STATE;
        if (param == null || param.kind == null) return ERR_PARAM;
        created = true;
        return 0;
    }

    public int setListener(Object l) {
        if (!created) return ERR_STATE;
        listener = l;
        return 0;
    }

    public int startTalk() {
        if (!created || talking) return ERR_STATE;
        talking = true;
        return 0;
    }

    public int stopTalk() {
        if (!talking) return ERR_STATE;
        talking = sound = sampling = false;
        return 0;
    }

    public int playSound() {
        if (!talking || sound) return ERR_STATE;
        sound = true;
        return 0;
    }

    public int stopSound() {
        if (!sound) return ERR_STATE;
        sound = false;
        return 0;
    }

    public int startSampleAudio() {
        if (!talking || sampling) return ERR_STATE;
        sampling = true;
        return 0;
    }

    public int stopSampleAudio() {
        if (!sampling) return ERR_STATE;
        sampling = false;
        return 0;
    }

    public int destroy() {
        talking = sound = sampling = created = false;
        listener = null;
        return 0;
    }

    /** Handle of the received-audio callback: non-zero only while talking. */
    public long getRecvAudioCallBack() {
        return talking ? System.identityHashCode(this) : 0;
    }
}
