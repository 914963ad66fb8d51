/*
 * Connects MsgDetailActivity's back button and five text views to its fields from a root view, and
 * sends back-button clicks to onViewClicked. unbind nulls those fields, removes the listener and
 * may run only once.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  /**
   * Stored so unbind can clear the listener on the same view it was put on.
   */
  private View ivBackView;

  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so the exception for a missing
    // id reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    // The text views are only looked up and cast. The cast throws if the id maps to a view of
    // another type.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_subtitle, "field 'tvDetailSubtitle'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    // Throws on a second call, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.tvDetailTitle = null;
    target.tvDetailTime = null;
    target.tvDetailSubtitle = null;
    target.tvDetailContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
