/*
 * Search entry screen for short videos. It focuses the username field and opens the soft keyboard.
 * On the keyboard's search action or the search button, it opens ShortVideoSearchFinishActivity
 * with the trimmed text as "keyword" and closes itself. Blank or whitespace-only input shows a
 * hint toast instead. Nothing is injected, and the keyboard is hidden whenever the screen stops.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;

public class ShortVideoSearchActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black_16));
        etInput.setHint("请到输入用户名");
        // Focus and the soft keyboard are requested in a runnable posted 100 ms later, not
        // directly during initData.
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                etInput.requestFocus();
                DeviceUtils.showSoftKeyboard(ShortVideoSearchActivity.this, etInput);
            }
        }, 100);

        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // For example, "  tom " searches "tom", while "   " trims to empty, shows the
                // toast and returns true to consume the action.
                if (TextUtils.isEmpty(etInput.getText()) || TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ArmsUtils.makeText(ShortVideoSearchActivity.this, "请到输入用户名");
                    return true;
                } else {
                    // Valid input hides the keyboard, passes the trimmed keyword and finishes this
                    // screen, so pressing back from the results skips it.
                    DeviceUtils.hideSoftKeyboard(ShortVideoSearchActivity.this, etInput);
                    ArmsUtils.startActivity(new Intent(this, ShortVideoSearchFinishActivity.class)
                            .putExtra("keyword", etInput.getText().toString().trim()));
                    finish();
                    return false;
                }
            }
            return false;
        });
    }

    @OnClick({R.id.tv_search,R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Same blank check as the keyboard path; this path does not hide the keyboard
                // itself.
                if (TextUtils.isEmpty(etInput.getText()) || TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ArmsUtils.makeText(ShortVideoSearchActivity.this, "请到输入用户名");
                } else {
                    ArmsUtils.startActivity(new Intent(this, ShortVideoSearchFinishActivity.class)
                            .putExtra("keyword", etInput.getText().toString().trim()));
                    finish();
                }
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard each time the screen stops, including after a search has finished it.
        DeviceUtils.hideSoftKeyboard(this, etInput);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_short_video_search;
    }
}
