/*
 * A settings screen whose three rows either hand work to the presenter or open another screen. The
 * presenter answers an upgrade check by calling showUpgradePop, and a finished logout by calling
 * logout, which clears the stored user and restarts at the entry screen. The pop-up and the
 * upgrade manager are kept in fields so that onDestroy can dismiss and release them.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;
import com.eldatia.teacher.di.component.DaggerSettingComponent;
import com.eldatia.teacher.di.module.SettingModule;
import com.eldatia.teacher.mvp.contract.SettingContract;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.presenter.SettingPresenter;
import com.eldatia.teacher.utils.AppUpgradeManager;
import com.eldatia.teacher.utils.CommonUtils;

/**
 * 设置: check for a new version, about, log out.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View, IActivityToolBar {

    /**
     * Kept so the close button, the upgrade button and onDestroy all dismiss the same pop-up.
     */
    private CustomPopupWindow upgradePop;

    /**
     * Created only when the user taps upgrade and null until then, which onDestroy checks.
     */
    private AppUpgradeManager appUpgradeManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_check_upgrade, R.id.rl_about, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_check_upgrade:
                // The presenter does the check over the network; a result comes back through
                // showUpgradePop.
                mPresenter.requestAppUpgrade();
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutEldatiaAcitivity.class));
                break;
            case R.id.btn_logout:
                mPresenter.logout();
                break;
        }
    }

    /**
     * The server has ended the session: the saved user is forgotten and the app starts again at
     * the entry screen, with every open screen closed.
     */
    @Override
    public void logout() {
        // Both stored preference groups are cleared, and the in-memory copy is removed from the
        // app component's extras. Nothing of the old user is left for the next login.
        CommonUtils.clearShare(this, "userinfo");
        CommonUtils.clearShare(this, "orderState");
        ArmsUtils.obtainAppComponentFromContext(this).extras().remove("userinfo");
        startActivity(new Intent(this, LoginOrRegisterActivity.class));
        ArmsUtils.exitApp();
    }

    /**
     * The same pop-up as on the main screen; a forced upgrade ("1") has no close button.
     */
    @Override
    public void showUpgradePop(AppUpgrade upgrade) {
        upgradePop = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.pop_upgrade))
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(this, R.color.pop_bg))
                .customListener(view -> {
                    // isForce is compared as a string, so any other value, including null, keeps
                    // the close button working.
                    if ("1".equals(upgrade.getIsForce())) {
                        view.findViewById(R.id.rl_upgrade_close).setVisibility(View.INVISIBLE);
                    } else {
                        view.findViewById(R.id.rl_upgrade_close).setOnClickListener(v -> upgradePop.dismiss());
                    }
                    view.findViewById(R.id.btn_upgrade).setOnClickListener(v -> {
                        // A new manager is made on each tap and kept in the field, so onDestroy
                        // releases only the latest one.
                        appUpgradeManager = new AppUpgradeManager(this, upgrade);
                        appUpgradeManager.doUpdate();
                        upgradePop.dismiss();
                    });
                    ((TextView) view.findViewById(R.id.tv_version_code)).setText("发现新版本（v" + upgrade.getVersionName() + "）");
                    ((TextView) view.findViewById(R.id.tv_upgrade_content)).setText(upgrade.getRemark());
                })
                .build();
        upgradePop.show();
    }

    @Override
    protected void onDestroy() {
        // The pop-up is dismissed before super.onDestroy, so it does not outlive its window.
        // unInit runs only if an upgrade was started from this screen.
        if (upgradePop != null)
            upgradePop.dismiss();
        if (appUpgradeManager != null)
            appUpgradeManager.unInit();
        super.onDestroy();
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
        return "设置";
    }

    @Override
    public int getToolbarTitleColor() {
        return R.color.title;
    }
}
