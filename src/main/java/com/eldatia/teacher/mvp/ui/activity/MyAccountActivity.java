/*
 * Shows the signed-in teacher's account screen. On creation it fills the name, ID and round avatar
 * from locally stored user info, shows a loading dialog and asks the presenter for the lecture
 * account, whose result arrives through refreshView to fill the minutes and amount labels. Dagger
 * injection in setupActivityComponent supplies the presenter and the image loader, and it must run
 * before initData uses either of them. The buttons and rows all go through one click handler that
 * opens the recharge, withdrawal, trade record and income rule screens.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.di.component.DaggerMyAccountComponent;
import com.eldatia.teacher.di.module.MyAccountModule;
import com.eldatia.teacher.mvp.contract.MyAccountContract;
import com.eldatia.teacher.mvp.model.entry.LectureAccount;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.MyAccountPresenter;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.TextViewWithoutPaddings;

/**
 * Describe:我的账户
 */
public class MyAccountActivity extends BaseActivity<MyAccountPresenter> implements MyAccountContract.View {

    @BindView(R.id.btn_recharge)
    Button btn_recharge;
    @BindView(R.id.btn_withdraw_deposit_deposit)
    Button btn_withdraw_deposit_deposit;
    @BindView(R.id.rl_card_bag)
    RelativeLayout rl_card_bag;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_time)
    TextViewWithoutPaddings tv_time;
    @BindView(R.id.tv_price)
    TextViewWithoutPaddings tv_price;

    /**
     * Taken from the app component in setupActivityComponent rather than injected, so it stays
     * null until that method has run.
     */
    ImageLoader mImageLoader;// 图片加载
    /**
     * Created by the first showLoading call and then reused, so repeated calls show one dialog
     * instead of stacking new ones.
     */
    Dialog loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_account;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component with the activity as its view and injects the presenter;
        // initData calls mPresenter, so this has to finish first.
        DaggerMyAccountComponent
                .builder()
                .appComponent(appComponent)
                .myAccountModule(new MyAccountModule(this))
                .build()
                .inject(this);

        this.mImageLoader = appComponent.imageLoader();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog goes up before the account request starts; hideLoading below is the matching
        // call that dismisses it.
        this.showLoading();
        //展示头像、名字、ID
        UserInfo userInfo = CommonUtils.getUserInfo(this);
        tv_name.setText(userInfo.getName());
        tv_id.setText(userInfo.getZhdId());
        mImageLoader.loadImage(this, ImageConfigImpl.builder().url(userInfo.getHeadImagePage())
                .isCrossFade(true)
                .isCircle(true)
                .imageView(iv_avatar)
                .build());

        //请求讲师账户
        mPresenter.getLectureAccount();
    }

    /**
     * One handler serves five views; rl_trading_record and rl_rule are bound only for clicks and
     * have no fields in this class.
     */
    @OnClick({R.id.btn_recharge, R.id.btn_withdraw_deposit_deposit, R.id.rl_card_bag, R.id.rl_trading_record, R.id.rl_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                launchActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.btn_withdraw_deposit_deposit:
                launchActivity(new Intent(getActivity(), WithdrawDepositActivity.class));
                break;
            case R.id.rl_card_bag:
                break;
            case R.id.rl_trading_record:
                launchActivity(new Intent(getActivity(), TradeRecordListActivity.class));
                break;
            case R.id.rl_rule:
                launchActivity(new Intent(getActivity(), IncomeRuleActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    public void refreshView(LectureAccount account) {
        // A null account leaves both labels showing whatever they held before.
        if (account != null) {
            tv_time.setText(account.getBalanceMinutes());
            // The amount is divided by 100 before formatting, so a balance of 12345 reaches
            // formatNumber as 123.45, with 1 as its second argument.
            tv_price.setText(CommonUtils.formatNumber(Double.valueOf(account.getBalanceAmount()) / 100, 1));
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        // The first call creates the dialog through CommonUtils; later calls show the stored
        // dialog again after hideLoading dismissed it.
        if (loadingDialog == null) {
            this.loadingDialog = CommonUtils.showProcessDialog(getActivity());
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // The dialog is dismissed but kept, so showLoading can reuse the same instance.
            loadingDialog.dismiss();
        }
    }

    @Override
    public Activity getActivity() {
        // Returns this activity, so code written against the contract's View can reach the live
        // Activity.
        return this;
    }


}
