/*
 * Binds NewMessageActivity's views by id from a root view and routes clicks on the back icon and
 * the title to its onViewClicked. It keeps the two clicked views so unbind can detach their
 * listeners and clear every field it set on the activity.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  private View ivBackView;

  private View tvTitleHeadView;

  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // field name is used in that message.
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clicked view is kept here because unbind needs it after the activity's fields have been
    // cleared.
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being handled, so finish() is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_head, "field 'tvTitleHead' and method 'onViewClicked'");
    target.tvTitleHead = Utils.castView(view, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    tvTitleHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvIsread = Utils.findRequiredViewAsType(source, R.id.tv_isread, "field 'tvIsread'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMessageActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsg = null;
    target.srlMsg = null;
    target.ivBack = null;
    target.tvTitleHead = null;
    target.ivMsg = null;
    target.tvIsread = null;
    target.tvRight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleHeadView.setOnClickListener(null);
    tvTitleHeadView = null;
  }
}
