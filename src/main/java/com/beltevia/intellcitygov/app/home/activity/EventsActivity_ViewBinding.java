/*
 * Connects EventsActivity's fields to its layout, including the two spinners, the search field and
 * the RecyclerView. It routes clicks on the back icon and the search text to onViewClicked. Only
 * those two clickable views are saved, for unbind to remove their listeners. Spinner selections
 * and row taps are wired in EventsActivity itself, not here.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class EventsActivity_ViewBinding implements Unbinder {
  private EventsActivity target;

  /**
   * Only the clickable views are kept, so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewSearch;

  /**
   * Searches from the decor view, so setContentView must already have run.
   */
  public EventsActivity_ViewBinding(EventsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventsActivity_ViewBinding(final EventsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing, naming the field and onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // A debouncing listener keeps a quick double tap from starting two reloads or two finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    // The spinners get no listener here; EventsActivity sets their item-selected listeners in
    // init.
    target.spBtype = Utils.findRequiredViewAsType(source, R.id.sp_btype, "field 'spBtype'", Spinner.class);
    target.spLtype = Utils.findRequiredViewAsType(source, R.id.sp_ltype, "field 'spLtype'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only bound; its layout manager and adapter are set in
    // EventsActivity.init.
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventsActivity target = this.target;
    // Repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.spBtype = null;
    target.spLtype = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvEvents = null;

    // The saved views are used because the target's fields were just set to null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
