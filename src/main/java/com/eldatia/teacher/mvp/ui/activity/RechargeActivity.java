/*
 * Recharge screen: the user picks one of a grid of fixed time packages and a payment method, then
 * asks the presenter to start payment. The grid writes the chosen index into mCurrentItem, and the
 * two payment rows set payType while their radio buttons stay mutually exclusive. When the
 * presenter has a WeChat order it calls openWeiXin, which passes it to the WeChat SDK through the
 * application's shared API object. The loading and launch callbacks do nothing here.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.EldaTiaApplication;
import com.eldatia.teacher.di.component.DaggerPayComponent;
import com.eldatia.teacher.di.module.PayModule;
import com.eldatia.teacher.mvp.contract.PayContract;
import com.eldatia.teacher.mvp.model.entry.RechargeFixedPriceInfo;
import com.eldatia.teacher.mvp.model.entry.WXPayReq;
import com.eldatia.teacher.mvp.presenter.PayPresenter;
import com.eldatia.teacher.widget.RadioButtonGridView;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <pre>
 *     desc   : 充值界面
 * </pre>
 */
public class RechargeActivity extends BaseActivity<PayPresenter> implements PayContract.View {
    @Inject
    RxPermissions mRxPermissions;
    @Inject
    RxErrorHandler mRrrorHandler;
    @BindView(R.id.rb_gridview_price)
    RadioButtonGridView rb_gridview_price;

    @BindView(R.id.rb_wx_pay)
    RadioButton rb_wx_pay;
    @BindView(R.id.rb_zfb_pay)
    RadioButton rb_zfb_pay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rl_wx_pay;
    @BindView(R.id.rl_zfb_pay)
    RelativeLayout rl_zfb_pay;
    @BindView(R.id.btn_pay)
    Button btn_pay;

    /**
     * Becomes "weixin" or "alipay" once a payment row is tapped; it is null until then, and
     * payment is refused while it is empty.
     */
    private String payType;
    /**
     * Packages shown in the grid; indexed by mCurrentItem when paying.
     */
    ArrayList<RechargeFixedPriceInfo> list;
    /**
     * Index of the chosen package; it starts at 0, so the first package counts as chosen before
     * any tap.
     */
    private int mCurrentItem = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the pay component with this activity as PayModule's view and injects the
        // presenter and the two @Inject fields; mPresenter is not set before this runs.
        DaggerPayComponent.builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list holds six references to a single info object, so every cell shows "100元" and
        // "5分钟", and any index sends time value "5".
        list = new ArrayList<RechargeFixedPriceInfo>();

        RechargeFixedPriceInfo info = new RechargeFixedPriceInfo();
        info.setPrice("100元");
        info.setTime("5分钟");
        info.setTimeValue("5");
        list.add(info);
        list.add(info);
        list.add(info);
        list.add(info);
        list.add(info);
        list.add(info);

        rb_gridview_price.setDatas(list);
        // Three columns, so the six entries form two rows.
        rb_gridview_price.setLayoutManager(new GridLayoutManager(this, 3));

        // Only the index is kept; the checked text is not used.
        rb_gridview_price.setOnCheckedListener((checkText, position) -> {
            mCurrentItem = position;
        });

    }

    @OnClick({R.id.rl_wx_pay, R.id.rl_zfb_pay, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the whole row toggles its radio button and records that method's pay type
            // string for the request.
            case R.id.rl_wx_pay:
                setChecked(rb_wx_pay);
                payType = "weixin";
                break;
            case R.id.rl_zfb_pay:
                setChecked(rb_zfb_pay);
                payType = "alipay";
                break;

            case R.id.btn_pay:
                // Checks the package, then the method, and shows a toast and stops at the first
                // that is missing.
                if (mCurrentItem == -1) {
                    showMessage("请先选择时间");
                    return;
                }
                if (TextUtils.isEmpty(payType)) {
                    showMessage("请先选择支付方式");
                    return;
                }
                // Sends the package's time value, not its price, together with the pay type; with
                // the data above, any cell sends "5" and either "weixin" or "alipay".
                mPresenter.requestPay(list.get(mCurrentItem).getTimeValue(),payType);
                break;
        }
    }

    private void setChecked(RadioButton radioButton) {
        // Flips the current state, so a second tap on the same row unchecks it.
        if (radioButton.isChecked()) {
            radioButton.setChecked(false);
        } else {
            radioButton.setChecked(true);
        }
    }

    @OnCheckedChanged({R.id.rb_wx_pay, R.id.rb_zfb_pay})
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Checking one option clears the other; unchecking does nothing, so both options can be
        // off but never both on.
        switch (view.getId()) {
            case R.id.rb_wx_pay:
                if (isChecked)
                    rb_zfb_pay.setChecked(false);
                break;
            case R.id.rb_zfb_pay:
                if (isChecked)
                    rb_wx_pay.setChecked(false);
                break;
        }
    }

    @Override
    public void openWeiXin(WXPayReq req) {
        // Copies each field of the order from the server into the WeChat SDK request, one for one,
        // before it is sent.
        PayReq request = new PayReq();
        request.appId = req.getAppid();
        request.nonceStr= req.getNoncestr();
        request.packageValue = req.getPackageValue();
        request.partnerId =req.getPartnerid();
        request.sign = req.getSign();
        request.prepayId = req.getPrepayid();
        request.timeStamp = req.getTimestamp();
        // Uses the application's static WeChat API object, which must already be created when a
        // payment starts.
        EldaTiaApplication.WXApi.sendReq(request);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter and from the checks above are shown as toasts.
        ArmsUtils.makeText(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        // Lets the presenter side reach this activity as an Activity.
        return this;
    }
}
