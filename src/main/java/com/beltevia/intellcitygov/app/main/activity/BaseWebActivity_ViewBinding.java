/*
 * Connects BaseWebActivity's views by id. It finds the back arrow, the title text and the web
 * view, stores them in the activity's fields, and sends back-arrow clicks to onViewClicked. unbind
 * reverses this and can run only once.
 */
package com.beltevia.intellcitygov.app.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.weight.CustomWebView;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View viewBack;

  /**
   * This constructor uses the window's decor view as the root, so the content view must already be
   * set before binding.
   */
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Butter Knife's debouncing listener ignores a repeated click until its re-enable post has
    // run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    target.wvBase = Utils.findRequiredViewAsType(source, R.id.wv_base, "field 'wvBase'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.wvBase = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
