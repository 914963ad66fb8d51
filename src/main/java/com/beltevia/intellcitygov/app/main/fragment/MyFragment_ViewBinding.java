/*
 * Binds MyFragment's thirteen @BindView fields by finding each id in the source view and casting
 * it to the field's type. It also gives the logout text and the avatar a debouncing listener that
 * calls onViewClicked, where the fragment switches on the view id. Those two views are kept here
 * so unbind can detach their listeners after clearing the fragment's fields. A second unbind
 * throws IllegalStateException.
 */
package com.beltevia.intellcitygov.app.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept only so unbind can remove this view's listener once the fragment field is already null.
   */
  private View tvLogoutView;

  private View ivHeadMyView;

  /**
   * Every id is required: a missing view or a wrong type throws with the quoted field description.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Found before casting so the same View can receive both the field value and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameMy = Utils.findRequiredViewAsType(source, R.id.tv_name_my, "field 'tvNameMy'", TextView.class);
    target.tvTelMy = Utils.findRequiredViewAsType(source, R.id.tv_tel_my, "field 'tvTelMy'", TextView.class);
    target.tvBumenDesc = Utils.findRequiredViewAsType(source, R.id.tv_bumen_desc, "field 'tvBumenDesc'", TextView.class);
    target.tvMailDesc = Utils.findRequiredViewAsType(source, R.id.tv_mail_desc, "field 'tvMailDesc'", TextView.class);
    target.tvMyBg = Utils.findRequiredViewAsType(source, R.id.tv_my_bg, "field 'tvMyBg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_my, "field 'ivHeadMy' and method 'onViewClicked'");
    target.ivHeadMy = Utils.castView(view, R.id.iv_head_my, "field 'ivHeadMy'", CircleImageView.class);
    ivHeadMyView = view;
    // The debounce ignores a second tap until the main thread re-enables clicks, so the picker or
    // logout starts once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    target.tvQiantui = Utils.findRequiredViewAsType(source, R.id.tv_qiantui, "field 'tvQiantui'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvBumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tvBumen'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvDeptDesc = Utils.findRequiredViewAsType(source, R.id.tv_dept_desc, "field 'tvDeptDesc'", TextView.class);
  }

  /**
   * Clearing target first makes any later call fail the null check rather than touch destroyed
   * views.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogout = null;
    target.tvNameMy = null;
    target.tvTelMy = null;
    target.tvBumenDesc = null;
    target.tvMailDesc = null;
    target.tvMyBg = null;
    target.ivHeadMy = null;
    target.tvQiandao = null;
    target.tvQiantui = null;
    target.tvJifen = null;
    target.tvBumen = null;
    target.tvMail = null;
    target.tvDeptDesc = null;

    // Removing the listeners also drops each anonymous listener's reference to the fragment.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    ivHeadMyView.setOnClickListener(null);
    ivHeadMyView = null;
  }
}
