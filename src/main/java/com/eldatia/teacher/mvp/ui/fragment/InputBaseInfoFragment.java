/*
 * Collects basic profile input (name, sex, a three-level birthplace, an introduction and an avatar
 * image) into the single userInfo field, which click handlers and upload callbacks fill in as the
 * user acts. initData loads the region lists off the main thread for the birthplace picker. The
 * avatar flow runs from a choice dialog to a camera or gallery screen, back through
 * onActivityResult, then into uploadImage, which stores the server's returned msg. The verify-code
 * button asks the presenter to count down, and the presenter then drives countDownStart and
 * countDownFinish. setData validates through getCommitInfo and, when that passes, posts the
 * UserInfo on EventBus under tag "0".
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerCompleteInfoComponent;
import com.eldatia.teacher.di.module.CompleteInfoModule;
import com.eldatia.teacher.mvp.contract.CompleteInfoContract;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.ProvinceSource;
import com.eldatia.teacher.mvp.model.entry.UploadResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.CompleteInfoPresenter;
import com.eldatia.teacher.utils.ObsFileManager;
import com.eldatia.teacher.utils.ImageUtils;
import com.eldatia.teacher.utils.IntentUtils;
import com.eldatia.teacher.utils.ProvinceJsonManager;
import com.eldatia.teacher.widget.ListChoiceDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Also serves as the View side of CompleteInfoContract; several contract callbacks are empty, and
 * only messaging, the countdown and setData do work here.
 */
public class InputBaseInfoFragment extends BaseFragment<CompleteInfoPresenter> implements CompleteInfoContract.View  {

