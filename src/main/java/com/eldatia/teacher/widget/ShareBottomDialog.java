/*
 * Bottom sheet that shares the app logo to one of four social platforms through the Umeng
 * ShareAction API. A tap on a row shows a loading dialog and starts the share with the shared
 * umShareListener. Every result, error or cancel callback closes the sheet and the loading dialog;
 * only success shows a toast and posts an EventBus event.
 */
package com.eldatia.teacher.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.eldatia.teacher.R;
import com.eldatia.teacher.utils.CommonUtils;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * desc : 分享弹窗
 */

public class ShareBottomDialog extends BaseBottomDialog {
    private UMImage image;
    /**
     * Created on the first showLoading and reused after that, so hideLoading has nothing to
     * dismiss before the first share tap.
     */
    private Dialog progressDoalog;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_bottom, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built in initData, so it must run before any row can be clicked; the same image also
        // serves as its own thumbnail.
        image = new UMImage(getActivity(), R.mipmap.eldatia_logo);
        image.setThumb(image);
    }

    /**
     * The four cases differ only in SHARE_MEDIA; each one shows loading before the share starts.
     */
    @OnClick({R.id.rl_wechat, R.id.rl_wechat_friends, R.id.rl_qq, R.id.rl_qqzone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat: {//微信好友
                showLoading();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).share();
                break;
            }
            case R.id.rl_wechat_friends: {//微信朋友圈
                showLoading();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
                break;
            }
            case R.id.rl_qq: {//QQ好友
                showLoading();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(umShareListener).share();
                break;
            }
            case R.id.rl_qqzone: {//QQ空间
                showLoading();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).setCallback(umShareListener).share();
                break;
            }
        }
    }

    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    public void showLoading() {
        // The first call builds the dialog through CommonUtils; later calls show the cached
        // instance again.
        if (progressDoalog == null)
            progressDoalog = CommonUtils.showProcessDialog(getActivity());
        else
            progressDoalog.show();
    }

    public void hideLoading() {
        if (progressDoalog != null)
            progressDoalog.dismiss();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Timber.e("Share-onResult");
            // The sheet is dismissed before the loading dialog is hidden, in this callback and in
            // onError and onCancel.
            getDialog().dismiss();
            hideLoading();
            showMessage("分享成功");
            // Posts true under the tag "10005" so subscribers to that tag learn a share succeeded.
            EventBus.getDefault().post(true, "10005");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Timber.e("Share-onError = " + throwable.toString());
            // Only the QQ platform gets the QQ message; any other platform, QZONE included, gets
            // the second message.
            if (SHARE_MEDIA.QQ.getName().equals(share_media.getName())) {
                showMessage("暂时没有安装QQ，请安装后分享");
            } else {
                showMessage("暂时没有安装微信，请安装后分享");
            }
            getDialog().dismiss();
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Timber.e("Share-onCancel");
            getDialog().dismiss();
            hideLoading();
        }
    };
}
