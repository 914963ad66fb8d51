/*
 * Connects EventListActivity's fields to its layout and sends clicks on the back icon and both tab
 * texts to onViewClicked. The constructor finds and casts each required view. It keeps the three
 * clickable views so unbind can remove their listeners, and unbind may run only once.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class EventListActivity_ViewBinding implements Unbinder {
  private EventListActivity target;

  /**
   * The saved clickable views are used only by unbind, to remove their listeners.
   */
  private View viewBack;

  private View viewClz;

  private View viewDbj;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public EventListActivity_ViewBinding(EventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventListActivity_ViewBinding(final EventListActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back throws with a message naming the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Debouncing lets a fast double tap on a tab call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    // Both tab texts share onViewClicked, which picks the tab from the view id.
    view = Utils.findRequiredView(source, R.id.tv_clz, "field 'tvClz' and method 'onViewClicked'");
    target.tvClz = Utils.castView(view, R.id.tv_clz, "field 'tvClz'", TextView.class);
    viewClz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dbj, "field 'tvDbj' and method 'onViewClicked'");
    target.tvDbj = Utils.castView(view, R.id.tv_dbj, "field 'tvDbj'", TextView.class);
    viewDbj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventListActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.tvClz = null;
    target.tvDbj = null;

    // Listeners are removed through the saved views, since the target's fields are null by now.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClz.setOnClickListener(null);
    viewClz = null;
    viewDbj.setOnClickListener(null);
    viewDbj = null;
  }
}
