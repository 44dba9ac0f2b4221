package com.eldatia.teacher.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;

/**
 * 选择身份: a working teacher or a university student; opens the profile wizard for that identity
 * and stays behind it, so leaving the wizard comes back to the choice.
 */
public class SelectIdentityActivity extends BaseActivity implements IActivityToolBar {

    /**
     * Nothing is injected, because this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_identity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_teacher, R.id.rl_student})
    public void onClick(View view) {
        // CompleteInfoActivity reads "identity": "teacher" or "student".
        String identity = view.getId() == R.id.rl_teacher ? "teacher" : "student";
        // There is no finish(), so this screen stays under the wizard and backing out returns to
        // the choice.
        startActivity(new Intent(this, CompleteInfoActivity.class).putExtra("identity", identity));
    }

    @Override
    public boolean getToolbarBackVisible() {
        return false;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        return "选择身份";
    }

    @Override
    public int getToolbarTitleColor() {
        return R.color.title;
    }
}
