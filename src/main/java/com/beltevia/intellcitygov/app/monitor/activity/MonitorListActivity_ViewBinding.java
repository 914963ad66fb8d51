/*
 * Connects MonitorListActivity's view fields to its layout, routes clicks to its handlers, and
 * undoes both on unbind. The constructor finds each required view by id under a root and assigns
 * it to the matching activity field. The root is the window's decor view when none is given. The
 * back and right views call onViewClicked(View), while the content button calls the no-argument
 * onViewClicked. The three clickable views are kept so that unbind can remove their listeners.
 */
package com.beltevia.intellcitygov.app.monitor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonitorListActivity_ViewBinding implements Unbinder {
  private MonitorListActivity target;

  private View ivBackView;
  private View contentView;
  private View rightView;

  public MonitorListActivity_ViewBinding(MonitorListActivity target) {
    // Searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorListActivity_ViewBinding(final MonitorListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so one tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onViewClicked'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", Button.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // tv_right has no field in the activity; only the view is kept, for removing its listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MonitorListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleHead = null;
    target.ivBack = null;
    target.rvMsg = null;
    target.srlMsg = null;
    target.content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
