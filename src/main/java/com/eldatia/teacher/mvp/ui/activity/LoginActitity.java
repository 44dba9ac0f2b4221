/*
 * Login screen that checks a phone number and a verification code before passing them to
 * LoginPresenter. setupActivityComponent injects the presenter, error handler and permissions
 * helper through Dagger. initView styles the status bar and returns the layout id. All clicks go
 * through onClick. The code button validates the phone, then asks the presenter to start a
 * countdown and send a code. The login button also requires a non-empty code before calling
 * requestUsers. countDownStart and countDownFinish, from LoginContract.View, disable the code
 * button with a remaining-count label and later restore it.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerLoginComponent;
import com.eldatia.teacher.di.module.LoginModule;
import com.eldatia.teacher.mvp.contract.LoginContract;
import com.eldatia.teacher.mvp.presenter.LoginPresenter;
import com.eldatia.teacher.utils.CommonUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 登录界面
 */
public class LoginActitity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @Inject
    RxErrorHandler mRrrorHandler;
    @Inject
    RxPermissions mRxPermissions;
    @BindView(R.id.btn_get_verifycode)
    Button btn_get_verifycode;
    @BindView(R.id.btn_qq_login)
    Button btn_qq_login;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verifycode_content)
    EditText et_verifycode_content;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component from the app-wide component plus a LoginModule that receives
        // this activity as the View, then fills the @Inject fields, including the presenter in the
        // base class.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A white status bar with light mode keeps the status bar icons dark, so they stay visible
        // on the white background.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.setLightMode(this);
        // Only the layout resource id is returned here; this method does not inflate the view.
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws at this point instead of reaching the toast helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        this.finish();
    }


    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * 倒计时开始
     * @param l
     */
    @Override
    public void countDownStart(int l) {
        // The view fields are set to null after unbinding, so a countdown tick that arrives after
        // the screen is torn down is skipped instead of throwing. For example, l = 5 disables the
        // button and labels it 重新获取(5).
        if (btn_get_verifycode != null) {
            //按钮变灰色
            btn_get_verifycode.setEnabled(false);
            btn_get_verifycode.setText("重新获取(" + l + ")" );
        }
    }

    /**
     * 倒计时结束
     */
    @Override
    public void countDownFinish() {
        // Re-enables the button and puts back its original label so a new code can be requested.
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(true);
            btn_get_verifycode.setText("获取验证码");
        }
    }


    @OnClick({R.id.btn_get_verifycode, R.id.btn_qq_login, R.id.btn_login,R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verifycode://获取验证码
                // An empty phone number is checked before its format, so the user sees a distinct
                // message for each case and nothing is sent to the presenter.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showMessage("请填写手机号");
                    return;
                }
                if (!CommonUtils.validatePhoneNumbers(et_phone.getText().toString())) {
                    showMessage("请填写正确的手机号");
                    return;
                }
                //开始倒计时
                mPresenter.startCountDown();
                //发送验证码
                mPresenter.requestVerifyCode(et_phone.getText().toString(), "10");
                // Focus moves to the code field so the user can type the code as soon as it is
                // requested.
                et_verifycode_content.requestFocus();
                break;
            case R.id.btn_qq_login://QQ登录
                break;
            case R.id.btn_login://登录
                // Login repeats the phone checks from the code button and also requires a code.
                // The code is only checked for being non-empty, not for its format.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showMessage("请填写手机号");
                    return;
                }
                if (!CommonUtils.validatePhoneNumbers(et_phone.getText().toString())) {
                    showMessage("请填写正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(et_verifycode_content.getText().toString())) {
                    showMessage("请填写验证码");
                    return;
                }
                //调用登录接口
                mPresenter.requestUsers(et_phone.getText().toString(),et_verifycode_content.getText().toString());
                break;
            case R.id.tv_agreement:
                //跳转到用户协议
                Intent intent = new Intent(this, UserAgreementActivity.class);
                // This branch uses the plain platform startActivity, unlike the ArmsUtils helper
                // used on the entry screen.
                startActivity(intent);
                break;
        }
    }

}
