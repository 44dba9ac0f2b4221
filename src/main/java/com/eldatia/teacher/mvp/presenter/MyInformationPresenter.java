/*
 * Handles profile edits. uploadAvatar sends an image file through ObsFileManager on the io
 * scheduler and, on success, passes the new image location to requestCommit, which saves the
 * profile through the model. A committed profile is stored in shared preferences and in the app
 * component's extras under "userinfo", then posted on EventBus with the tag "myinfo_update" so
 * other screens can refresh. Failures from both steps go to the injected RxErrorHandler.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.MyInformationContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.UploadResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.utils.ObsFileManager;
import com.eldatia.teacher.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MyInformationPresenter extends BasePresenter<MyInformationContract.Model, MyInformationContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public MyInformationPresenter(MyInformationContract.Model model, MyInformationContract.View rootView) {
        super(model, rootView);
    }

    public void uploadAvatar(String filePath) {

        // The blocking upload runs inside the Observable body, so subscribeOn(Schedulers.io())
        // keeps it off the main thread; the body emits exactly one value.
        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResponse> emitter) {
                UploadResponse upload = new ObsFileManager(mRootView.getActivity()).uploadFile(filePath
                        , "userinfo"
                        , "userinfo/head/");
                emitter.onNext(upload);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UploadResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(UploadResponse response) {
                        if (response != null) {
                            // Success means a status string equal to "200", not a number. On
                            // success the response message carries the uploaded image location,
                            // which is both shown and saved as the head image.
                            if ("200".equals(response.getStatus())) {
                                mRootView.showAvatar(response.getMsg());
                                UserInfo userInfo = new UserInfo();
                                userInfo.setHeadImagePage(response.getMsg());
                                // The "avatar" argument tells requestCommit to show the avatar and
                                // a success notice after the save.
                                requestCommit(userInfo,"avatar");

                            } else {
                                mRootView.showMessage("头像修改失败，请稍后重试！");
                            }

                        } else {
                            mRootView.showMessage("修改失败，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * A null userInfo does nothing. model only changes the feedback: with "avatar" the view shows
     * the saved image and a notice, and any other value updates the stores and the event bus
     * without a message.
     */
    public void requestCommit(UserInfo userInfo,String model) {
        if (userInfo != null) {
            // Subscription travels upstream, so the later subscribeOn(mainThread) takes effect
            // first and showLoading runs on the main thread; subscribeOn(io) then moves the commit
            // call itself onto the io scheduler. doFinally hides the loading indicator after
            // success, error or disposal.
            mModel.commit(userInfo).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mRxErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<UserInfo> response) {
                            if (response != null) {
                                if (response.getSuccess()) {
                                    //更新全局
                                    CommonUtils.setShareForEntry(mRootView.getActivity()
                                            , "userinfo"
                                            , response.getData());
                                    ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).extras().put("userinfo", response.getData());
                                    // Posted after both stores are updated, so listeners that read
                                    // "userinfo" from either store see the new data.
                                    EventBus.getDefault().post(response.getData(), "myinfo_update");
                                    if ("avatar".equals(model)) {
                                        // Uses the head image from the userInfo passed in, not
                                        // from the response data.
                                        mRootView.showAvatar(userInfo.getHeadImagePage());
                                        mRootView.showMessage("头像修改成功！");
                                    }
                                }else {
                                    mRootView.showMessage(response.getMsg());
                                }

                            } else {
                                mRootView.showMessage("登录失败，请检查网络后重试！");
                            }
                        }
                    });
        }
    }
}
