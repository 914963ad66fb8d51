/*
 * Base for support fragments: onCreateView inflates the subclass layout once and keeps it in
 * rootView, binds ButterKnife views, reads the stored phone, user name and user id, and calls init
 * then initBundleData. The stored values are read again on every onResume. Helpers start
 * activities by class with optional extras from the host activity, and a lazily built dialog
 * serves as the loading indicator while the fragment has a context.
 */
package com.beltevia.intellcitygov.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.utils.S;
import com.beltevia.intellcitygov.weight.ProgressDialog;

/**
 * base Fragment
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View rootView;
    private ProgressDialog progressDialog;

    public String PHONE;
    public String USERNAME;
    public String USERID;

    public String TOKEN;
    public String STOKEN;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is created again, the earlier rootView is returned instead of a fresh
        // inflate, but binding, init and initBundleData still run each time.
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewId(), container, false);
        }
        // mContext is restored here after onDestroyView cleared it.
        mContext = getActivity();
        ButterKnife.bind(this, rootView);

        initConstant();

        init();
        initBundleData();

        return rootView;
    }

    private void initConstant() {
        PHONE = (String) S.get("phone", "");
        USERNAME = (String) S.get("username", "");
        // Missing values come back as the given empty-string default rather than null.
        USERID = (String) S.get("uid", "");
    }

    protected abstract void init();

    protected abstract void initBundleData();

    protected abstract int getContentViewId();

    @Override
    public void onResume() {
        super.onResume();
        initConstant();
    }

    /**
     * 启动Activity
     *
     * @param cls
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 启动Activity
     *
     * @param cls
     * @param requestCode
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * 启动Activity
     *
     * @param cls
     * @param data
     * @param requestCode
     */
    public void startActivityForResult(Class<?> cls, Bundle data, int requestCode) {
        Intent intent = new Intent();
        // getActivity() is the launching context, so these helpers need the fragment to be
        // attached.
        intent.setClass(getActivity(), cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带bundle启动Activity
     *
     * @param cls
     * @param data
     */
    public void startActivity(Class<?> cls, Bundle data) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mContext is cleared with the view; showProgressBar then shows nothing.
        if (mContext != null) {
            mContext = null;
        }
    }

    public void showProgressBar() {
        // Without a view or an activity there is nothing to show the dialog on.
        if (mContext == null || getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            // The dialog is built on the first context that reaches here and reused afterwards.
            progressDialog = new ProgressDialog(mContext, R.style.CustomProgressDialog);
        }
        if (!progressDialog.isShowing() && !getActivity().isFinishing()) {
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
