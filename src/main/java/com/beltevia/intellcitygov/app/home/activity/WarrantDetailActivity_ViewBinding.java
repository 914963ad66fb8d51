/*
 * Connects WarrantDetailActivity to its layout. The constructor looks up each annotated view in
 * the given root and assigns it to the activity's field. It also attaches debounced click
 * listeners to the back button and both phone text views, all routed to the single onViewClicked
 * method. unbind reverses this by clearing the activity fields and removing those listeners, and
 * it can run only once per binding.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class WarrantDetailActivity_ViewBinding implements Unbinder {
  private WarrantDetailActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after it has cleared those fields.
   */
  private View ivBackView;

  private View tvTel1View;

  private View tvTel2View;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise each required lookup throws.
   */
  public WarrantDetailActivity_ViewBinding(WarrantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarrantDetailActivity_ViewBinding(final WarrantDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error message.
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
    target.tvPersionDetail = Utils.findRequiredViewAsType(source, R.id.tv_persion_detail, "field 'tvPersionDetail'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvWarrantDetail = Utils.findRequiredViewAsType(source, R.id.tv_warrant_detail, "field 'tvWarrantDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel_1, "field 'tvTel1' and method 'onViewClicked'");
    target.tvTel1 = Utils.castView(view, R.id.tv_tel_1, "field 'tvTel1'", TextView.class);
    tvTel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel_2, "field 'tvTel2' and method 'onViewClicked'");
    target.tvTel2 = Utils.castView(view, R.id.tv_tel_2, "field 'tvTel2'", TextView.class);
    tvTel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    WarrantDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.tvPersionDetail = null;
    target.ivHead = null;
    target.tvWarrantDetail = null;
    target.tvTel1 = null;
    target.tvTel2 = null;
    target.ivCall = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTel1View.setOnClickListener(null);
    tvTel1View = null;
    tvTel2View.setOnClickListener(null);
    tvTel2View = null;
  }
}
