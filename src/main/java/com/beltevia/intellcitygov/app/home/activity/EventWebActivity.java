package com.beltevia.intellcitygov.app.home.activity;

import com.beltevia.intellcitygov.app.monitor.activity.MonitorWebActivity;

/**
 * Event page (eventhandlingZF / eventdetailsZF): the same web screen and AndroidJs bridge as
 * MonitorWebActivity, with the event id from the "id" extra.
 */
public class EventWebActivity extends MonitorWebActivity {
}
