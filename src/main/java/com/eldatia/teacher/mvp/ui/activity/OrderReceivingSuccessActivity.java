/*
 * Activity shown while a teacher works on an accepted order. It shows the student's details and
 * question images, counts down the solving time, and collects answer images. Images come from the
 * camera or a picker, pass through UploadAnswerActivity (request 1890), and are then shown in a
 * pager held in answerPicUrlList. The call button, once the microphone is granted, hands that list
 * to the presenter. calling() either places a real audio call through AVChatManager or, when the
 * audit status is not "2", opens the call screen after a delay. The observers registered in
 * initData and released in onDestroy react to the callee's answer and to call establishment, and
 * each successful path ends by opening ConnectingAvtivity and finishing this screen.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.di.component.DaggerOrderReceivingComponent;
import com.eldatia.teacher.di.module.OrderReceivingModule;
import com.eldatia.teacher.mvp.contract.OrderReceivingContract;
import com.eldatia.teacher.mvp.model.entry.CallingInfo;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.SimulationOrderStatus;
import com.eldatia.teacher.mvp.model.entry.UploadResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.OrderReceivingPresenter;
import com.eldatia.teacher.mvp.ui.adapter.PicsAdapter;
import com.eldatia.teacher.utils.AVChatSoundPlayer;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.utils.ImageUtils;
import com.eldatia.teacher.utils.IntentUtils;
import com.eldatia.teacher.utils.LocalMediaLoader;
import com.eldatia.teacher.utils.ObsFileManager;
import com.eldatia.teacher.widget.CallingDialog;
import com.eldatia.teacher.widget.HackyViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 接单后的页面
 * 包括上传解题过程
 * 发起呼叫
 */
