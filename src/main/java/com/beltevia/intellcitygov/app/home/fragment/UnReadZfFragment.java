/*
 * Sets message type 0 and read type 1: "zfgg", statue "1", and a detail request on each tap.
 */
package com.beltevia.intellcitygov.app.home.fragment;

/**
 * 未读政府公告
 */
public class UnReadZfFragment extends MsgFragment {
    @Override
    public int getMsgType() {
        return 0;
    }

    @Override
    public int getReadType() {
        return 1;
    }
}
