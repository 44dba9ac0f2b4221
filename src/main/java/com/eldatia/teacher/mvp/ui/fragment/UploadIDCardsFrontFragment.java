package com.eldatia.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.simple.eventbus.EventBus;

/**
 * Fragment for the front (portrait) side of an ID card: the reverse side's fragment, with its
 * layout, bindings, photo and upload, labelled 人像页 and reporting the uploaded URL under tag "3".
 */
public class UploadIDCardsFrontFragment extends UploadIDCardsReverseFragment {

    /**
     * The parent's initData is not called here, so only the camera label is set for the front
     * side.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_camera_text.setText("人像页");
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a Message with what == 1 triggers a report; any other data is ignored.
        if (null != data&&data instanceof Message&&((Message) data).what==1){
            // An empty string is posted rather than null when there is no upload, so the "3"
            // subscriber always gets a String.
            EventBus.getDefault().post(TextUtils.isEmpty(ImageUrl) ? "" : ImageUrl, "3");
        }
    }
}
