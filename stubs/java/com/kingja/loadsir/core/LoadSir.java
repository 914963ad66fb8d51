// Stand-in for LoadSir (com.kingja.loadsir): holds the committed callbacks and wraps targets in a LoadService.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultSir = new LoadSir(new Builder());
    final List<Callback> callbacks;

    private LoadSir(Builder b) {
        callbacks = new ArrayList<>(b.callbacks);
    }

    public static LoadSir getDefault() {
        return defaultSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Real LoadSir also accepts an Activity as the target, but this stub casts the target to View,
     * so an Activity throws ClassCastException.
     */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        return new LoadService(this, (View) target, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void commit() {
            defaultSir = new LoadSir(this);
        }
    }
}
