/*
 * Builds the talk target that is handed to the talker. The constructor copies a DpsTalk into one
 * of two inner forms, chosen by its handle, and toJsonString serializes this wrapper with the
 * shared Gson instance, so className and the inner objects make up the JSON. A handle that parses
 * to zero selects the REST form, which also carries server IP, port and REST token. Any other
 * handle selects the DPS form, which holds only the base fields. getDpsTalk rebuilds a new DpsTalk
 * from whichever form was set.
 */
package com.mm.audiotalk.target;

import com.mm.audiotalk.GsonSingle;
import com.mm.audiotalk.target.Inner.DpsInnerTalk;
import com.mm.audiotalk.target.Inner.RestInnerTalk;

public class DPSTalkTarget implements AudioTalkerTarget {
    /**
     * Holds one of the two strings set in setDpsTalk and is written into the JSON next to the
     * inner object it names.
     */
    private String className;
    /**
     * 内部转换类
     * */
    private DpsInnerTalk dpsTalk;
    /**
     * After construction, exactly one of dpsTalk and restTalk is non-null.
     */
    private RestInnerTalk restTalk;

    public DPSTalkTarget(DpsTalk dpsTalk) {
        setDpsTalk(dpsTalk);
    }

    public DpsTalk getDpsTalk(){
        DpsTalk talk = new DpsTalk();
        // The REST form is tried first because it is the only one holding server IP, port and
        // token. In the DPS branch those fields stay unset in the returned object.
        if(restTalk != null){
            talk.setDpHandle(restTalk.getDpHandle());
            talk.setCameraID(restTalk.getCameraID());
            talk.setEncodeType(restTalk.getEncodeType());
            talk.setSampleDepth(restTalk.getSampleDepth());
            talk.setSampleRate(restTalk.getSampleRate());
            talk.setTalkType(restTalk.getTalkType());
            talk.setTransMode(restTalk.getTransMode());
            talk.setServerIp(restTalk.getServerIp());
            talk.setServerPort(restTalk.getServerPort());
            talk.setDpRestToken(restTalk.getDpRestToken());
        }else {
            talk.setDpHandle(dpsTalk.getDpHandle());
            talk.setCameraID(dpsTalk.getCameraID());
            talk.setEncodeType(dpsTalk.getEncodeType());
            talk.setSampleDepth(dpsTalk.getSampleDepth());
            talk.setSampleRate(dpsTalk.getSampleRate());
            talk.setTalkType(dpsTalk.getTalkType());
            talk.setTransMode(dpsTalk.getTransMode());
        }
        return talk;
    }

    private void setDpsTalk(DpsTalk dpsTalk) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric handle, which
        // makes construction fail. For example, "0" and "00" both select REST, while "5" selects
        // DPS.
        if(Integer.parseInt(dpsTalk.getDpHandle()) == 0){
            className = "RESTTalk";
            restTalk = new RestInnerTalk();
            restTalk.setDpHandle(dpsTalk.getDpHandle());
            restTalk.setCameraID(dpsTalk.getCameraID());
            restTalk.setEncodeType(dpsTalk.getEncodeType());
            restTalk.setSampleDepth(dpsTalk.getSampleDepth());
            restTalk.setSampleRate(dpsTalk.getSampleRate());
            restTalk.setTalkType(dpsTalk.getTalkType());
            restTalk.setTransMode(dpsTalk.getTransMode());
            restTalk.setServerIp(dpsTalk.getServerIp());
            restTalk.setServerPort(dpsTalk.getServerPort());
            restTalk.setDpRestToken(dpsTalk.getDpRestToken());
        }else {
            className = "DPSTalk";
            this.dpsTalk = new DpsInnerTalk();
            this.dpsTalk.setDpHandle(dpsTalk.getDpHandle());
            this.dpsTalk.setCameraID(dpsTalk.getCameraID());
            this.dpsTalk.setEncodeType(dpsTalk.getEncodeType());
            this.dpsTalk.setSampleDepth(dpsTalk.getSampleDepth());
            this.dpsTalk.setSampleRate(dpsTalk.getSampleRate());
            this.dpsTalk.setTalkType(dpsTalk.getTalkType());
            this.dpsTalk.setTransMode(dpsTalk.getTransMode());
        }
    }

    @Override
    public String toJsonString() {
        // Serializes this wrapper, with its className and inner form, not the DpsTalk passed to
        // the constructor.
        return GsonSingle.getGsonInstance().toJson(this);
    }

}
