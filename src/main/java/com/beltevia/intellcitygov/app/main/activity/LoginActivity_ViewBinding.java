/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. It also hooks four of those views to the activity's
 * click handlers through debouncing listeners. The binding keeps its own references to those four
 * clickable views, so unbind() can detach their listeners and then null both the activity's fields
 * and its own, after which the binding cannot be reused.
 */
package com.beltevia.intellcitygov.app.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private LoginActivity target;

  private View tvSendCodeLoginView;

  private View tvLoginView;

  private View tvAgreementView;

  private View shzlView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etTelLogin = Utils.findRequiredViewAsType(source, R.id.et_tel_login, "field 'etTelLogin'", EditText.class);
    // Each clickable view is fetched once as a plain View and then cast for the activity's field,
    // so the same reference can later have its listener cleared.
    view = Utils.findRequiredView(source, R.id.tv_send_code_login, "field 'tvSendCodeLogin' and method 'onViewClicked'");
    target.tvSendCodeLogin = Utils.castView(view, R.id.tv_send_code_login, "field 'tvSendCodeLogin'", TextView.class);
    tvSendCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCodeLogin = Utils.findRequiredViewAsType(source, R.id.et_code_login, "field 'etCodeLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shzl, "field 'shzl' and method 'onViewClicked'");
    target.shzl = Utils.castView(view, R.id.shzl, "field 'shzl'", TextView.class);
    shzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other three listeners, this one calls the no-argument onViewClicked overload,
        // so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTelLogin = null;
    target.tvSendCodeLogin = null;
    target.etCodeLogin = null;
    target.tvLogin = null;
    target.cbLogin = null;
    target.tvAgreement = null;
    target.shzl = null;

    tvSendCodeLoginView.setOnClickListener(null);
    tvSendCodeLoginView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    shzlView.setOnClickListener(null);
    shzlView = null;
  }
}
