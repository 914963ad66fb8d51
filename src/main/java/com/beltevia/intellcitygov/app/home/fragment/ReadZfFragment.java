/*
 * Sets message type 0 and read type 0, so requests send "zfgg" with statue "0".
 */
package com.beltevia.intellcitygov.app.home.fragment;

/**
 * 已读政府公告
 */
public class ReadZfFragment extends MsgFragment {
    @Override
    public int getMsgType() {
        return 0;
    }

    @Override
    public int getReadType() {
        return 0;
    }
}
