/*
 * Lets the teacher enter a withdrawal amount, compares it with the available balance and submits
 * it after a password popup. On start it deletes any WeChat authorization through UMShareAPI. When
 * that deletion completes or errors, bindAuth requests the platform info, and the open id in that
 * info is kept. A text watcher switches the hint between the available amount and an over-limit
 * warning. The submit button sends the typed amount to the presenter, and onActivityResult passes
 * results on to UMShareAPI, which delivers the authorization callbacks.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerWithdrawDepositComponent;
import com.eldatia.teacher.di.module.WithdrawDepositModule;
import com.eldatia.teacher.mvp.contract.WithdrawDepositContract;
import com.eldatia.teacher.mvp.presenter.WithdrawDepositPresenter;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.PasswordInputPopup;
import com.eldatia.teacher.widget.ToolbarRightMorePopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 提现
 */
public class WithdrawDepositActivity extends BaseActivity<WithdrawDepositPresenter> implements WithdrawDepositContract.View {


    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.et_withdraw_deposit)
    EditText etWithdrawDeposit;
    @BindView(R.id.tv_can_withdraw_deposit)
    TextView tvCanWithdrawDeposit;
    @BindView(R.id.tv_all_withdraw_deposit)
    TextView tvAllWithdrawDeposit;
    @BindView(R.id.tv_wechat_content)
    TextView tvWechatContent;
    @BindView(R.id.toolbar_more)
    RelativeLayout toolbarMore;

    /**
     * initData adds one entry here, so the toolbar popup lists a single item.
     */
    List<String> rightMoreList = new ArrayList<>();
    /**
     * Set only by bindAuthListener from the "opneid" key of the platform data; it stays null if
     * that key is missing or if authorization fails or is cancelled.
     */
    private String opneId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter, which the submit popup later uses.
        DaggerWithdrawDepositComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .withdrawDepositModule(new WithdrawDepositModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarMore.setVisibility(View.VISIBLE);
        rightMoreList.add("修改提现密码");
        // Starts the authorization chain; bindAuth runs only from this listener's completion or
        // error callbacks.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, deleteAuthListener);
        etWithdrawDeposit.addTextChangedListener(textWatcher);
    }

    UMAuthListener deleteAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Timber.e("deleteAuth-onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Timber.e("deleteAuth-onComplete = " + action);
            bindAuth();
        }

        // A failed delete also continues to bindAuth, so only a cancel stops the chain before the
        // platform info request.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Timber.e("deleteAuth-onError" + t.toString());
            bindAuth();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Timber.e("deleteAuth-onCancel");
        }
    };


    UMAuthListener bindAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Timber.e("bindAuth-onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Timber.e("bindAuth-onComplete = " + action);
            // data may be null, and in that case opneId keeps its previous value.
            if (data != null) {
                opneId = data.get("opneid");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Timber.e("bindAuth-onError = " + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Timber.e("bindAuth-onCancel");
        }
    };

    private void bindAuth() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, bindAuthListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The field is read again rather than using s. For example, "400" parses and exceeds
            // 339.12, so the hint turns red and the "all" link hides; "300", or text that
            // canParseDouble rejects, shows the gray available-amount hint.
            if (CommonUtils.canParseDouble(etWithdrawDeposit.getText().toString()) && Double.valueOf(etWithdrawDeposit.getText().toString()) > 339.12) {
                tvCanWithdrawDeposit.setText("输入金额超过可提现金额");
                tvCanWithdrawDeposit.setTextColor(ArmsUtils.getColor(getActivity(), R.color.red));
                tvAllWithdrawDeposit.setVisibility(View.GONE);
            } else {
                tvCanWithdrawDeposit.setText("可提现金额339.12元");
                tvCanWithdrawDeposit.setTextColor(ArmsUtils.getColor(getActivity(), R.color.gray));
                tvAllWithdrawDeposit.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.toolbar_more, R.id.tv_all_withdraw_deposit, R.id.btn_withdraw_deposit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_more:
                ToolbarRightMorePopup toolbarRightMorePopup = new ToolbarRightMorePopup(this, rightMoreList, toolbarMore);
                // Any item in the popup opens SetWithdrawDepositPasswordActivity; neither item nor
                // position is used.
                toolbarRightMorePopup.setRightMoreItemClickListener((item, position) ->
                        launchActivity(new Intent(getActivity(), SetWithdrawDepositPasswordActivity.class)));
                toolbarRightMorePopup.show();
                break;
            case R.id.tv_all_withdraw_deposit:
                // setText also fires the watcher, which shows the gray hint because 339.12 is not
                // greater than 339.12.
                etWithdrawDeposit.setText("339.12");
                // "339.12" has six characters, so position 6 puts the cursor at the end of the
                // text.
                etWithdrawDeposit.setSelection(6);
                break;
            case R.id.btn_withdraw_deposit:
                DeviceUtils.hideSoftKeyboard(getActivity(), getWindow().getDecorView());
                // The request goes out only once the password is typed into the popup.
                PasswordInputPopup passwordInputPopup = new PasswordInputPopup(getActivity(),1);
                // The amount is read when the password is entered, not when the button was tapped,
                // and the password value is not passed to the presenter.
                passwordInputPopup.setOnPasswordInputListener(password ->
                        mPresenter.requestWithdrawDeposit(etWithdrawDeposit.getText().toString()));
                passwordInputPopup.show();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The contract's hook that lets the presenter show a toast on this screen.
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