    @BindView(R.id.iv_add_avatar)
    ImageView iv_add_avatar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_verifycode)
    EditText et_verifycode;
    @BindView(R.id.btn_get_verifycode)
    Button btn_get_verifycode;

    @BindView(R.id.ll_birth_place)
    LinearLayout ll_birth_place;
    @BindView(R.id.tv_birth_place)
    TextView tv_birth_place;

    @BindView(R.id.et_intro)
    EditText et_intro;
    @BindView(R.id.tv_counter)
    TextView tv_counter;
    @BindView(R.id.tv_counter_suffix)
    TextView tv_counter_suffix;

    /**
     * Error handler for the province-loading subscriber in initData; it is set by the inject call
     * in setupFragmentComponent and stays null until that runs.
     */
    @Inject
    RxErrorHandler mRrrorHandler;

    /**
     * Labels for the sex dialog; the chosen label itself, not its index, is stored in userInfo,
     * and getCommitInfo treats an empty value as not chosen.
     */
    final String[] sexes = new String[]{"男", "女"};
    /**
     * 生源地
     */
    private ArrayList<String> options1Items = new ArrayList<>();//省
    /**
     * The value lists run parallel to the name lists: the same indices select a display name and
     * its code, so options1Items.get(i) and options1ItemsValue.get(i) describe one province.
     * initData replaces all six lists together.
     */
    private ArrayList<String> options1ItemsValue = new ArrayList<>();//省  value
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    private ArrayList<ArrayList<String>> options2ItemsValue = new ArrayList<>();//市 value
    /**
     * Three nesting levels: options3Items.get(p).get(c) holds the counties of city c in province
     * p, which is the nested shape handed to setPicker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//县
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue = new ArrayList<>();//县 value

    /**
     * One record filled over the screen's lifetime: sex and region codes by the pickers, the head
     * image by a successful upload, and name and intro only when getCommitInfo runs. Every call
     * returns this same instance.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * Camera output path chosen before the camera is launched; it is written into the saved state
     * so the result can still be uploaded if the fragment is recreated meanwhile.
     */
    private String outPutPath;

    /**
     * Holds the upload subscriptions so onDestroyView can drop them before the avatar view is
     * unbound.
     */
    private final CompositeDisposable mUploadDisposables = new CompositeDisposable();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the view to CompleteInfoModule, then injects mPresenter and
        // mRrrorHandler.
        DaggerCompleteInfoComponent
                .builder()
                .appComponent(appComponent)
                .completeInfoModule(new CompleteInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the caller attaches the returned view.
        return layoutInflater.inflate(R.layout.fragment_base_info, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The province data is read on the io scheduler. Until onNext runs, the lists stay empty
        // and the picker shows no rows.
        Observable.create(new ObservableOnSubscribe<ProvinceSource>() {
            @Override
            public void subscribe(ObservableEmitter<ProvinceSource> e) {
                // Emits one value and never calls onComplete; an exception thrown while reading is
                // routed to the error-handling subscriber instead.
                e.onNext(new ProvinceJsonManager(getActivity()).getProvinceSource());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ProvinceSource>(mRrrorHandler) {
                    @Override
                    public void onNext(ProvinceSource provinceSource) {
                        // Swaps the field references for the loaded lists, so any picker opened
                        // after this point reads the new data.
                        options1Items = provinceSource.getOptions1Items();
                        options1ItemsValue = provinceSource.getOptions1ItemsValue();
                        options2Items = provinceSource.getOptions2Items();
                        options2ItemsValue = provinceSource.getOptions2ItemsValue();
                        options3Items = provinceSource.getOptions3Items();
                        options3ItemsValue = provinceSource.getOptions3ItemsValue();
                    }
                });

        et_intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw character count: 14 characters stay hint-coloured and
                // 15 or more turn red. tv_counter_suffix is not touched here.
                int length = s.length();
                tv_counter.setText(String.valueOf(length));
                if (length >= 15){
                    tv_counter.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tv_counter.setTextColor(getResources().getColor(R.color.text_hint));
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // getCommitInfo reports each validation failure through this method.
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void setData(@Nullable Object data) {
        // When validation passes, getCommitInfo runs twice, once as the check and once for the
        // posted value; both calls return the same userInfo instance. On failure only the
        // validation message appears and nothing is posted.
        if (getCommitInfo()!=null){
            EventBus.getDefault().post(getCommitInfo(), "0");
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * One handler for the four bound click targets, dispatched by view id.
     */
    @OnClick({R.id.btn_get_verifycode, R.id.iv_add_avatar, R.id.ll_birth_place, R.id.ll_sex})
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_get_verifycode:
                // The presenter runs the countdown and reports back through countDownStart and
                // countDownFinish, which disable and then re-enable this button.
                mPresenter.startCountDown();
                break;
            case R.id.iv_add_avatar:

                String[] choiceStringArray = new String[] { "拍照", "从相册选择"};

                new ListChoiceDialog.Builder(getActivity())
                        .setItems(choiceStringArray, (dialog1, which) -> {
                            dialog1.dismiss();
                            switch (which) {
                                case 0:
                                    // The path is stored before launching so onActivityResult can
                                    // upload that same file.
                                    outPutPath = ImageUtils.getTempPath();
                                    IntentUtils.createCameraIntent(getActivity(), this, outPutPath);
                                    break;
                                case 1:
                                    // The picked item comes back in onActivityResult as a
                                    // serializable "pic" extra.
                                    IntentUtils.openSelectPics(getActivity(), this, 1, true);
                                    break;
                                default:
                                    break;
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.ll_birth_place:
                // The keyboard is hidden first so it does not cover the picker.
                DeviceUtils.hideSoftKeyboard(getActivity(), ll_birth_place);
                // Guards against the province source handing back null lists.
                if (options1Items != null && options2Items != null && options3Items != null){

                    OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Joins the three names at the chosen indices with slashes; for
                            // example, indices 0, 1, 2 give province 0, city 1 of that province
                            // and county 2 of that city. The codes at the same indices go into
                            // userInfo.
                            String tx = options1Items.get(options1)
                                    + "/" + options2Items.get(options1).get(options2)
                                    + "/" + options3Items.get(options1).get(options2).get(options3);
                            tv_birth_place.setText(tx);
                            userInfo.setProvinceCode(options1ItemsValue.get(options1));
                            userInfo.setCityCode(options2ItemsValue.get(options1).get(options2));
                            userInfo.setAreaCode(options3ItemsValue.get(options1).get(options2).get(options3));
                            // Remembered so the next opening starts on the last choice; all three
                            // stay 0 until a selection is made.
                            curOptions1 = options1;
                            curOptions2 = options2;
                            curOptions3 = options3;
                        }
                    }).setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content)).build();

                    // A new picker is built on each click, so it always reads the current lists.
                    pvNoLinkOptions.setPicker(options1Items, options2Items, options3Items);
                    pvNoLinkOptions.setSelectOptions(curOptions1, curOptions2, curOptions3);
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.ll_sex:
                new ListChoiceDialog.Builder(getActivity())
                        .setItems(sexes, (dialog, which) -> {
                            // which indexes sexes directly, because the dialog lists exactly those
                            // two entries.
                            tv_sex.setText(sexes[which]);
                            userInfo.setSex(sexes[which]);
                            dialog.dismiss();
                        })
                        .create()
                        .show();
                break;
        }
    }

    /**
     * Last picked wheel indices, shared across clicks; they are not saved in the instance state,
     * so recreation resets them to 0.
     */
    int curOptions1 = 0;
    int curOptions2 = 0;
    int curOptions3 = 0;

    /**
     * Uploads on the io thread and handles the result on the main thread. Only a "200" status
     * shows the local file in the avatar and stores the returned msg as the head image value.
     * Errors reach onError, which shows the failure message.
     */
    public void uploadImage(String filePath){
        Observable
                .create(new ObservableOnSubscribe<UploadResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<UploadResponse> e){
                        // The upload runs synchronously inside subscribe; its response is emitted
                        // once and onComplete is never signalled.
                        e.onNext(new ObsFileManager(getActivity())
                                .uploadFile(filePath, "userinfo", "userinfo/identity/"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadResponse>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroyView cancel delivery, so a late
                        // result is not handed to unbound views.
                        mUploadDisposables.add(d);
                    }

                    @Override
                    public void onNext(UploadResponse o) {
                        if ("200".equals(o.getStatus())){
                            // Loads the local file rather than a remote address, so the avatar
                            // appears without a second download.
                            GlideArms.with(getActivity()).load(filePath).circleCrop().into(iv_add_avatar);
                            userInfo.setHeadImagePage(o.getMsg());
                            ArmsUtils.makeText(getContext(), "图片上传成功");

                        } else {
                            ArmsUtils.makeText(getContext(), "图片上传失败");
                        }
                        Timber.i("accept = " + o.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ArmsUtils.makeText(getContext(), "图片上传失败");
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // clear disposes the current uploads but leaves the container usable, so a later view of
        // this fragment can start new ones.
        mUploadDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two codes below are handled here; every result still passes through the super
        // call first.
        switch (requestCode){
            case 1888:
                // Uploads from the stored outPutPath; the returned intent is not read.
                if (resultCode == Activity.RESULT_OK) {
                    uploadImage(outPutPath);
                }
                break;
            case 1889:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The returned ImageItem must carry a non-empty path before anything is
                    // uploaded.
                    ImageItem item = (ImageItem) data.getSerializableExtra("pic");
                    if (item != null && !TextUtils.isEmpty(item.getPath())) {
                        uploadImage(item.getPath());
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path written by onSaveInstanceState.
        if (savedInstanceState != null) {
            outPutPath = savedInstanceState.getString("outPutPath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("outPutPath", outPutPath);
    }

    public UserInfo getCommitInfo(){

        // Checks run in the order name, sex, region and stop at the first failure, showing a
        // message and returning null. The name is written before the later checks, so a failed
        // call can still leave it updated.
        if (TextUtils.isEmpty(et_name.getText())){
            showMessage("姓名不能为空");
            return null;
        }
        userInfo.setName(et_name.getText().toString());

        if (TextUtils.isEmpty(userInfo.getSex())){
            showMessage("性别不能为空");
            return null;
        }

        // Only the area code is checked; the picker callback sets it together with the province
        // and city codes.
        if (TextUtils.isEmpty(userInfo.getAreaCode())){
            showMessage("现居城市不能为空");
            return null;
        }

        // An empty introduction leaves any earlier value in userInfo unchanged.
        if (!TextUtils.isEmpty(et_intro.getText().toString())){
            userInfo.setPersonalIntroduction(et_intro.getText().toString());
        }
        return userInfo;
    }

    @Override
    public void countDownStart(int sec) {
        // The button may already be unbound when a countdown tick arrives, so each update is
        // skipped when it is null.
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(false);
            // For example, sec 42 shows "(42)" in the label, and the button stays disabled until
            // countDownFinish.
            btn_get_verifycode.setText("重新获取(" + sec + ")");
        }
    }

    @Override
    public void countDownFinish() {
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(true);
            btn_get_verifycode.setText("获取验证码");

        }
    }


    /**
     * These contract callbacks have no effect on this screen.
     */
    @Override
    public void showAvatar(String avatarUrl) {

    }

    @Override
    public void doNext() {

    }

    @Override
    public void refreshView(UserInfo userInfo) {

    }
}
