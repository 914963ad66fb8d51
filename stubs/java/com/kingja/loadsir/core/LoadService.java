// Stand-in for LoadSir (com.kingja.loadsir): a FrameLayout put in the target's place that shows the target or a callback page.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final LoadSir sir;
    private final View target;
    private final FrameLayout container;
    private final Callback.OnReloadListener listener;
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(LoadSir sir, View target, Callback.OnReloadListener listener) {
        this.sir = sir;
        this.target = target;
        this.listener = listener;
        container = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, lp);
        }
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> cls) {
        View page = pages.get(cls);
        if (page == null) {
            Callback callback = null;
            for (Callback c : sir.callbacks) if (c.getClass() == cls) callback = c;
            if (callback == null) throw new IllegalArgumentException(cls.getName() + " was not added to LoadSir");
            page = callback.createView(container);
            page.setOnClickListener(v -> {
                if (listener != null) listener.onReload(v);
            });
            pages.put(cls, page);
            container.addView(page);
        }
        show(page);
    }

    public void showSuccess() {
        show(target);
    }

    private void show(View view) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }
}
