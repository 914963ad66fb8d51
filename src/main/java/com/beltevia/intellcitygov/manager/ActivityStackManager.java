/*
 * A process-wide singleton keeps the open activities in a stack. Callers push and remove
 * activities themselves, and finishAllActivity finishes every activity still held and then empties
 * the stack.
 */
package com.beltevia.intellcitygov.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开的 Activity 栈
 */
public class ActivityStackManager {
    private static final ActivityStackManager manager = new ActivityStackManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStackManager getManager() {
        return manager;
    }

    public void push(Activity activity) {
        activities.push(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy so the stack can change during the loop without breaking the
        // iteration; clear then drops every entry.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
