/*
 * Connects a MainActivity to its layout. The tab layout, the fragment container and the centre
 * image view are looked up under a root view and stored in the activity's fields. Clicks on the
 * image view are routed, debounced, to the activity's no-argument onViewClicked. unbind() detaches
 * that listener and nulls every field, and it throws if called again.
 */
package com.beltevia.intellcitygov.app.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.beltevia.intellcitygov.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivCenterView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root, so the content view must be set first, and a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.fmFragments = Utils.findRequiredViewAsType(source, R.id.fm_fragments, "field 'fmFragments'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_center, "field 'ivCenter' and method 'onViewClicked'");
    target.ivCenter = Utils.castView(view, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    ivCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.fmFragments = null;
    target.ivCenter = null;

    ivCenterView.setOnClickListener(null);
    ivCenterView = null;
  }
}
