/*
 * Adapts a talk target to the library AudioTalker. The constructor serializes the target to JSON,
 * wraps it in a TalkerParam and creates the delegate, and each interface method then forwards to
 * that delegate. Once destroy has cleared the delegate, every int method returns -1, stopTalk does
 * nothing and getRecvAudioCallBack returns 0.
 */
package com.mm.audiotalk;

import com.dahua.logmodule.LogHelperEx;
import com.lorreno.common.talk.TalkerParam;
import com.mm.audiotalk.target.AudioTalkerTarget;

public class AudioTalker implements IAudioTalker{
    /**
     * Set in the constructor and cleared only by destroy. Every method checks it before
     * forwarding.
     */
    private com.lorreno.common.talk.AudioTalker audioTalker=null;

    public AudioTalker(AudioTalkerTarget audioTalkerTarget){
        audioTalker =new com.lorreno.common.talk.AudioTalker();
        // The delegate gets its whole configuration as this one JSON string, built by the target's
        // toJsonString.
        TalkerParam talkerParam=new TalkerParam(audioTalkerTarget.toJsonString());
        audioTalker.create(talkerParam);
    }

    @Override
    public int setListener(Object listener) {
        if(audioTalker==null) return -1;
        return audioTalker.setListener(listener);
    }

    @Override
    public int startTalk() {
        if(audioTalker==null) return -1;
        int res=audioTalker.startTalk();
        // The result codes of startTalk, playSound and startSampleAudio are logged and then
        // returned unchanged.
        LogHelperEx.d("26499","startTalk ret:"+res);
        return res;
    }

    @Override
    public void stopTalk() {
        if(audioTalker==null) return;
        audioTalker.stopTalk();
    }

    @Override
    public int stopSound() {
        if(audioTalker==null) return -1;
        return audioTalker.stopSound();
    }

    @Override
    public int playSound() {
        if(audioTalker==null) return -1;
        int res=audioTalker.playSound();
        LogHelperEx.d("26499","playSound ret:"+res);
        return res;
    }

    @Override
    public int startSampleAudio() {
        if(audioTalker==null) return -1;
        int res=audioTalker.startSampleAudio();
        LogHelperEx.d("26499","startSampleAudio ret:"+res);
        return res;
    }

    @Override
    public int stopSampleAudio() {
        if(audioTalker==null) return -1;
        return audioTalker.stopSampleAudio();
    }

    @Override
    public void destroy() {
        if(audioTalker!=null){
            audioTalker.destroy();
            // Clearing the field makes a repeated destroy a no-op and sends later calls to the -1
            // or 0 fallbacks.
            audioTalker=null;
        }
    }

    @Override
    public long getRecvAudioCallBack() {
        if(audioTalker!=null){
            return audioTalker.getRecvAudioCallBack();
        }
        // 0 is the value returned when the delegate has already been destroyed.
        return 0;
    }
}
