/*
 * Finds the three views that DataFragment marks with BindView inside the given root view and
 * assigns them to its fields, then clears them in unbind. A required view that is missing or of
 * another type makes the constructor throw. A second unbind throws IllegalStateException because
 * the first one nulls target.
 */
package com.beltevia.intellcitygov.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.weight.CustomWebView;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv_user, "field 'wv'", CustomWebView.class);
    target.ivHintData = Utils.findRequiredViewAsType(source, R.id.iv_hint_data, "field 'ivHintData'", ImageView.class);
    target.tvHintData = Utils.findRequiredViewAsType(source, R.id.tv_hint_data, "field 'tvHintData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.ivHintData = null;
    target.tvHintData = null;
  }
}