public class OrderReceivingSuccessActivity extends BaseActivity<OrderReceivingPresenter> implements OrderReceivingContract.View, IActivityToolBar {
    @BindView(R.id.ll_process)
    LinearLayout ll_process;
    @BindView(R.id.iv_student_avatar)
    ImageView iv_student_avatar;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_student_id)
    TextView tv_student_id;
    @BindView(R.id.tv_ask_page_num)
    TextView tvAskPageNum;
    @BindView(R.id.vp_ask_pics)
    HackyViewPager vpAskPics;
    @BindView(R.id.rl_answer)
    RelativeLayout rl_answer;
    @BindView(R.id.vp_answer_pics)
    HackyViewPager vpAnswerPics;
    @BindView(R.id.tv_answer_page_num)
    TextView tvAnswerPageNum;
    @BindView(R.id.ll_input_icon)
    LinearLayout ll_input_icon;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;
    @BindView(R.id.ic_call)
    ImageView ic_call;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Remaining countdown time split into minutes and seconds. They are written only by the
     * timer's onTick and only feed the tv_time label.
     */
    int minute = 0;
    int second = 0;
    @BindView(R.id.iv_delete_photo)
    ImageView iv_delete_photo;
    @BindView(R.id.guidance)
    ImageView guidance;
    @Inject
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;
    /**
     * Path given to the camera for its output file. It is saved in onSaveInstanceState and
     * restored in initData, so that a camera result arriving after the activity is recreated still
     * finds the photo.
     */
    String outPutFilePath;
    private UserInfo userInfo;
    private OrderDetail orderDetail;
    /**
     * Solving time in minutes, read from the "time" extra with a default of 5, and used only to
     * start the countdown.
     */
    int solveTime;
    /**
     * Audio file path reported by onJoinedChannel, forwarded to ConnectingAvtivity once the call
     * is established.
     */
    private String mAudioFile;

    /** RTC 数据 */
    private AVChatData mAvChatData;
    /**
     * Set once hangUp has ended the call and disabled RTC, so a second hangUp does nothing.
     */
    private boolean destroyRTC = false;
    /**
     * Waiting dialog created lazily by calling() and reused on later calls; dissmissCalling hides
     * it and stops the ring tone.
     */
    CallingDialog callingDialog;

    /** 解题倒计时 */
    CountDownTimer countDownTimer;

    /**
     * Question image URLs, filled in initData and also passed to UploadAnswerActivity so that
     * screen can show the question.
     */
    private ArrayList<String> askPicUrlList = new ArrayList<>();
    /**
     * Current answer images, shared by the answer pager, the delete button, the call button's
     * check and the presenter requests. showAnswerImage replaces the whole reference rather than
     * adding to it.
     */
    private ArrayList<String> answerPicUrlList = new ArrayList<>();
    private AlertDialog hangUpDialog;
    /**
     * Calling type from the intent; calling() falls back to "normal" when it is null or empty
     * before sending it to the callee.
     */
    private String callingType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and an OrderReceivingModule tied to
        // this view, then injects fields such as mErrorHandler and the presenter.
        DaggerOrderReceivingComponent
                .builder()
                .appComponent(appComponent)
                .orderReceivingModule(new OrderReceivingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_odrer_receiving_success; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restores the camera output path so that onActivityResult request 1888 still knows where
        // the photo was written.
        if (savedInstanceState != null) {
            outPutFilePath = savedInstanceState.getString("outPutFilePath");
        }
        // Keeps the screen awake for the whole solving and calling session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        userInfo = CommonUtils.getUserInfo(this);
        solveTime = getIntent().getIntExtra("time", 5);
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        callingType = getIntent().getStringExtra("callingType");

        // Shows the upload guidance overlay only the first time, and not for orders already in
        // status "30". The shared flag is written before the overlay is shown, so it never appears
        // again even if it is not dismissed.
        if (TextUtils.isEmpty(CommonUtils.getStringForShare(getActivity(), "guidance", "guidance_upload")) && !"30".equals(orderDetail.getOrderStatus())) {
            CommonUtils.setStringForShare(getActivity(), "guidance", "guidance_upload", "true");
            guidance.setVisibility(View.VISIBLE);
        }

        // The image loader comes from the application component rather than injection, and is used
        // for the student avatar.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader();

        // The same default avatar, chosen from the student's sex and grade, serves both as the
        // error image and the fallback image of a circular load.
        if (orderDetail != null) {
            mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                    .url(orderDetail.getOrderMisc().getCurrStudent().getHeadImagePage())
                    .errorPic(CommonUtils.getDefaultAvatar(orderDetail.getOrderMisc().getCurrStudent().getSexValue(), orderDetail.getOrderMisc().getCurrStudent().getGradeValue(), "学生"))
                    .fallback(CommonUtils.getDefaultAvatar(orderDetail.getOrderMisc().getCurrStudent().getSexValue(), orderDetail.getOrderMisc().getCurrStudent().getGradeValue(), "学生"))
                    .isCircle(true)
                    .imageView(iv_student_avatar)
                    .build());

            tv_student_name.setText(orderDetail.getOrderMisc().getCurrStudent().getName());

            tv_student_id.setText(orderDetail.getOrderMisc().getCurrStudent().getZhdId());

            if (orderDetail.getOrderMisc() != null) {
                // Question images come from the ask image list when it is non-empty. Otherwise a
                // single ask info string is wrapped as a one-item list, so the pager always
                // receives a list.
                if (orderDetail.getOrderMisc().getAskInfoMisc() != null && orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList() != null && orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList().size() > 0) {
                    askPicUrlList = orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList();
                } else if (!TextUtils.isEmpty(orderDetail.getOrderMisc().getAskInfo())) {
                    List<String> list = new ArrayList<>();
                    list.add(orderDetail.getOrderMisc().getAskInfo());
                    askPicUrlList = (ArrayList<String>) list;
                }

                // The pager counter starts at "1/n" and onPageSelected keeps it in step. For
                // example, selecting index 2 of 4 images shows "3/4".
                if (askPicUrlList != null && askPicUrlList.size() > 0) {
                    tvAskPageNum.setText("1/" + askPicUrlList.size());
                    vpAskPics.setAdapter(new PicsAdapter(getActivity(), askPicUrlList, ArmsUtils.getString(getActivity(), R.string.ask_pics_title)));
                    vpAskPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            tvAskPageNum.setText(position + 1 + "/" + askPicUrlList.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

            // For an order already in status "30", the first answer time entry supplies the
            // answer. Its single info string is preferred over its info list, and the call is
            // started right away once images exist.
            if ("30".equals(orderDetail.getOrderStatus())&&orderDetail.getOrderMisc().getAnswerTimeList() != null && orderDetail.getOrderMisc().getAnswerTimeList().size() > 0) {
                if (!TextUtils.isEmpty(orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfo())) {
                    answerPicUrlList.add(orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfo());
                } else if (orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfoList() != null && orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfoList().size() > 0) {
                    answerPicUrlList = orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfoList();
                }

                if (hasAnswerPicUrlList()) {
                    showAnswerImage(answerPicUrlList);
                    calling();
                }
            }
        }

        // The countdown starts for every order, and observers are registered before any call can
        // be placed so that no callee reply is missed.
        startCountDown(solveTime);
        registerObserves(true);
    }

    /**
     *
     * @param time 单位 分钟
     */
    public void startCountDown(int time) {
        // Converts minutes to milliseconds and ticks once a second. For example, the default of 5
        // minutes gives 300000 ms.
        countDownTimer = new CountDownTimer(time * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left are split into minutes and seconds. For example, 125400 ms
                // gives 125 seconds, which becomes minute 2 and second 5 and displays "2:05".
                // Below 60 seconds the minute is reset to 0.
                second = (int) (millisUntilFinished / 1000);
                if (second > 59) {
                    minute = second / 60;
                    second = second % 60;
                } else {
                    minute = 0;
                }

                // The view may already be unbound when a late tick arrives, so the label is
                // updated only while it exists.
                if (tv_time != null) {
                    tv_time.setText(minute + ":" + (second < 10 ? ("0" + second) : second));
                }
            }

            @Override
            public void onFinish() {
                if (tv_time != null) {
                    tv_time.setText("0:00");
                }
            }
        }.start();
    }

    @OnClick({R.id.ic_call, R.id.rl_camera, R.id.rl_edit, R.id.iv_delete_photo, R.id.guidance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_call:
                // An order in status "30" calls straight away. Other orders must first have answer
                // images and microphone permission, and the chosen presenter request depends on
                // the audit status.
                if ("30".equals(orderDetail.getOrderStatus())) {
                    calling();
                } else {
                    // Stops with a toast when no answer image has been uploaded, so no request is
                    // sent with an empty list.
                    if (!hasAnswerPicUrlList()) {
                        showMessage("请先上传解答过程！");
                        return;
                    }

                    new RxPermissions(this)
                            .request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new io.reactivex.Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // When permission is granted, both branches send the answer
                                    // list with "1", the order id and the teacher passport id.
                                    // Audit status "2" uses requestUploadAnswer and any other
                                    // status uses requestAnswerPicUrl.
                                    if (aBoolean) {
                                        if ("2".equals(userInfo.getAuditStatus())) {
                                            mPresenter.requestUploadAnswer(answerPicUrlList, "1", orderDetail.getOrderId(), userInfo.getPassportId());
                                        } else {
                                            mPresenter.requestAnswerPicUrl(answerPicUrlList, "1", orderDetail.getOrderId(), userInfo.getPassportId());
                                        }
                                    } else {
                                        // Permission denied leads to a dialog that points the
                                        // teacher to the microphone settings instead of calling.
                                        IntentUtils.showSettingDialog(OrderReceivingSuccessActivity.this, "当前状态无法进行语音，请点击\"权限设置\"到权限中心开启麦克风权限");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                    // A permission stream error stops any ring tone before showing
                                    // the same settings dialog.
                                    AVChatSoundPlayer.instance(OrderReceivingSuccessActivity.this).stop();

                                    IntentUtils.showSettingDialog(OrderReceivingSuccessActivity.this, "当前状态无法进行语音，请点击\"权限设置\"到权限中心开启麦克风权限");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

                break;
            case R.id.rl_camera:
                // A fresh temp path is stored before the camera starts, and onActivityResult 1888
                // later reads it back.
                outPutFilePath = ImageUtils.getTempPath();
                IntentUtils.createCameraIntent(this, outPutFilePath);
                break;
            case R.id.rl_edit:
                IntentUtils.openSelectPics(getActivity(), 9);
                break;
            case R.id.iv_delete_photo:
                // Deleting the answer images restores the input icons, hides the answer area,
                // empties the shared list and clears the local media loader's selection.
                ll_input_icon.setVisibility(View.VISIBLE);
                rl_answer.setVisibility(View.GONE);
                answerPicUrlList.clear();

                LocalMediaLoader.getInstance().clear();

                break;
            case R.id.guidance:
                guidance.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 延时后进入通话页面
     */
    private void readyVoice() {
        // Used when no real call is placed. After 6000 ms on the current thread's looper it closes
        // the waiting dialog, opens ConnectingAvtivity with only the order detail, and finishes
        // this screen.
        new Handler().postDelayed(() -> {
            dissmissCalling();
            Intent intent = new Intent(OrderReceivingSuccessActivity.this, ConnectingAvtivity.class);
            intent.putExtra("orderDetail", orderDetail);
            ArmsUtils.startActivity(intent);
            killMyself();
        }, 6000);


    }


    /**
     * 处理拍照、选图及上传解答页面的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For the camera case the returned intent is not read. The photo is rebuilt from
            // outPutFilePath as a one-item list and sent on to the upload screen.
            case 1888://当拍照的操作才需要做回显
                if (resultCode == RESULT_OK) {
                    ArrayList<ImageItem> list = new ArrayList<ImageItem>();

                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(outPutFilePath);
                    list.add(imageItem);
                    jumpUploadAnswerActivity(list);
                }
                break;
            // The picker result must carry a non-empty "pics" list; an empty or missing list is
            // ignored.
            case 1889:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("pics");
                    if (images != null && images.size() > 0) {
                        jumpUploadAnswerActivity(images);
                    }
                }
                break;
            // The upload screen returns "answerPics", which is turned into a path list and
            // replaces the displayed answers.
            case 1890:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<ImageItem> answerList = (ArrayList<ImageItem>) data.getSerializableExtra("answerPics");
                    showAnswerImage(CommonUtils.getPicPathList(answerList));
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the camera path so initData can restore it if the process recreates the activity
        // while the camera is open.
        outState.putString("outPutFilePath", outPutFilePath);
    }

    /**
     * Sends both the question URLs and the new images, and waits for request 1890 to receive the
     * confirmed answers.
     */
    private void jumpUploadAnswerActivity(ArrayList<ImageItem> list) {
        Intent intent = new Intent(OrderReceivingSuccessActivity.this, UploadAnswerActivity.class);
        intent.putExtra("askPicUrlList", askPicUrlList);
        intent.putExtra("answerPics", list);
        startActivityForResult(intent, 1890);
    }

    /**
     * Shows the progress area and hides both the answer pager and the input icons while an upload
     * runs; hindUploadLoading reverses this.
     */
    public void showUploadLoading() {
        ll_process.setVisibility(View.VISIBLE);
        rl_answer.setVisibility(View.GONE);
        ll_input_icon.setVisibility(View.GONE);
    }

    public void hindUploadLoading() {
        ll_process.setVisibility(View.GONE);
        rl_answer.setVisibility(View.VISIBLE);
        ll_input_icon.setVisibility(View.VISIBLE);
    }

    /**
     * Always hides the input icons and shows the answer area. The delete button, counter and pager
     * are set up only when the new list is non-empty.
     */
    private void showAnswerImage(ArrayList<String> answerList) {
        answerPicUrlList = answerList;
        ll_input_icon.setVisibility(View.GONE);
        rl_answer.setVisibility(View.VISIBLE);
        if (hasAnswerPicUrlList()) {
            iv_delete_photo.setVisibility(View.VISIBLE);
            tvAnswerPageNum.setText("1/" + answerPicUrlList.size());
            vpAnswerPics.setAdapter(new PicsAdapter(getActivity(), answerPicUrlList, ArmsUtils.getString(getActivity(), R.string.answer_pics_title)));
            vpAnswerPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvAnswerPageNum.setText(position + 1 + "/" + answerPicUrlList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    /**
     * 后退不允许退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press and shows a notice instead. Returning true keeps the default
        // handler from finishing the activity during solving.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog.Builder(this).setMessage("解题过程中不能退出哦！")
                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * 上传照片到服务器，获取地址
     */

    @Override
    public void uploadPic(String url, String picType) {
        // Uploads the file on the IO scheduler and delivers the response on the main thread.
        // Errors go to the injected RxErrorHandler.
        Observable.create((ObservableOnSubscribe<UploadResponse>) emitter -> {
            String obsType = "sandbox";
            String obsKey = "sandbox/answer/img/";
            // Audit status "2" targets the "oms" storage type and key prefix; any other status
            // uses "sandbox".
            if ("2".equals(userInfo.getAuditStatus())) {
                obsType = "oms";
                obsKey = "oms/answer/img/";
            }

            ObsFileManager fileManager = new ObsFileManager(OrderReceivingSuccessActivity.this);
            UploadResponse uploadRes = fileManager.uploadFile(url, obsType, obsKey);
            emitter.onNext(uploadRes);
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UploadResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UploadResponse uploadRes) {
                        if (uploadRes != null) {
                            if ("200".equals(uploadRes.getStatus())) {

                            }
                        }
                        Timber.i("uploadPic = " + uploadRes.getMsg());
                    }

                });
    }


    /**
     * 监听

     * @param enable 是否监听电话状态
     */
    private void registerObserves(boolean enable) {
        // One flag registers or unregisters both observers, so initData passes true and onDestroy
        // passes false to keep them paired.
        AVChatManager.getInstance().observeAVChatState(chatStateObserver, enable);
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckEventObserver, enable);
    }

    /**
     *  服务对接后，发起 RTC
     */
    @Override
    public void calling() {
        // RTC is enabled and the connecting tone starts before the audit check, so the waiting
        // dialog and sound appear on both paths.
        AVChatManager.getInstance().enableRtc();

        // 播放提示音
        AVChatSoundPlayer.instance(this).play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);

        // 弹出等待呼叫框
        if (callingDialog == null) {
            callingDialog = new CallingDialog.Builder(this)
                    .setAvatar(orderDetail.getOrderMisc().getCurrStudent().getHeadImagePage())
                    .setName(orderDetail.getOrderMisc().getCurrStudent().getName())
                    .create();
        }
        callingDialog.show();

        // The waiting dialog cannot be cancelled. It is closed only by dissmissCalling, from the
        // failure paths, the callee's reply or readyVoice.
        callingDialog.setCancelable(false);
           // Only audit status "2" places a real call. The CallingInfo JSON sent as the extend
           // message tells the callee the order id, an order type of "30" and the calling type.
           if ("2".equals(userInfo.getAuditStatus())) {
            CallingInfo callingInfo = new CallingInfo();
            callingInfo.setOrderId(orderDetail.getOrderId());
            callingInfo.setOrderType("30");
            if (callingType == null || TextUtils.isEmpty(callingType)) {
                callingType = "normal";
            }
            callingInfo.setCallingType(callingType);

            Gson gson = new Gson();
            String callingInfoJson = gson.toJson(callingInfo);
            AVChatNotifyOption notifyOption = new AVChatNotifyOption();
            notifyOption.extendMessage = callingInfoJson;
            // Does not force the call to keep ringing.
            notifyOption.forceKeepCalling = false;

            // 扬声器
            AVChatParameters parameters = new AVChatParameters();
            // Proximity handling is turned off and server side audio recording is turned on for
            // this call.
            parameters.setBoolean(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
            parameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
            AVChatManager.getInstance().setParameters(parameters);


            // Without a buyer passport id the waiting dialog and tone are stopped and no call is
            // placed.
            if (TextUtils.isEmpty(orderDetail.getBuyerPassportId())) {
                dissmissCalling();
                return;
            }
            // Places an audio call to the student's IM account. Success only stores the chat data;
            // moving on waits for the observers.
            AVChatManager.getInstance().call2(orderDetail.getOrderMisc().getCurrStudent().getImAccount(), AVChatType.AUDIO, notifyOption, new AVChatCallback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData avChatData) {
                    Timber.e("呼叫成功 call-onSuccess = " + avChatData.getAccount());
                    // 设置mAvChatData
                    mAvChatData = avChatData;

                }

                @Override
                public void onFailed(int code) {
                    Timber.e("call2-onFailed code = " + code);
                    // Codes 408 and 403 only change the log text. Every failure closes the waiting
                    // dialog and shows the same blocking dialog.
                    if (code == 408) {
                        Timber.e("呼叫超时");
                    } else if (code == 403) {
                        Timber.e("暂无权限，请开通音视频服务");
                    }

                    dissmissCalling();
                    new AlertDialog.Builder(OrderReceivingSuccessActivity.this)
                            .setMessage("学生不在线，无法正常呼叫，请到\"设置-关于智点\"联系官方解决！")
                            .setCancelable(false)
                            .setPositiveButton("我知道了", (dialog, which) -> {
                                // Posts "2" under the "orderType" tag before finishing, so
                                // subscribers to that tag learn this screen ended without a call.
                                EventBus.getDefault().post("2", "orderType");
                                killMyself();

                                dialog.dismiss();
                            }).show();
                }

                @Override
                public void onException(Throwable throwable) {
                    Timber.e("call-exception = " + throwable);
                    // An exception skips the dialog, posting the same "orderType" event and
                    // finishing at once.
                    EventBus.getDefault().post("2", "orderType");
                    killMyself();
                }
            });
        } else {
            readyVoice();
        }

    }

    /**
     * 消失 呼叫框
     */
    private void dissmissCalling() {
        // The dialog may not exist yet when the call ends early, hence the null check. The tone is
        // stopped either way.
        if (callingDialog != null) {
            callingDialog.dismiss();
        }

        AVChatSoundPlayer.instance(this).stop();
    }



    /**
     * Handles the callee's answer. Busy only shows a toast. Reject ends the call and shows a
     * blocking dialog that posts the "orderType" event and finishes. Agree only logs, because
     * moving on is left to onCallEstablished.
     */
    Observer<AVChatCalleeAckEvent> calleeAckEventObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {

                // 对方忙
                OrderReceivingSuccessActivity.this.showMessage("对方正在忙，请稍后再拨！");
                Timber.e("对方正在忙");

            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                // 被叫方拒绝
                Timber.e("对方拒绝接听");
                hangUp();
                // The dialog can be closed only through its button, so this screen always finishes
                // through that handler.
                hangUpDialog = new AlertDialog.Builder(OrderReceivingSuccessActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("尊敬的老师：\n您的解题过程非常清晰易懂，学生已经选择不需要语音讲解！\n您的解题收益已转入您的账户！")
                        .setPositiveButton("确定", (dialog, which) -> {
                            EventBus.getDefault().post("2", "orderType");
                            killMyself();

                            dialog.dismiss();
                        }).create();
                hangUpDialog.setCanceledOnTouchOutside(false);
                hangUpDialog.setCancelable(false);
                hangUpDialog.show();

            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                // 对方已接听
                Timber.e("对方同意接听");
            }

            // The waiting dialog and tone stop for every reply, including busy, which leaves the
            // teacher on this screen.
            dissmissCalling();

            // 停止提示音
            AVChatSoundPlayer.instance(OrderReceivingSuccessActivity.this).stop();
        }
    };


    AVChatStateObserver chatStateObserver = new AVChatStateObserver() {
        public void onTakeSnapshotResult(String account, boolean success, String file) {
            Timber.e("onAudioMixingEvent file = " + file);
        }

        public void onAVRecordingCompletion(String account, String file) {
            Timber.e("onAudioMixingEvent account = " + account + " filePath = " + file);
        }

        @Override
        public void onAudioRecordingCompletion(String filePath) {
            Timber.e("onAudioMixingEvent filePath = " + filePath);
        }

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {
            Timber.e("onAudioMixingEvent availableSize = " + availableSize);
        }

        // Called when the call is connected. Hides the waiting dialog and starts
        // ConnectingAvtivity with the order, the chat data from call2 and the audio file path from
        // onJoinedChannel, then finishes.
        @Override
        public void onCallEstablished() {
            Timber.e("对方已经接听");
            // 去除正在呼叫界面
            dissmissCalling();

            // 跳转到通话页面
            Intent intent = new Intent(OrderReceivingSuccessActivity.this, ConnectingAvtivity.class);
            intent.putExtra("orderDetail", orderDetail);
            intent.putExtra("avChatData", mAvChatData);
            intent.putExtra("audioFile", mAudioFile);
            ArmsUtils.startActivity(intent);
            killMyself();
        }

        @Override
        public void onDeviceEvent(int code, String desc) {
            Timber.e("onDeviceEvent code = " + code + " desc = " + desc);
        }

        @Override
        public void onConnectionTypeChanged(int netType) {
            Timber.e("onConnectionTypeChanged netType = " + netType);
        }

        @Override
        public void onAudioDeviceChanged(int device) {
            Timber.e("onAudioDeviceChanged device = " + device);
        }

        @Override
        public void onSessionStats(AVChatSessionStats sessionStats) {
            Timber.e("onSessionStats = " + sessionStats.sessionDuration);
        }

        @Override
        public void onLiveEvent(int event) {
            Timber.e("onLiveEvent event = " + event);
        }

        public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return false;
        }

        @Override
        public void onVideoFpsReported(String account, int fps) {

        }

        @Override
        public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            return false;
        }

        @Override
        public void onFirstVideoFrameAvailable(String account) {

        }

        @Override
        public void onFirstVideoFrameRendered(String account) {

        }

        // Keeps the audio file path reported on joining, so onCallEstablished can forward it.
        public void onJoinedChannel(int code, String audioFile, String videoFile, int uid) {
            Timber.e("onJoinedChannel = " + audioFile);
            mAudioFile = audioFile;
        }


        public void onUserJoined(String account) {
            // 电话接通
            Timber.e("onUserJoined = " + account);
        }


        public void onUserLeave(String account, int event) {
            // 对方挂断电话
            Timber.e("onUserLeave = " + account);
        }

        public void onLeaveChannel() {
            Timber.e("onLeaveChannel");
        }

        public void onProtocolIncompatible(int status) {
            Timber.e("onProtocolIncompatible = " + status);

        }

        public void onDisconnectServer() {
            Timber.e("onDisconnectServer");
        }

        public void onNetworkQuality(String user, int quality, AVChatNetworkStats stats) {
            Timber.e("onProtocolIncompatible = user" + user + "quality = " + quality);

        }

    };




    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalMediaLoader.getInstance().clear();
        // Unregisters the observers that initData registered, so no reply reaches this finished
        // activity.
        registerObserves(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Calling onFinish after cancel resets the label to "0:00" while the view still
            // exists.
            countDownTimer.onFinish();
        }
    }

    @Override
    public void hangUpCallback(boolean isNext) {

    }


    @Override
    public void showOrderState(SimulationOrderStatus status) {


    }

    @Override
    public void orderCancel() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * Finishing is the only exit path used after calls, failures and dialogs.
     */
    @Override
    public void killMyself() {
        OrderReceivingSuccessActivity.this.finish();
    }

    @Override
    public void refreshView(Object o) {

    }

    private void hangUp() {
        Timber.e("老师端挂断");
        // Hangs up only once and only after call2 succeeded. The flag stays true after RTC is
        // disabled, so later calls skip it.
        if (!destroyRTC && mAvChatData != null) {
            AVChatManager.getInstance().hangUp2(mAvChatData.getChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Timber.e("hangUp2-onSuccess");
                }

                @Override
                public void onFailed(int code) {
                    Timber.e("hangUp2-onFailed = " + code);
                }

                @Override
                public void onException(Throwable exception) {
                    Timber.e("hangUp2-Throwable = " + exception.toString());
                }
            });
            AVChatManager.getInstance().disableRtc();
            destroyRTC = true;
        }
    }

    /**
     * True only for a non-null, non-empty list. It gates the call button, showAnswerImage's pager
     * setup and the automatic call in initData.
     */
    private boolean hasAnswerPicUrlList() {
        if (answerPicUrlList != null && answerPicUrlList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The toolbar hides its back button, which matches onKeyDown blocking back during solving.
     */
    @Override
    public boolean getToolbarBackVisible() {
        return false;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return 0;
    }

    @Override
    public String getToolbarTitle() {
        return "实时订单";
    }

    @Override
    public int getToolbarTitleColor() {
        return 0;
    }
}
