/*
 * Lets the user supply one identity-card image, by camera or album, uploads it, and reports the
 * resulting URL when asked. A tap on the camera icon opens a two-choice dialog, and the chosen
 * picker returns through onActivityResult, which hands a local path to uploadImage. uploadImage
 * runs the upload on an IO thread. On a "200" status it stores the returned message as ImageUrl
 * and swaps the camera panel for a preview. When setData receives a Message whose what is 1, it
 * posts ImageUrl, or an empty string, on the EventBus under tag "4".
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class UploadIDCardsReverseFragment extends BaseFragment {

    @BindView(R.id.iv_camera_icon)
    ImageView iv_camera_icon;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.tv_camera_text)
    TextView tv_camera_text;
    @BindView(R.id.ll_process)
    LinearLayout ll_process;

    /**
     * The local file the camera is asked to write to. The camera result carries no path back, so
     * this is kept across instance-state saves to stay usable after the fragment is recreated.
     */
    private String outPutFilePath;
    /**
     * URL of the last successful upload. It is null before any upload and empty after the preview
     * is deleted, and it is the value setData publishes.
     */
    String ImageUrl;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload_idcards_r, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_camera_text.setText("国徽页");
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a Message with what == 1 triggers publishing; any other data, including null, is
        // ignored.
        if (null != data&&data instanceof Message&&((Message) data).what==1){
            if (!TextUtils.isEmpty(ImageUrl)){
                // A missing URL is sent as "" rather than null, so the receiver on tag "4" always
                // gets a string. For example, after a delete ImageUrl is "" and "" is posted.
                EventBus.getDefault().post(ImageUrl,"4");
            }else {
                EventBus.getDefault().post("","4");
            }
        }
    }


    @OnClick({R.id.iv_camera_icon, R.id.iv_delete_photo})
    public void onClick(View view) {
        String[] strings;
        switch (view.getId()) {
            case R.id.iv_camera_icon:
                strings=new String[]{"拍照","从相册选择",  };
               // Item 0 is the camera and item 1 the album; the dialog is dismissed before either
               // intent is started.
               new ListChoiceDialog.Builder(getActivity()).setItems(strings,(dialog, which) -> {
                   dialog.dismiss();
                   switch (which) {
                       case 0:
                           // A new temporary path is chosen for each camera request and remembered
                           // here for use when the result comes back.
                           outPutFilePath = ImageUtils.getTempPath();
                           IntentUtils.createCameraIntent(getActivity(), this, outPutFilePath);
                           break;
                       case 1:
                           IntentUtils.openSelectPics(getActivity(), this, 1, true);
                           break;
                   }
               }).create().show();
                break;
            // Deleting only resets the panels and forgets the URL; the uploaded file is not
            // touched here.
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
                    // Uses the path chosen when the camera was launched, or the one restored in
                    // onCreate; uploadImage rejects an empty or null path.
                    uploadImage(outPutFilePath);
                }

                break;
            // picture picked from the album
            case 1889:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The album picker returns an ImageItem under the "pic" extra; a missing item
                    // or an empty path means nothing is uploaded.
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
        // Restores the pending camera path when the fragment is recreated, for example while the
        // camera app was in front.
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
        // Ignores a null or empty path, such as a camera result arriving with no remembered path,
        // and shows no loading state for it.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The upload call runs on an IO thread. doOnSubscribe is placed after subscribeOn, so
        // showLoading runs on the subscribing thread. Results are delivered on the main thread,
        // where the views are updated.
        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResponse> e) throws Exception {
                e.onNext(new ObsFileManager(getActivity()).uploadFile(filePath, "userinfo", "userinfo/identity/"));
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
                        // Success is the exact string "200", and the response message is then
                        // taken as the image URL while the local file becomes the preview. On
                        // failure the previous URL and preview are left as they were.
                        if ("200".equals(response.getStatus())) {
                            ImageUrl = response.getMsg();
                            showImage(filePath);
                            ArmsUtils.makeText(getContext(), "图片上传成功");
                        }else {
                            ArmsUtils.makeText(getContext(), "图片上传失败");
                        }
                        // The loading indicator is hidden on both outcomes, and onError hides it
                        // too when the upload throws.
                        hindLoading();
                        Timber.i("accept = " + response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * While uploading, the progress layout replaces the camera icon, which also removes the tap
     * target that starts a new pick.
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
     * Loads the local file, not the uploaded URL, into the preview.
     */
    public void showImage(String filePath) {
        rl_camera.setVisibility(View.GONE);
        rl_photo.setVisibility(View.VISIBLE);
        GlideArms.with(getActivity()).load(filePath).into(iv_photo);
    }
}
