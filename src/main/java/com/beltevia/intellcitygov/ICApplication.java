/*
 * Sets up process-wide state once when the app starts. It stores the running Application in the
 * static INSTANCE, initialises utilcode's Utils with it, and registers the error, empty and
 * loading callbacks with LoadSir so later LoadSir screens can switch among those three states.
 */
package com.beltevia.intellcitygov;

import android.app.Application;

import com.beltevia.intellcitygov.weight.EmptyCallback;
import com.beltevia.intellcitygov.weight.ErrorCallback;
import com.beltevia.intellcitygov.weight.LoadingCallback;
import com.kingja.loadsir.core.LoadSir;

/**
 * Application：全局实例，初始化 LoadSir 和 utilcode
 */
public class ICApplication extends Application {
    public static ICApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        com.blankj.utilcode.util.Utils.init(this);
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .commit();
    }
}
