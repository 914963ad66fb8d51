package com.beltevia.intellcitygov.http;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Fake presenter views: a proxy of the view interface that records each call's name and first argument. */
final class Views {
    final List<String> calls = new ArrayList<>();
    final List<Object> args = new ArrayList<>();

    <V> V of(Class<V> view) {
        return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : "view";
            }
            calls.add(m.getName());
            args.add(a == null ? null : a[0]);
            return null;
        }));
    }

    /** First argument of the latest call of that view method, or null if it never came. */
    @SuppressWarnings("unchecked")
    <T> T last(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i).equals(method)) return (T) args.get(i);
        return null;
    }
}
