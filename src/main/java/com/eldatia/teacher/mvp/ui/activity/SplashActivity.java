/*
 * Launch screen: reads the stored user under the key "userinfo" and, if one is found, puts it in
 * the app component's extras; after two seconds it asks for storage and phone-state permissions.
 * If either is refused, it shows a dialog whose two buttons both close the screen, one after
 * opening permission settings. If both are granted, it opens the next screen based on the stored
 * user's status and closes itself.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.utils.IntentUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the delayed permission request so onDestroy can remove it.
     */
    private final Handler mHandler = new Handler();
    /**
     * Subscription to the permission results, disposed in onDestroy.
     */
    private Disposable mDisposable;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UserInfo userInfo = CommonUtils.getEntryForShare(this, "userinfo", UserInfo.class);

        if (userInfo != null) {
            //保存userinfo
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(SplashActivity.this);
            // Shares the user through the app component under the same key it was read with.
            appComponent.extras().put("userinfo", userInfo);
        }

        mHandler.postDelayed(() -> {
            //权限申请--授权
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEach emits one result per permission; buffer(2) gathers both into one list,
            // so the subscriber runs once with both answers.
            mDisposable = rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                    .buffer(2)
                    .subscribe(permissions -> {
                        for(Permission permission : permissions) {
                            // One refusal is enough to stop navigation.
                            if (!permission.granted) {
                                //只要有一个没有授权，就报警
                                new AlertDialog.Builder(this)
                                        .setMessage("慧课需要\"读取手机权限\"和\"存储权限\"才可正常使用，请点击\"权限设置\"到权限中心开启权限")
                                        .setNegativeButton(
                                                "取消", (dialog, which) -> {
                                                    dialog.dismiss();
                                                    finish();
                                                })
                                        .setPositiveButton("权限设置", (dialog, which) -> {
                                            //处理权限申请
                                            IntentUtils.settingPermission(this);
                                            dialog.dismiss();
                                            finish();
                                        })
                                        .show();
                                // Leaves the subscriber without opening any screen; the dialog
                                // decides what happens next.
                                return;
                            }
                        }

                        if(userInfo != null){
                            // A status of "0" opens identity selection; any other status, null
                            // included, opens the main tabs.
                            if ("0".equals(userInfo.getStatus())) {
                                ArmsUtils.startActivity(new Intent(this, SelectIdentityActivity.class));
                            }else{
                                ArmsUtils.startActivity(new Intent(this, MainTabActivity.class));
                            }
                        }else{
                            // With no stored user, the login-or-register screen opens.
                            ArmsUtils.startActivity(new Intent(this, LoginOrRegisterActivity.class));
                        }
                        // Closes the splash so back does not return to it.
                        finish();
                    });

        }, 2000);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    /**
     * The empty override skips the superclass, so no instance state is saved for this screen.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so the request cannot fire after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
