/*
 * Binds PersionMsgctivity's views by id from a root view and sends clicks on the back and message
 * icons to its onViewClicked. unbind undoes this: it nulls the activity's view fields and removes
 * the two click listeners it set.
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

public class PersionMsgctivity_ViewBinding implements Unbinder {
  private PersionMsgctivity target;

  private View ivBackView;

  private View ivMsgView;

  public PersionMsgctivity_ViewBinding(PersionMsgctivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersionMsgctivity_ViewBinding(final PersionMsgctivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a click handler are found first as plain views, then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second click made before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is bound here without a listener, unlike in NewMessageActivity's binding.
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIsread = Utils.findRequiredViewAsType(source, R.id.tv_isread, "field 'tvIsread'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvPerMsg = Utils.findRequiredViewAsType(source, R.id.rv_per_msg, "field 'rvPerMsg'", RecyclerView.class);
    target.srlPerMsg = Utils.findRequiredViewAsType(source, R.id.srl_per_msg, "field 'srlPerMsg'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersionMsgctivity target = this.target;
    // A second call fails because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.ivMsg = null;
    target.tvIsread = null;
    target.tvRight = null;
    target.rvPerMsg = null;
    target.srlPerMsg = null;

    // The listeners are removed through the saved views, since the activity's own fields were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
