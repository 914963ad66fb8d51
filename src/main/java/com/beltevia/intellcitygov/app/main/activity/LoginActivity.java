/*
 * Runs the login screen that uses a phone number and an SMS code. Clicks are checked here, then
 * passed to a LoginPresenter, which answers through the LoginView methods. On success the returned
 * data is stored, MainActivity opens and this screen closes. A flag in S records whether the
 * screen is in the foreground, and a separate label opens a dialog for choosing a server.
 */
package com.beltevia.intellcitygov.app.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.main.bean.LoginBean;
import com.beltevia.intellcitygov.app.main.persenter.LoginPresenter;
import com.beltevia.intellcitygov.app.main.view.LoginView;
import com.beltevia.intellcitygov.base.BaseActivity;
import com.beltevia.intellcitygov.bean.CommeBean;
import com.beltevia.intellcitygov.utils.S;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.utils.Utils;
import com.beltevia.intellcitygov.weight.DialogUtils;

/**
 * 登录：手机号 + 短信验证码
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_tel_login)
    EditText etTelLogin;
    @BindView(R.id.tv_send_code_login)
    TextView tvSendCodeLogin;
    @BindView(R.id.et_code_login)
    EditText etCodeLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.shzl)
    TextView shzl;

    private LoginPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // The presenter is created here because it needs the running activity. Its constructor
        // also hooks this activity's destroy event to cancel pending requests, but only if no
        // listener is set yet.
        presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Utils.logout opens no second login screen while this one is shown
        S.put("loginisshow", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared when the screen leaves the foreground, so it is true only between
        // onResume and onPause.
        S.put("loginisshow", false);
    }

    @OnClick({R.id.tv_send_code_login, R.id.tv_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        String phone = etTelLogin.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code_login:
                if (TextUtils.isEmpty(phone)) {
                    T.showShort("请输入手机号");
                } else if (!phone.matches("1\\d{10}")) {
                    T.showShort("请输入正确的手机号");
                } else {
                    presenter.sendCode(phone);
                }
                break;
            case R.id.tv_login:
                String code = etCodeLogin.getText().toString().trim();
                // Login checks only that both fields are filled and the box is ticked; the phone
                // pattern is checked only before a code is sent.
                if (TextUtils.isEmpty(phone)) {
                    T.showShort("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    T.showShort("请输入验证码");
                } else if (!cbLogin.isChecked()) {
                    T.showShort("请阅读并同意用户协议");
                } else {
                    presenter.login(phone, code);
                }
                break;
            case R.id.tv_agreement:
                cbLogin.setChecked(!cbLogin.isChecked());
                break;
        }
    }

    /**
     * 切换服务器
     */
    @OnClick(R.id.shzl)
    public void onViewClicked() {
        DialogUtils.getInstance().showServiceDialog(this);
    }

    @Override
    public void result(LoginBean loginBean) {
        Utils.saveLoginInfo(loginBean);
        startActivity(MainActivity.class);
        // finish() removes this screen from the back stack, so pressing Back in MainActivity does
        // not return to login.
        finish();
    }

    @Override
    public void codeResult(CommeBean commeBean) {
        T.showShort("验证码已发送");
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
