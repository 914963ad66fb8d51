/*
 * Looks up WarrantActivity's back button, title, list and refresh layout from a root view and
 * wires back-button clicks to onViewClicked. unbind clears the fields and the listener, and throws
 * if it runs twice.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarrantActivity_ViewBinding implements Unbinder {
  private WarrantActivity target;

  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs.
   */
  public WarrantActivity_ViewBinding(WarrantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarrantActivity_ViewBinding(final WarrantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a click that arrives while another is still being handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    target.rvWarrant = Utils.findRequiredViewAsType(source, R.id.rv_warrant, "field 'rvWarrant'", RecyclerView.class);
    // A missing id, or a view of another type, throws here instead of leaving the field null.
    target.srlWarrant = Utils.findRequiredViewAsType(source, R.id.srl_warrant, "field 'srlWarrant'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WarrantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.rvWarrant = null;
    target.srlWarrant = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
