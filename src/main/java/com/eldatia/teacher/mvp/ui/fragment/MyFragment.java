/*
 * Shows the current user's name and round avatar, and sends taps on four views to other screens.
 * Dagger setup in setupFragmentComponent supplies the presenter. initData then takes the image
 * loader and the UserInfo from CommonUtils and passes that UserInfo to refreshUserInfo, which also
 * receives UserInfo events tagged myinfo_update. The last UserInfo shown is kept so the details
 * button can pass it on. The other view-contract callbacks do nothing on this page.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.di.component.DaggerCompleteInfoComponent;
import com.eldatia.teacher.di.module.CompleteInfoModule;
import com.eldatia.teacher.mvp.contract.CompleteInfoContract;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.CompleteInfoPresenter;
import com.eldatia.teacher.mvp.ui.activity.MyAccountActivity;
import com.eldatia.teacher.mvp.ui.activity.MyInformationActivity;
import com.eldatia.teacher.mvp.ui.activity.OrderListActivity;
import com.eldatia.teacher.mvp.ui.activity.SettingActivity;
import com.eldatia.teacher.utils.CommonUtils;

import org.simple.eventbus.Subscriber;

public class MyFragment extends BaseFragment<CompleteInfoPresenter> implements CompleteInfoContract.View {
    @BindView(R.id.iv_student_avatar)
    ImageView iv_student_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.btn_about_me)
    Button btn_about_me;

    /**
     * Assigned in initData just before the first refreshUserInfo call. refreshUserInfo uses it
     * without a check, so it must be set before any update arrives.
     */
    ImageLoader mImageLoader;

    /**
     * Replaced on every refreshUserInfo call. onClick reads it to decide whether the details
     * screen may open.
     */
    private UserInfo userInfo;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module that holds this fragment
        // as the contract view. inject(this) then fills the presenter field inherited from
        // BaseFragment.
        DaggerCompleteInfoComponent
                .builder()
                .appComponent(appComponent)
                .completeInfoModule(new CompleteInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching it here as well would give the view two parents.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loader comes from the app component reached through the host activity, so this needs
        // the fragment to be attached.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader();
        userInfo = CommonUtils.getUserInfo(getActivity());
        refreshUserInfo(userInfo);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @OnClick({R.id.rl_account, R.id.rl_order, R.id.btn_about_me, R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                ArmsUtils.startActivity(new Intent(getActivity(), MyAccountActivity.class));
                break;
            case R.id.rl_order:
                ArmsUtils.startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.btn_about_me:
                // With no UserInfo yet the tap is ignored. Otherwise the shown UserInfo goes to
                // MyInformationActivity as the extra named userInfo.
                if (userInfo != null)
                    ArmsUtils.startActivity(new Intent(getActivity(), MyInformationActivity.class).putExtra("userInfo", userInfo));
                break;
            case R.id.rl_setting:
                ArmsUtils.startActivity(new Intent(getActivity(),SettingActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscriber(tag = "myinfo_update")
    public void refreshUserInfo(UserInfo userInfo) {
        // Storing the incoming object first means a later tap on the details button sends this
        // newest version.
        this.userInfo = userInfo;
        tv_name.setText(userInfo.getName());
        // Loads the head image into the avatar view as a circle with a cross-fade. The same
        // default avatar, chosen from the sex value, is set as both the error and the fallback
        // picture.
        mImageLoader.loadImage(getActivity(), ImageConfigImpl
                .builder()
                .url(userInfo.getHeadImagePage())
                .errorPic(CommonUtils.getDefaultAvatar(userInfo.getSexValue(),"","\u8001\u5e08"))
                .fallback(CommonUtils.getDefaultAvatar(userInfo.getSexValue(),"","\u8001\u5e08"))
                .imageView(iv_student_avatar)
                .isCrossFade(true)
                .isCircle(true)
                .build());
    }

    /**
     * These remaining contract methods are empty, so presenter calls to them change nothing on
     * this page.
     */
    @Override
    public void refreshView(UserInfo userInfo) {

    }

    @Override
    public void countDownFinish() {

    }

    @Override
    public void countDownStart(int sec) {

    }

    @Override
    public void doNext() {

    }

    @Override
    public void showAvatar(String avatarUrl) {

    }
}
