/*
 * Base for the app's RxActivity screens: onCreate registers the activity with
 * ActivityStackManager, reads the stored phone and user id, sets the subclass layout, binds
 * ButterKnife views and then calls init and initBundleData in that order. Each lifecycle callback
 * is forwarded to an optional LifeCycleListener after the platform call, and onDestroy removes the
 * activity from the stack and hides the progress dialog. Helpers start other activities by class
 * with optional extras, and one lazily created dialog serves as the loading indicator.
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
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 抽象的BaseAcitvity , 定义 相关的方法，设置template方法模式。
 */
public abstract class BaseActivity extends RxActivity {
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
        // The listener only receives onCreate if it was set before the activity was created; a
        // listener set later through setOnLifeCycleListener misses this call.
        if (mListener != null) {
            mListener.onCreate(savedInstanceState);
        }
        ActivityStackManager.getManager().push(this);
        mContext = this;

        initConstant();

        setContentView(getContentViewId());
        // Binding needs the views from setContentView, and init and initBundleData run after it so
        // both can use the bound fields.
        ButterKnife.bind(this);
        init();
        initBundleData();
    }


    /**
     * Reads the stored values with empty-string defaults; it runs again in onResume so a change
     * made while this screen was in the background is picked up.
     */
    public void initConstant() {
        PHONE = (String) S.get("phone", "");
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
        ActivityStackManager.getManager().remove(this);
        // Hiding the dialog here keeps a dialog window from outliving its activity.
        dismissProgressBar();
    }


    public void setOnLifeCycleListener(LifeCycleListener lifeCycleListener) {
        this.mListener = lifeCycleListener;
    }

    public void showProgressBar() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.CustomProgressDialog);
        }
        // The dialog is created once and reused; show is skipped when it is already up or the
        // activity is finishing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressBar(){
        if (progressDialog == null){
            return ;
        }else {
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

}
