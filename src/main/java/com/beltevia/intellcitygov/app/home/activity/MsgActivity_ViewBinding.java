/*
 * Looks up MsgActivity's back button, title and four tab labels in a root view. It wires the back
 * button and each tab to the activity's one onViewClicked method, which tells them apart by view
 * id. Each clickable view is kept in its own field so unbind can remove its listener again. unbind
 * also nulls the activity's bound fields and throws if it has already run.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View ivBackView;

  private View tvUnreadZfView;

  private View tvReadZfView;

  private View tvUnreadSqView;

  private View tvReadSqView;

  /**
   * Using the decor view as the root lets lookups reach any id in the activity's content layout.
   */
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is found, cast to its field type, stored,
    // and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while another is still being
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it needs no stored view or listener.
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unread_zf, "field 'tvUnreadZf' and method 'onViewClicked'");
    target.tvUnreadZf = Utils.castView(view, R.id.tv_unread_zf, "field 'tvUnreadZf'", TextView.class);
    tvUnreadZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_zf, "field 'tvReadZf' and method 'onViewClicked'");
    target.tvReadZf = Utils.castView(view, R.id.tv_read_zf, "field 'tvReadZf'", TextView.class);
    tvReadZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unread_sq, "field 'tvUnreadSq' and method 'onViewClicked'");
    target.tvUnreadSq = Utils.castView(view, R.id.tv_unread_sq, "field 'tvUnreadSq'", TextView.class);
    tvUnreadSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_sq, "field 'tvReadSq' and method 'onViewClicked'");
    target.tvReadSq = Utils.castView(view, R.id.tv_read_sq, "field 'tvReadSq'", TextView.class);
    tvReadSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // Clearing target first makes a second call fail here, before the listener fields, which are
    // already nulled by then, would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.tvUnreadZf = null;
    target.tvReadZf = null;
    target.tvUnreadSq = null;
    target.tvReadSq = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUnreadZfView.setOnClickListener(null);
    tvUnreadZfView = null;
    tvReadZfView.setOnClickListener(null);
    tvReadZfView = null;
    tvUnreadSqView.setOnClickListener(null);
    tvUnreadSqView = null;
    tvReadSqView.setOnClickListener(null);
    tvReadSqView = null;
  }
}
