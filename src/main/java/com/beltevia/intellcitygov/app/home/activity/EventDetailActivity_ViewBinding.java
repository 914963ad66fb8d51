/*
 * Connects EventDetailActivity's fields to the views in its layout and routes clicks on back,
 * agree and refuse to the one onViewClicked. The constructor looks up and casts each required
 * view. It keeps the three clickable views in fields so unbind can later drop their listeners.
 * unbind clears the target's fields and listeners and throws if called twice.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are cleared.
   */
  private EventDetailActivity target;

  private View view_ivBack;

  private View view_tvAgree;

  private View view_tvRefuse;

  /**
   * Uses the decor view as the search root, so setContentView must have run first.
   */
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if iv_back is not in the layout, naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_ivBack = view;
    // Each clickable view gets its own debouncing listener, and all three forward to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
    target.tvEventLevel = Utils.findRequiredViewAsType(source, R.id.tv_event_level, "field 'tvEventLevel'", TextView.class);
    target.tvEventDesc = Utils.findRequiredViewAsType(source, R.id.tv_event_desc, "field 'tvEventDesc'", TextView.class);
    // The spinner and reason field are only bound here; EventDetailActivity reads them when agree
    // or refuse is clicked.
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view_tvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view_tvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.tvEventTitle = null;
    target.tvEventTime = null;
    target.tvEventLevel = null;
    target.tvEventDesc = null;
    target.spType = null;
    target.etReason = null;
    target.tvAgree = null;
    target.tvRefuse = null;

    // The saved views are needed here because the target's fields are already null.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_tvAgree.setOnClickListener(null);
    view_tvAgree = null;
    view_tvRefuse.setOnClickListener(null);
    view_tvRefuse = null;
  }
}
