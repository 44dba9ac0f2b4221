/*
 * Entry screen with two rows, one for login and one for registration. No Dagger component is set
 * up, and initView only returns the layout id. onClick picks the next screen by the clicked view's
 * id and starts LoginActitity or RegisterActivity through ArmsUtils.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;

public class LoginOrRegisterActivity extends BaseActivity {
    @BindView(R.id.rl_register)
    RelativeLayout rl_register;
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    /**
     * Left empty because this screen injects nothing; BaseActivity is used without a presenter
     * type.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_or_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_login,R.id.rl_register})
    public void onClick(View view){
        // Only the two bound row ids reach this switch, so it needs no default branch.
        switch (view.getId()){
            case R.id.rl_login://登录
                ArmsUtils.startActivity(new Intent(this, LoginActitity.class));
                break;
            case R.id.rl_register://注册
                ArmsUtils.startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }
}
