/*
 * Connects CheckSignActivity's fields to the views in its layout and routes clicks on the back
 * icon, the check text and both sign buttons to onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. For each clickable view it keeps a
 * reference in a field so that unbind can later detach the listener. unbind clears the target's
 * fields and listeners and may run only once.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class CheckSignActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind; null afterwards marks the binding as cleared.
   */
  private CheckSignActivity target;

  /**
   * The four saved clickable views are kept only so unbind can remove their listeners.
   */
  private View view_ivBack;

  private View view_tvCheckSign;

  private View view_btnSignOn;

  private View view_btnSignOut;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CheckSignActivity_ViewBinding(CheckSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSignActivity_ViewBinding(final CheckSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field by name if it is
    // not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_ivBack = view;
    // A debouncing listener ignores a click that comes before the previous one has finished being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no saved reference.
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    target.etNameSign = Utils.findRequiredViewAsType(source, R.id.et_name_sign, "field 'etNameSign'", EditText.class);
    target.etIdcardSign = Utils.findRequiredViewAsType(source, R.id.et_idcard_sign, "field 'etIdcardSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check_sign, "field 'tvCheckSign' and method 'onViewClicked'");
    target.tvCheckSign = Utils.castView(view, R.id.tv_check_sign, "field 'tvCheckSign'", TextView.class);
    view_tvCheckSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStateSign = Utils.findRequiredViewAsType(source, R.id.tv_state_sign, "field 'tvStateSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_on, "field 'btnSignOn' and method 'onViewClicked'");
    target.btnSignOn = Utils.castView(view, R.id.btn_sign_on, "field 'btnSignOn'", Button.class);
    view_btnSignOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onViewClicked'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    view_btnSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSignActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.etNameSign = null;
    target.etIdcardSign = null;
    target.tvCheckSign = null;
    target.tvStateSign = null;
    target.btnSignOn = null;
    target.btnSignOut = null;

    // Listeners are removed through the saved view references because the target's fields were
    // already set to null above.
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_tvCheckSign.setOnClickListener(null);
    view_tvCheckSign = null;
    view_btnSignOn.setOnClickListener(null);
    view_btnSignOn = null;
    view_btnSignOut.setOnClickListener(null);
    view_btnSignOut = null;
  }
}
