/*
 * Sets type 1: the list requests "dbj" events and taps open the eventdetailsZF page.
 */
package com.beltevia.intellcitygov.app.home.fragment;

public class DbjEventFragment extends EventFragment {
    @Override
    public int getType() {
        return 1;
    }
}
