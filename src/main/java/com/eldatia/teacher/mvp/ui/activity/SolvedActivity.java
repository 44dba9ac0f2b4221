/*
 * Shows an eight-second countdown, updates a label once per second, and opens
 * VoidInvitationActivity when the countdown ends; the timer is cancelled when the activity is
 * destroyed.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;

public class SolvedActivity extends BaseActivity {
  @BindView(R.id.tv_count_down) TextView tv_count_down;
  private CountDownTimer countDownTimer;

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // 8000 ms in total, with a tick every 1000 ms.
    countDownTimer = new CountDownTimer(8000, 1000) {

      @Override public void onTick(long millisUntilFinished) {
        if (tv_count_down != null) {
          // Integer division rounds down, so a tick at 7,999 ms left shows "7".
          tv_count_down.setText(String.valueOf(millisUntilFinished / 1000));
        }
      }

      @Override public void onFinish() {
        // This activity stays open underneath; it is not finished here.
        ArmsUtils.startActivity(new Intent(SolvedActivity.this, VoidInvitationActivity.class));
      }
    };
    countDownTimer.start();
  }

  @Override protected void onDestroy() {
    if (countDownTimer != null) {
      // Cancelling keeps onFinish from opening the next screen after this one is gone.
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_solved;
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }
}
