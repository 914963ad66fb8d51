/*
 * Shows a loading dialog whose content is inflated from a layout, with the image's frame animation
 * started when the dialog is created and stopped when it is dismissed. The animation reference is
 * the only state that createDialog and dismiss share.
 */
package com.beltevia.intellcitygov.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.beltevia.intellcitygov.R;

/**
 * @profile：数据加载progress自定义dialog
 */
public class ProgressDialog extends Dialog {

    private Context context = null;
    /**
     * This is set only by createDialog. It stays null if the cast fails or createDialog never ran,
     * which is why dismiss checks it.
     */
    private AnimationDrawable animationDrawable;

    /**
     * This constructor can be reached only from inside the class, so other code must use the
     * themed constructor.
     */
    private ProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the dialog is first shown, so the view and animation are built then
        // rather than at construction.
        createDialog();
    }

    public void createDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
        ImageView loadingImageView = view.findViewById(R.id.loadingImageView);
        try {
            // The cast throws if the image's drawable is not a frame animation. The catch logs it,
            // and the dialog still sets its view, just without animation.
            animationDrawable = (AnimationDrawable) loadingImageView.getDrawable();
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This guard stops dismiss from failing when no animation was ever obtained.
        if (null != animationDrawable && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
}
