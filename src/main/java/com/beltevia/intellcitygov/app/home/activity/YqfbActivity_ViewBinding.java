/*
 * Binds YqfbActivity's annotated fields to views found in its layout. It wires the back button and
 * the two image buttons to onViewClicked through debounced listeners, and unbind clears the fields
 * and those listeners once.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;
import com.youth.banner.Banner;

public class YqfbActivity_ViewBinding implements Unbinder {
  private YqfbActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; views that are only read,
   * such as the banner, need no such field.
   */
  private View ivBackView;

  private View ivSyryView;

  private View ivGlbzView;

  public YqfbActivity_ViewBinding(YqfbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YqfbActivity_ViewBinding(final YqfbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvIsread = Utils.findRequiredViewAsType(source, R.id.tv_isread, "field 'tvIsread'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Banner comes from the carousel library. findRequiredViewAsType throws if the view with that
    // id is missing or is of another type.
    target.bannerYq = Utils.findRequiredViewAsType(source, R.id.banner_yq, "field 'bannerYq'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_syry, "field 'ivSyry' and method 'onViewClicked'");
    target.ivSyry = Utils.castView(view, R.id.iv_syry, "field 'ivSyry'", ImageView.class);
    ivSyryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_glbz, "field 'ivGlbz' and method 'onViewClicked'");
    target.ivGlbz = Utils.castView(view, R.id.iv_glbz, "field 'ivGlbz'", ImageView.class);
    ivGlbzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YqfbActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.ivMsg = null;
    target.tvIsread = null;
    target.tvRight = null;
    target.bannerYq = null;
    target.ivSyry = null;
    target.ivGlbz = null;

    // The listeners are removed from the views so that they no longer hold the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSyryView.setOnClickListener(null);
    ivSyryView = null;
    ivGlbzView.setOnClickListener(null);
    ivGlbzView = null;
  }
}
