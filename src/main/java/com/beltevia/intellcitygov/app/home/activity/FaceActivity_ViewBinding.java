/*
 * Binds FaceActivity's back button, title text and face-pick image from a root view, sends clicks
 * on both images to the activity's one onViewClicked handler, and undoes all of it in unbind. The
 * constructor must run after the activity's layout is in place, because each lookup throws if its
 * id is absent. unbind may run only once.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltevia.intellcitygov.R;

public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackView;

  private View ivFacePickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  public FaceActivity_ViewBinding(FaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'tvTitleHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_face_pick, "field 'ivFacePick' and method 'onViewClicked'");
    target.ivFacePick = Utils.castView(view, R.id.iv_face_pick, "field 'ivFacePick'", ImageView.class);
    ivFacePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceActivity target = this.target;
    // A second unbind throws here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleHead = null;
    target.ivFacePick = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFacePickView.setOnClickListener(null);
    ivFacePickView = null;
  }
}
