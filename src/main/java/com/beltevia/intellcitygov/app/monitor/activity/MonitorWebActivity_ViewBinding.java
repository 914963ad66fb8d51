/*
 * Finds the required wv_user view under the window's decor view, or under a given root, and
 * assigns it to MonitorWebActivity's wvUser field. unbind clears that field and throws if it is
 * called a second time.
 */
package com.beltevia.intellcitygov.app.monitor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.weight.CustomWebView;

public class MonitorWebActivity_ViewBinding implements Unbinder {
  private MonitorWebActivity target;

  public MonitorWebActivity_ViewBinding(MonitorWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitorWebActivity_ViewBinding(MonitorWebActivity target, View source) {
    this.target = target;

    target.wvUser = Utils.findRequiredViewAsType(source, R.id.wv_user, "field 'wvUser'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    MonitorWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvUser = null;
  }
}
