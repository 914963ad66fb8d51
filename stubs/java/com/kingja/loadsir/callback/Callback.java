// Stand-in for LoadSir (com.kingja.loadsir): a state page given by the layout id onCreateView() returns.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public abstract class Callback implements Serializable {
    protected abstract int onCreateView();

    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
