/*
 * Finds each view HomeFragment needs inside the inflated source view, casts it to the widget type
 * its field expects and stores it in that field. Nine of those views also get a debouncing click
 * listener that forwards to target.onViewClicked. Those nine views are also kept in this object's
 * fields, so unbind can remove their listeners after the fragment's own fields are cleared. unbind
 * must follow construction exactly once: it nulls all 29 fragment fields and the nine listeners,
 * and a second call throws IllegalStateException.
 */
package com.beltevia.intellcitygov.app.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the eight fields below serve the
   * same purpose for the other clickable views.
   */
  private View ivMsgView;

  private View tvSjsbView;

  private View tvSjczView;

  private View tvSjcxView;

  private View tvSjtjView;

  private View tvYqfbView;

  private View tvSqggView;

  private View tvZfggView;

  private View tvTjlView;

  /**
   * Every lookup here is required: if an id is absent from source, or the view there has another
   * type, Utils throws with the quoted field description, so the layout must contain all 29 ids.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused holder for clickable views: each is found with findRequiredView first, so the same
    // View object can be cast into the fragment field, remembered here and given a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.tvTem = Utils.findRequiredViewAsType(source, R.id.tv_tem, "field 'tvTem'", TextView.class);
    // The description names both the field and the method, so an error for a missing iv_msg points
    // at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine handlers call the same method with the clicked view, so HomeFragment must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sjsb, "field 'tvSjsb' and method 'onViewClicked'");
    target.tvSjsb = Utils.castView(view, R.id.tv_sjsb, "field 'tvSjsb'", TextView.class);
    tvSjsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjcz, "field 'tvSjcz' and method 'onViewClicked'");
    target.tvSjcz = Utils.castView(view, R.id.tv_sjcz, "field 'tvSjcz'", TextView.class);
    tvSjczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjcx, "field 'tvSjcx' and method 'onViewClicked'");
    target.tvSjcx = Utils.castView(view, R.id.tv_sjcx, "field 'tvSjcx'", TextView.class);
    tvSjcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step and need no field of their
    // own here.
    target.tvXxcj = Utils.findRequiredViewAsType(source, R.id.tv_xxcj, "field 'tvXxcj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sjtj, "field 'tvSjtj' and method 'onViewClicked'");
    target.tvSjtj = Utils.castView(view, R.id.tv_sjtj, "field 'tvSjtj'", TextView.class);
    tvSjtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yqfb, "field 'tvYqfb' and method 'onViewClicked'");
    target.tvYqfb = Utils.castView(view, R.id.tv_yqfb, "field 'tvYqfb'", TextView.class);
    tvYqfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTzgg = Utils.findRequiredViewAsType(source, R.id.tv_tzgg, "field 'tvTzgg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sqgg, "field 'tvSqgg' and method 'onViewClicked'");
    target.tvSqgg = Utils.castView(view, R.id.tv_sqgg, "field 'tvSqgg'", TextView.class);
    tvSqggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfgg, "field 'tvZfgg' and method 'onViewClicked'");
    target.tvZfgg = Utils.castView(view, R.id.tv_zfgg, "field 'tvZfgg'", TextView.class);
    tvZfggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tjl, "field 'tvTjl' and method 'onViewClicked'");
    target.tvTjl = Utils.castView(view, R.id.tv_tjl, "field 'tvTjl'", TextView.class);
    tvTjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedMsg = Utils.findRequiredViewAsType(source, R.id.tv_red_msg, "field 'tvRedMsg'", TextView.class);
    target.tvRedZfgg = Utils.findRequiredViewAsType(source, R.id.tv_red_zfgg, "field 'tvRedZfgg'", TextView.class);
    target.tvRedTjl = Utils.findRequiredViewAsType(source, R.id.tv_red_tjl, "field 'tvRedTjl'", TextView.class);
    target.tvRedSjcz = Utils.findRequiredViewAsType(source, R.id.tv_red_sjcz, "field 'tvRedSjcz'", TextView.class);
    target.tvIsRead = Utils.findRequiredViewAsType(source, R.id.tv_isread, "field 'tvIsRead'", TextView.class);
    // RecyclerViews are bound like any other view; their adapters and layout managers are left to
    // the fragment.
    target.rvXxcj = Utils.findRequiredViewAsType(source, R.id.rv_xxcj, "field 'rvXxcj'", RecyclerView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.rvGz = Utils.findRequiredViewAsType(source, R.id.rv_gz, "field 'rvGz'", RecyclerView.class);
  }

  /**
   * Copies target to a local and clears the field before doing anything else, so any later call
   * fails the null check instead of touching stale views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding the views of a destroyed hierarchy.
    target.ivBack = null;
    target.tvTitleHead = null;
    target.banner = null;
    target.ivWeather = null;
    target.tvLoc = null;
    target.tvTem = null;
    target.ivMsg = null;
    target.tvRight = null;
    target.tvWork = null;
    target.tvSj = null;
    target.tvSjsb = null;
    target.tvSjcz = null;
    target.tvSjcx = null;
    target.tvXxcj = null;
    target.tvSjtj = null;
    target.tvYqfb = null;
    target.tvTzgg = null;
    target.tvSqgg = null;
    target.tvZfgg = null;
    target.tvTjl = null;
    target.tvRedMsg = null;
    target.tvRedZfgg = null;
    target.tvRedTjl = null;
    target.tvRedSjcz = null;
    target.tvIsRead = null;
    target.rvXxcj = null;
    target.tvLine1 = null;
    target.line2 = null;
    target.rvGz = null;

    // Listeners are removed through this object's own references because the fragment fields were
    // nulled above; clearing each listener also drops the anonymous class's capture of target.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    tvSjsbView.setOnClickListener(null);
    tvSjsbView = null;
    tvSjczView.setOnClickListener(null);
    tvSjczView = null;
    tvSjcxView.setOnClickListener(null);
    tvSjcxView = null;
    tvSjtjView.setOnClickListener(null);
    tvSjtjView = null;
    tvYqfbView.setOnClickListener(null);
    tvYqfbView = null;
    tvSqggView.setOnClickListener(null);
    tvSqggView = null;
    tvZfggView.setOnClickListener(null);
    tvZfggView = null;
    tvTjlView.setOnClickListener(null);
    tvTjlView = null;
  }
}
