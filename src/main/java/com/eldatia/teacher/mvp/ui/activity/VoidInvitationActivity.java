/*
 * Shows an invitation screen whose answer button opens ConnectingAvtivity; the activity sets up no
 * dependency component.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;

public class VoidInvitationActivity extends BaseActivity {

    @BindView(R.id.iv_phone_answer)
    ImageView iv_phone_answer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_void_invitation;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each tap starts a new ConnectingAvtivity, and this screen stays on the back stack
        // because it is not finished.
        iv_phone_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArmsUtils.startActivity(new Intent(VoidInvitationActivity.this, ConnectingAvtivity.class));
            }
        });
    }
}
