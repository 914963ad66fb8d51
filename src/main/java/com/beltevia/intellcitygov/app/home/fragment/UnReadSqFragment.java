/*
 * Sets message type 1 and read type 1: "xx", statue "1", and a detail request on each tap.
 */
package com.beltevia.intellcitygov.app.home.fragment;

/**
 * 未读社区小编信息
 */
public class UnReadSqFragment extends MsgFragment {
    @Override
    public int getMsgType() {
        return 1;
    }

    @Override
    public int getReadType() {
        return 1;
    }
}
