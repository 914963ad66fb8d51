/*
 * Sets message type 1 and read type 0, so requests send "xx" with statue "0".
 */
package com.beltevia.intellcitygov.app.home.fragment;

/**
 * 已读社区小编信息
 */
public class ReadSqFragment extends MsgFragment {
    @Override
    public int getMsgType() {
        return 1;
    }

    @Override
    public int getReadType() {
        return 0;
    }
}
