/*
 * Sets type 0: the list requests "clz" events and taps open the eventhandlingZF page.
 */
package com.beltevia.intellcitygov.app.home.fragment;

/**
 * 处理中的事件
 */
public class ClzEventFragment extends EventFragment {
    @Override
    public int getType() {
        return 0;
    }
}
