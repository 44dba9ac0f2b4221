package com.eldatia.teacher.mvp.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldatia.teacher.R;
import com.eldatia.teacher.widget.ListChoiceDialog;

import org.simple.eventbus.EventBus;

/**
 * 上传学历认证: the highest education, the school and a photo of the diploma. It is the teacher
 * certification fragment with its own layout and fields, and keeps that fragment's photo, upload
 * and delete. On the last step's submit it posts them under tag "6"; students (setData what 0)
 * show their student ID card instead of a diploma.
 */
public class UploadAcademicCertificateFragment extends UploadTeacherCertificationFragment {
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.et_school)
    EditText et_school;

    /**
     * Loaded in initData. The education dialog shows it, and "which" indexes it.
     */
    String[] ARRAY_EDUCATION_NAME;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_academic_certificate, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARRAY_EDUCATION_NAME = getResources().getStringArray(R.array.education_name);
        // This is the default label, and setData with what 0 replaces it for students.
        tv_camera_text.setText("学历证书");
    }

    @Override
    public void setData(@Nullable Object data) {
        // Non-Message data and any "what" other than 0 or 1 are ignored.
        if (null != data && data instanceof Message) {
            switch (((Message) data).what) {
                case 0://学生
                    tv_camera_text.setText("学生证");
                    break;
                case 1://提交
                    // userInfo and ImageUrl are the parent fragment's fields. The education value
                    // is whatever the dialog last stored, or what userInfo already held.
                    userInfo.setSchoolName(et_school.getText().toString());
                    userInfo.setOtherCertificationsPage(ImageUrl);
                    // Posted under tag "6", so only subscribers on that tag receive this step's
                    // data.
                    EventBus.getDefault().post(userInfo, "6");
                    break;
            }
        }
    }

    @OnClick({R.id.ll_education, R.id.iv_camera_icon, R.id.iv_delete_photo})
    @Override
    public void onClick(View view) {
        // The camera and delete taps go to the parent's handler, which owns the photo upload and
        // removal.
        if (view.getId() != R.id.ll_education) {
            super.onClick(view);
            return;
        }
        new ListChoiceDialog.Builder(getActivity()).setItems(ARRAY_EDUCATION_NAME, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "which" comes from the same array the dialog was built with, so it is in range.
                // The shown text and the stored value are the same string.
                tv_education.setText(ARRAY_EDUCATION_NAME[which]);
                userInfo.setEducationValue(ARRAY_EDUCATION_NAME[which]);
                dialog.dismiss();
            }
        }).create().show();
    }
}
