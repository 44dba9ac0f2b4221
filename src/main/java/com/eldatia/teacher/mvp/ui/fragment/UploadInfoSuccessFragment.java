/*
 * Shows a static success screen; it only inflates its layout and takes no injection, data or user
 * input.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.eldatia.teacher.R;

public class UploadInfoSuccessFragment extends BaseFragment {


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload_info_success, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Any data passed in is ignored, whereas the upload fragments publish when they receive a
     * Message.
     */
    @Override
    public void setData(@Nullable Object data) {

    }
}
