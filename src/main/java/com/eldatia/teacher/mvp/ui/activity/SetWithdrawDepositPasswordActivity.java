/*
 * Lets the teacher request an SMS verification code before changing the withdrawal password. The
 * phone field is filled in from the saved user. A tap on the code button checks the number, then
 * asks the presenter to start the countdown and send the code request. The presenter reports the
 * remaining seconds through countDownStart and the end of the countdown through countDownFinish,
 * which disable and re-enable the button.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;
import com.eldatia.teacher.di.component.DaggerSetWithdrawDepositPasswordComponent;
import com.eldatia.teacher.di.module.SetWithdrawDepositPasswordModule;
import com.eldatia.teacher.mvp.contract.SetWithdrawDepositPasswordContract;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.SetWithdrawDepositPasswordPresenter;
import com.eldatia.teacher.utils.CommonUtils;

/**
 * 修改提现密码: sends the SMS code to the teacher's mobile and runs the resend countdown. The app has
 * no request that saves a withdrawal password, so the screen goes no further.
 */
public class SetWithdrawDepositPasswordActivity extends BaseActivity<SetWithdrawDepositPasswordPresenter>
        implements SetWithdrawDepositPasswordContract.View, IActivityToolBar {

    /**
     * These are found with findViewById in initData, not bound by annotation, so they stay null
     * until initData has run.
     */
    EditText et_phone;
    EditText et_verifycode_content;
    Button btn_get_verifycode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetWithdrawDepositPasswordComponent
                .builder()
                .appComponent(appComponent)
                .setWithdrawDepositPasswordModule(new SetWithdrawDepositPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_withdraw_deposit_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        et_phone = findViewById(R.id.et_phone);
        et_verifycode_content = findViewById(R.id.et_verifycode_content);
        btn_get_verifycode = findViewById(R.id.btn_get_verifycode);
        UserInfo userInfo = CommonUtils.getUserInfo(this);
        // With no saved user the field is left empty and the user types the number.
        if (userInfo != null) {
            et_phone.setText(userInfo.getMobile());
        }
        btn_get_verifycode.setOnClickListener(v -> {
            String mobile = et_phone.getText().toString();
            // An empty number, or one that fails the phone check, stops here with a message,
            // before any countdown or request starts.
            if (TextUtils.isEmpty(mobile)) {
                showMessage("请填写手机号");
                return;
            }
            if (!CommonUtils.validatePhoneNumbers(mobile)) {
                showMessage("请填写正确的手机号");
                return;
            }
            // The countdown is started before the code request is made. Focus then moves to the
            // code field so the code can be typed when it arrives.
            mPresenter.startCountDown();
            mPresenter.requestVerifyCode(mobile, "20");
            et_verifycode_content.requestFocus();
        });
    }

    @Override
    public void countDownStart(int seconds) {
        // The null check covers a callback that comes before initData has found the button. For
        // example, with 60 seconds left the label reads 重新获取(60).
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(false);
            btn_get_verifycode.setText("重新获取(" + seconds + ")");
        }
    }

    @Override
    public void countDownFinish() {
        // Restores the button and its first label, so a new code can be requested.
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(true);
            btn_get_verifycode.setText("获取验证码");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean getToolbarBackVisible() {
        return true;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        return "修改提现密码";
    }

    @Override
    public int getToolbarTitleColor() {
        return R.color.title;
    }
}
