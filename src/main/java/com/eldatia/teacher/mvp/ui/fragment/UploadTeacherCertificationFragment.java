/*
 * Collects a teacher certification entry into a single UserInfo: a subject and a certificate type
 * picked from string-array lists, plus one uploaded image. The choice dialogs write both the
 * on-screen label and the matching UserInfo field. The image flow runs from the camera/album
 * dialog through onActivityResult to uploadImage, which stores the returned URL on a "200" status
 * and shows a preview. When setData receives a Message whose what is 1, the current URL is copied
 * into the UserInfo and the whole object is posted on the EventBus under tag "5".
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.UploadResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.utils.ObsFileManager;
import com.eldatia.teacher.utils.ImageUtils;
import com.eldatia.teacher.utils.IntentUtils;
import com.eldatia.teacher.widget.ListChoiceDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 上传教师认证界面
 */
public class UploadTeacherCertificationFragment extends BaseFragment {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.btn_type)
    Button btn_type;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.btn_subject)
    Button btn_subject;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.iv_camera_icon)
    ImageView iv_camera_icon;
    @BindView(R.id.tv_camera_text)
    TextView tv_camera_text;
    @BindView(R.id.ll_process)
    LinearLayout ll_process;

    /**
     * Accumulates the user's choices across dialogs. One instance lives as long as the fragment,
     * so every post sends this same object with its latest values.
     */
    UserInfo userInfo = new UserInfo();

    /**
     * Camera output path, saved and restored with instance state so a camera result can still be
     * used after recreation.
     */
    String outPutFilePath;
    /**
     * Null until an upload succeeds and empty after a delete.
     */
    String ImageUrl;

    /**
     * Filled from resources in initData. The choice dialogs index these arrays by the tapped
     * position, so they must be loaded before any dialog opens.
     */
    String[] ARRAY_SUBJECT_NAME;
    String[] ARRAY_TEACHERCERT_NAME;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teacher_certification, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARRAY_SUBJECT_NAME = getResources().getStringArray(R.array.subject_name);
        ARRAY_TEACHERCERT_NAME = getResources().getStringArray(R.array.teachercert_name);
        tv_camera_text.setText("个人信息及盖章页");
    }

    @Override
    public void setData(@Nullable Object data) {
        if (null != data&&data instanceof Message&&((Message) data).what==1){
            // The URL is copied at publish time, not at upload time. A delete followed by a
            // publish therefore sends an empty page value, and with no upload at all it is null.
            userInfo.setTeacherCertificationsPage(ImageUrl);
            EventBus.getDefault().post(userInfo,"5");
        }
    }

    @OnClick({R.id.ll_subject, R.id.btn_subject, R.id.ll_type, R.id.btn_type, R.id.iv_camera_icon, R.id.iv_delete_photo})
    public void onClick(View view) {
        String[] strings;

        switch (view.getId()) {
            // The row and its button share one handler, so tapping either opens the same list.
            case R.id.ll_subject:
            case R.id.btn_subject:
                new ListChoiceDialog.Builder(getActivity()).setItems(ARRAY_SUBJECT_NAME, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: tapping position 2 shows ARRAY_SUBJECT_NAME[2] and stores that
                        // same text, not the index, in the UserInfo.
                        tv_subject.setText(ARRAY_SUBJECT_NAME[which]);
                        userInfo.setSubjectValue(ARRAY_SUBJECT_NAME[which]);
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.ll_type:
            case R.id.btn_type:
                new ListChoiceDialog.Builder(getActivity()).setItems(ARRAY_TEACHERCERT_NAME, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The certificate type is likewise stored as the displayed text.
                        tv_type.setText(ARRAY_TEACHERCERT_NAME[which]);
                        userInfo.setTeacherCertificationsTypeValue(ARRAY_TEACHERCERT_NAME[which]);
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.iv_camera_icon:
                strings=new String[]{"拍照","从相册选择",  };
                // Item 0 launches the camera with a fresh temporary path; item 1 opens the album
                // picker.
                new ListChoiceDialog.Builder(getActivity()).setItems(strings,(dialog, which) -> {
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            outPutFilePath = ImageUtils.getTempPath();
                            IntentUtils.createCameraIntent(getActivity(), this, outPutFilePath);
                            break;
                        case 1:
                            IntentUtils.openSelectPics(getActivity(), this, 1, true);
                            break;
                    }
                }).create().show();
                break;
            // Resets the panel and forgets the URL; the UserInfo keeps its old page value until
            // the next setData overwrites it.
            case R.id.iv_delete_photo:
                rl_camera.setVisibility(View.VISIBLE);
                rl_photo.setVisibility(View.GONE);
                ImageUrl="";
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // camera capture
            case 1888:
                if (resultCode == Activity.RESULT_OK) {
                    // Relies on the path stored when the camera was launched, or the one restored
                    // in onCreate.
                    uploadImage(outPutFilePath);
                }

                break;
            // picture picked from the album
            case 1889:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Album results arrive as an ImageItem in the "pic" extra; without one, or
                    // with an empty path, nothing is uploaded.
                    ImageItem pic = (ImageItem) data.getSerializableExtra("pic");
                    if (pic != null && !TextUtils.isEmpty(pic.getPath())) {
                        uploadImage(pic.getPath());
                    }
                }

                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            outPutFilePath = savedInstanceState.getString("outPutFilePath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("outPutFilePath", outPutFilePath);
    }

    public void uploadImage(String filePath) {
        // Null or empty paths are ignored, so no loading state is shown for them.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Follows the same flow as the identity-card upload but passes "userinfo/certification/".
        // The work runs on an IO thread, showLoading runs on the subscribing thread, and results
        // arrive on the main thread.
        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResponse> e) throws Exception {
                e.onNext(new ObsFileManager(getActivity()).uploadFile(filePath, "userinfo", "userinfo/certification/"));
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadResponse response) {
                        // Only the exact status "200" counts as success, and the message is then
                        // the image URL. On failure ImageUrl and the preview stay unchanged.
                        if ("200".equals(response.getStatus())) {
                            ImageUrl = response.getMsg();
                            showImage(filePath);
                            ArmsUtils.makeText(getContext(), "图片上传成功");
                        }else {
                            ArmsUtils.makeText(getContext(), "图片上传失败");
                        }
                        hindLoading();
                        Timber.i("accept = " + response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from the upload ends here: the loading view is hidden and
                        // no URL is stored.
                        hindLoading();
                        ArmsUtils.makeText(getContext(), "图片上传失败");
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Hiding the camera icon during an upload also removes the tap target that starts another
     * pick.
     */
    public void showLoading() {
        ll_process.setVisibility(View.VISIBLE);
        iv_camera_icon.setVisibility(View.GONE);
    }

    public void hindLoading() {
        ll_process.setVisibility(View.GONE);
        iv_camera_icon.setVisibility(View.VISIBLE);
    }


    /**
     * The preview shows the local file, not the remote URL.
     */
    public void showImage(String filePath) {
        rl_camera.setVisibility(View.GONE);
        rl_photo.setVisibility(View.VISIBLE);
        GlideArms.with(getActivity()).load(filePath).into(iv_photo);
    }
}
