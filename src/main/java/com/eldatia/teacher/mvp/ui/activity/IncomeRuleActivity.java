/*
 * Shows one stored text string under a toolbar that has a back button and a white background.
 * initData reads the value stored under "config" / "incomeRule" through
 * CommonUtils.getStringForShare and puts it into tv_income_rule.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;
import com.eldatia.teacher.utils.CommonUtils;

/**
 * 收益规则: shows the teacher income rule that MainTabPresenter stored from common/conf/global.
 */
public class IncomeRuleActivity extends BaseActivity implements IActivityToolBar {

    /**
     * Left empty, so nothing is injected and the screen works without a presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_income_rule;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Looked up by id rather than bound, as it is the only view the screen touches.
        TextView tv_income_rule = findViewById(R.id.tv_income_rule);
        tv_income_rule.setText(CommonUtils.getStringForShare(this, "config", "incomeRule"));
    }

    @Override
    public boolean getToolbarBackVisible() {
        return true;
    }

    @Override
    public int getToolbarBackgroudColor() {
        // Returns a color resource id, not a resolved color value; the same applies to the title
        // color below.
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        return "收益规则";
    }

    @Override
    public int getToolbarTitleColor() {
        return R.color.title;
    }
}
