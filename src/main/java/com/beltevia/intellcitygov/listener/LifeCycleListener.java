/*
 * Offers one method per Activity lifecycle step, so an object can follow an Activity's lifecycle.
 */
package com.beltevia.intellcitygov.listener;

import android.os.Bundle;

/**
 * Activity 生命周期回调
 */
public interface LifeCycleListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
