/*
 * Same structure as BaseActivity for an RxFragmentActivity host, so support fragments can be used:
 * onCreate pushes the activity onto ActivityStackManager, reads the stored phone and user id, sets
 * the layout, binds ButterKnife views and calls init then initBundleData. The later lifecycle
 * callbacks forward to an optional LifeCycleListener after the platform call, but unlike
 * BaseActivity, onCreate does not notify it and initConstant cannot be overridden. onDestroy
 * removes the activity from the stack and hides the loading dialog.
 */
package com.beltevia.intellcitygov.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.listener.LifeCycleListener;
import com.beltevia.intellcitygov.manager.ActivityStackManager;
import com.beltevia.intellcitygov.utils.S;
import com.beltevia.intellcitygov.weight.ProgressDialog;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

public abstract class BaseFragmentActivity extends RxFragmentActivity {
    protected Context mContext;
    private ProgressDialog progressDialog;

    public String PHONE;
    public String USERID;
    public String TOKEN;
    public String STOKEN;
    public String WORKTYPE;
    public LifeCycleListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before the layout is set, so the stack already holds this activity while init
        // runs.
        ActivityStackManager.getManager().push(this);
        mContext = this;

        initConstant();

        setContentView(getContentViewId());
        // Binding must follow setContentView, since it looks up views in that layout.
        ButterKnife.bind(this);
        init();

        initBundleData();
    }

    private void initConstant() {
        PHONE = (String) S.get("phone", "");
        // Re-read in onResume, so values saved by another screen show up when this one returns to
        // the front.
        USERID = (String) S.get("uid", "");
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract void initBundleData();

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    public void startActivityForResult(Class<?> clazz, Bundle data, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clazz, Bundle data) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mListener != null) {
            mListener.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initConstant();
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListener != null) {
            mListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListener != null) {
            mListener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListener != null) {
            mListener.onDestroy();
        }
        // Paired with the push in onCreate.
        ActivityStackManager.getManager().remove(this);
        dismissProgressBar();
    }


    /**
     * Only callbacks after onCreate reach a listener set here.
     */
    public void setOnLifeCycleListener(LifeCycleListener lifeCycleListener) {
        this.mListener = lifeCycleListener;
    }

    public void showProgressBar() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.CustomProgressDialog);
        }
        // Show is skipped when the dialog is already up or the activity is finishing, so repeated
        // calls open one dialog.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressBar() {
        if (progressDialog == null) {
            return;
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


}
