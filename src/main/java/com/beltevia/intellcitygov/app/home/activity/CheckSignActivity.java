/*
 * A sign-in screen where the user enters a name and ID card number and SignPresenter checks them.
 * The check reply stores signId and signInId in fields; the sign-on button sends signId and the
 * sign-out button sends signInId. A sign-on reply replaces signInId, so the sign-out that follows
 * uses the new value. Every reply ends in showState, which sets the status text and enables
 * exactly one of the two buttons. Presenter loading and toast calls map onto BaseActivity's
 * progress bar and the T helper.
 */
package com.beltevia.intellcitygov.app.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.SignInfoBean;
import com.beltevia.intellcitygov.app.home.bean.SignOnBean;
import com.beltevia.intellcitygov.app.home.bean.SignOutBean;
import com.beltevia.intellcitygov.app.home.persenter.SignPresenter;
import com.beltevia.intellcitygov.app.home.view.SignView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.utils.T;

/**
 * 签到: checks name and ID card, then signs the person on or out with the ids the server gave.
 */
public class CheckSignActivity extends BaseActivity implements SignView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_head)
    TextView tvTitleHead;
    @BindView(R.id.et_name_sign)
    EditText etNameSign;
    @BindView(R.id.et_idcard_sign)
    EditText etIdcardSign;
    @BindView(R.id.tv_check_sign)
    TextView tvCheckSign;
    @BindView(R.id.tv_state_sign)
    TextView tvStateSign;
    @BindView(R.id.btn_sign_on)
    Button btnSignOn;
    @BindView(R.id.btn_sign_out)
    Button btnSignOut;

    private SignPresenter presenter;
    /**
     * Both stay null until result() fills them. signId feeds the sign-on request and signInId the
     * sign-out request.
     */
    private String signId;
    private String signInId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_sign;
    }

    @Override
    protected void init() {
        tvTitleHead.setText("签到");
        presenter = new SignPresenter(this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_check_sign, R.id.btn_sign_on, R.id.btn_sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_sign:
                // Both inputs are trimmed, so text made only of spaces counts as empty. The name
                // is tested first, so with both fields empty only the name prompt shows and no
                // request is sent.
                String name = etNameSign.getText().toString().trim();
                String idCard = etIdcardSign.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    T.showShort("请输入姓名");
                } else if (TextUtils.isEmpty(idCard)) {
                    T.showShort("请输入身份证号");
                } else {
                    presenter.checkInformation(name, idCard);
                }
                break;
            case R.id.btn_sign_on:
                presenter.signOn(signId);
                break;
            case R.id.btn_sign_out:
                presenter.signOut(signInId);
                break;
        }
    }

    /**
     * Enables exactly one button. For example, true disables sign-on and enables sign-out, and
     * false does the reverse, so the status text and the buttons always agree.
     */
    private void showState(boolean signOn) {
        tvStateSign.setText(signOn ? "当前状态：已签到" : "当前状态：未签到");
        btnSignOn.setEnabled(!signOn);
        btnSignOut.setEnabled(signOn);
    }

    @Override
    public void result(SignInfoBean info) {
        // The check reply sets both ids and the starting state, so after it either button has a
        // server id to send.
        signId = info.getSignId();
        signInId = info.getSignInId();
        showState(info.isSignOn());
    }

    @Override
    public void returnSignOn(SignOnBean info) {
        T.showShort(info.getMsg());
        // The sign-on reply brings a new signInId, which replaces the one from the check and goes
        // with the next sign-out click.
        signInId = info.getSignInId();
        showState(true);
    }

    @Override
    public void returnSignOut(SignOutBean info) {
        T.showShort(info.getMsg());
        // Only the state changes here; signId and signInId keep their last values.
        showState(false);
    }

    @Override
    public void showToast(String msg) {
        T.showShort(msg);
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void dismissLoading() {
        dismissProgressBar();
    }
}
