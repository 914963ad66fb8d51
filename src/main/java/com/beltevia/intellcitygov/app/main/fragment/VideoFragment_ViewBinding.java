/*
 * Connects VideoFragment's monitor-list view to its no-argument onViewClicked. No views are stored
 * in the fragment's fields, so unbind only detaches the click listener.
 */
package com.beltevia.intellcitygov.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View tvMonitorListView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    // This throws if the layout lacks tv_monitor_list, so renaming that id in the layout breaks
    // binding at runtime.
    View view = Utils.findRequiredView(source, R.id.tv_monitor_list, "method 'onViewClicked'");
    tvMonitorListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here, before it touches the view reference that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvMonitorListView.setOnClickListener(null);
    tvMonitorListView = null;
  }
}
