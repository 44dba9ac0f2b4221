/*
 * Runs the in-call screen for an order: it pages through the order's question images, shows both
 * participants' avatars and a per-second call timer, and listens to the AV chat SDK for a remote
 * hang-up. When the user's audit status is not "2", it records the microphone to a PCM file on an
 * executor thread and converts it to WAV once isRecording is cleared. The user can then re-record
 * or upload the file and report the result through the presenter. With audit status "2", hanging
 * up goes through the presenter, whose hangUpCallback ends the RTC session via onHangUp.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.obs.services.model.ProgressStatus;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.di.component.DaggerOrderReceivingComponent;
import com.eldatia.teacher.di.module.OrderReceivingModule;
import com.eldatia.teacher.mvp.contract.OrderReceivingContract;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.SimulationOrderStatus;
import com.eldatia.teacher.mvp.model.entry.UploadResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.OrderReceivingPresenter;
import com.eldatia.teacher.mvp.ui.adapter.PicsAdapter;
import com.eldatia.teacher.utils.ObsFileManager;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.HackyViewPager;
import com.eldatia.teacher.widget.ProgressView;
import com.eldatia.teacher.widget.TextViewWithoutPaddings;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * @Description: 连接中
 */

public class ConnectingAvtivity extends BaseActivity<OrderReceivingPresenter> implements OrderReceivingContract.View, IActivityToolBar, ViewPager.OnPageChangeListener {
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.rb_again)
    RadioButton rb_again;
    @BindView(R.id.rb_upload)
    RadioButton rb_upload;
    @BindView(R.id.iv_student_avatar)
    ImageView iv_student_avatar;

    @BindView(R.id.iv_teacher_avatar)
    ImageView iv_teacher_avatar;
    @BindView(R.id.iv_hang_up)
    ImageView iv_hang_up;
    @BindView(R.id.tv_student_grade)
    TextView tv_student_grade;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;

    @BindView(R.id.ll_zhezhao)
    LinearLayout ll_zhezhao;
    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;
    @BindView(R.id.tv_ask_page_num)
    TextView tvAskPageNum;

    @BindView(R.id.vp_ask_pics)
    HackyViewPager vpAskPics;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.rl_again)
    RelativeLayout rl_again;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;

    @BindView(R.id.progress)
    ProgressView progressView;
    @BindView(R.id.tv_progress_num)
    TextViewWithoutPaddings tv_progress_num;
    @BindView(R.id.tv_progress_unit)
    TextViewWithoutPaddings tv_progress_unit;
    @BindView(R.id.tv_upload_state)
    TextView tv_upload_state;
    @BindView(R.id.tv_upload_success_content)
    TextView tv_upload_success_content;
    @BindView(R.id.tv_name_title)
    TextView tv_name_title;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Fetched from the app component in initData rather than injected, so it is null until
     * initData runs.
     */
    ImageLoader mImageLoader;
    private Dialog loadDialog;
    private UserInfo userInfo;
    private OrderDetail orderDetail;
    /**
     * Call session passed in the launching Intent; onHangUp does nothing while it is null.
     */
    private AVChatData mAvChatData;
    /**
     * Path from the Intent, passed to requestHangUp only on the audit-status "2" path.
     */
    private String mAudioFile;
    /**
     * Set each time startTime runs; used as the call start when the presenter hangs up.
     */
    private long audioStartTime;

    /**
     * Seconds counted by the startTime runnable; minute and second are derived from it for
     * display.
     */
    int allSecond = 0;
    int minute = 0;
    int second = 0;
    /**
     * Set once hangUp2 and disableRtc have run, so a later onHangUp call, for example from
     * onDestroy after the remote hang-up, returns early.
     */
    private boolean destroyRTC = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, which injects
        // mErrorHandler and the presenter before initData runs.
        DaggerOrderReceivingComponent
                .builder()
                .appComponent(appComponent)
                .orderReceivingModule(new OrderReceivingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_connecting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        userInfo = CommonUtils.getUserInfo(this);

        // Both extras are cast without checks, so the launching Intent must put an OrderDetail
        // under "orderDetail" and an AVChatData under "avChatData".
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        mAvChatData = (AVChatData) getIntent().getSerializableExtra("avChatData");
        mAudioFile = getIntent().getStringExtra("audioFile");
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader();

        // Without orderDetail or its misc data, no images, names or avatars are shown, but the
        // timer and recording still start below.
        if (orderDetail != null && orderDetail.getOrderMisc() != null) {
            // Prefers the question image list; if it is missing or empty, the single askInfo
            // string is added as the only page. Example: three images give "1/3"; no images but a
            // non-empty askInfo give "1/1".
            if (orderDetail.getOrderMisc().getAskInfoMisc() != null && orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList()!= null &&  orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList().size() > 0) {
                // This replaces the empty list created at the field declaration with the order's
                // own list object.
                askUrlList = orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList();
            } else if (!TextUtils.isEmpty(orderDetail.getOrderMisc().getAskInfo())) {
                askUrlList.add(orderDetail.getOrderMisc().getAskInfo());
            }

            // The adapter and page listener are attached only when there is at least one page, so
            // onPageSelected never runs on an empty list.
            if (askUrlList != null && askUrlList.size() > 0) {
                tvAskPageNum.setText("1/" + askUrlList.size());
                vpAskPics.setAdapter(new PicsAdapter(getActivity(), askUrlList));
                vpAskPics.addOnPageChangeListener(this);
            }


            // The error and fallback avatar both come from the participant's sex value, so a
            // missing or broken head image still shows a default picture.
            mImageLoader.loadImage(getActivity(), ImageConfigImpl
                    .builder().url(orderDetail.getOrderMisc().getCurrTeacher().getHeadImagePage())
                    .errorPic(CommonUtils.getDefaultAvatar(orderDetail.getOrderMisc().getCurrTeacher().getSexValue(), "", "老师"))
                    .fallback(CommonUtils.getDefaultAvatar(orderDetail.getOrderMisc().getCurrTeacher().getSexValue(), "", "老师"))
                    .isCircle(true).imageView(iv_teacher_avatar)
                    .build());

            tv_teacher_name.setText(orderDetail.getOrderMisc().getCurrTeacher().getName());

            mImageLoader.loadImage(getActivity(), ImageConfigImpl
                    .builder().url(orderDetail.getOrderMisc().getCurrStudent().getHeadImagePage())
                    .errorPic(CommonUtils.getDefaultAvatar(orderDetail.getOrderMisc().getCurrStudent().getSexValue(), "", "学生"))
                    .fallback(CommonUtils.getDefaultAvatar(orderDetail.getOrderMisc().getCurrStudent().getSexValue(), "", "学生"))
                    .isCircle(true).imageView(iv_student_avatar)
                    .build());

            tv_student_name.setText(orderDetail.getOrderMisc().getCurrStudent().getName());
            tv_student_grade.setText(orderDetail.getOrderMisc().getCurrStudent().getGradeValue());
        }

        // Doubles the base sizes before passing them on: 160 becomes a diameter of 320 and 18
        // becomes a stroke of 36.
        progressView.setDiameter(160 * 2);
        progressView.setStrokeWidth(18 * 2);
        // The timer starts at once. Recording starts only after the permission result arrives, so
        // recordStartTime is usually later than audioStartTime.
        startTime();
        // Users with audit status "2" skip local recording. For them, hanging up goes to the
        // presenter instead of stopRecord.
        if (!"2".equals(userInfo.getAuditStatus())) {
            startRecordPre();
        }

        // Must be paired with registerObserves(false) in onDestroy; the same observer instances
        // are used to unregister.
        registerObserves(true);
    }

    /**
     * Shared by the timer runnable and the recording flow. Clearing it stops the runnable from
     * posting itself again, which ends the tick chain.
     */
    private boolean isTiming = true;

    /**
     * Ticks once immediately and then reposts itself every 1000 ms. Each call creates a new chain,
     * so the old one must already be stopped by a false isTiming.
     */
    private void startTime() {
        audioStartTime = System.currentTimeMillis();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isTiming) {
                    // Example: at allSecond = 125, minute = 2 and second = 5, which shows as
                    // "2:05". The seconds are padded to two digits.
                    allSecond++;
                    if (allSecond > 60) {
                        minute = allSecond / 60;
                        second = allSecond % 60;
                    } else {
                        second = allSecond;
                    }
                    // The null check covers a tick that runs after the views have been unbound.
                    if (tv_time != null) {
                        tv_time.setText(minute + ":" + (second < 10 ? ("0" + second) : second));
                    }
                }
                if (isTiming) {
                    new Handler().postDelayed(this, 1000);
                }
            }
        };
        runnable.run();
    }

    /**
     * @Description: Rxjava2动态权限：录音
     */
    private void startRecordPre() {
        // Asks for RECORD_AUDIO. Recording starts only when it is granted. A denial or error
        // leaves no recording, and recordFilePath stays as it was.
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            // Turns the timer flag back on before recording. The "again" path
                            // relies on this because stopRecord cleared it.
                            isTiming = true;
                            startRecord();
                            // Stored after startRecord returns; it is sent to requestUploadRecord
                            // together with recordEndTime.
                            recordStartTime = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private AudioRecord mAudioRecord;

    /**
     * Reused read buffer of 320 bytes. At 16-bit mono that holds 160 samples, about 3.6 ms of
     * audio at 44100 Hz.
     */
    private byte[] mAudioData;

    //录音缓冲区大小
    private int mRecorderBufferSize;

    private int mSampleRateInHZ = 44100;

    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;

    private boolean isRecording = false;

    /**
     * Queue of audio buffers.
     */
    private ConcurrentLinkedQueue<byte[]> audioQueue = new ConcurrentLinkedQueue<>();
    /**
     * Fixed pool of two threads. Each recording session takes one thread for its read loop and WAV
     * conversion.
     */
    private ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque());
    private long recordStartTime;
    private long recordEndTime;

    /**
     * Timestamp used only to log how many seconds the WAV conversion and the upload took.
     */
    private long tempTime = 0;

    /**
     * @Description: 开始录音
     */
    private void startRecord() {
        // The minimum buffer size is used both for the AudioRecord and later as pcmToWave's copy
        // buffer, so pcmToWave depends on this call having run first.
        mRecorderBufferSize = AudioRecord.getMinBufferSize(mSampleRateInHZ, mChannelConfig, mAudioFormat);
        mAudioData = new byte[320];
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, mSampleRateInHZ, mChannelConfig, mAudioFormat, mRecorderBufferSize);

        // Names the file from the current time in milliseconds and the sample rate, e.g.
        // "<millis>_44100.pcm" and a matching ".wav".
        String fileName = System.currentTimeMillis() + "_" + mSampleRateInHZ;
        File tmpFile = createFile(fileName + ".pcm");
        File tmpOutFile = createFile(fileName + ".wav");
        isRecording = true;
        mAudioRecord.startRecording();
        // Kept in recordTask so uploadRecord can wait for the conversion to finish. A new
        // recording replaces the previous Future.
        recordTask = mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    FileOutputStream outputStream = new FileOutputStream(tmpFile);
                    // Loops until stopRecord clears isRecording; read blocks until data arrives or
                    // the recorder is stopped.
                    while (isRecording) {
                        int readSize;
                        readSize = mAudioRecord.read(mAudioData, 0, mAudioData.length);
                        Timber.i("readSize = " + readSize);
                        outputStream.write(mAudioData);
                    }
                    tempTime = System.currentTimeMillis();
                    outputStream.close();  //关闭写入流
                    // Runs on the executor thread after the PCM stream is closed, so the WAV
                    // header sees the final PCM size.
                    pcmToWave(tmpFile.getAbsolutePath(), tmpOutFile.getAbsolutePath());  //将文件保存为wav文件
                    // recordFilePath is set only after the WAV conversion finishes. An upload
                    // chosen before this point waits for this task to complete.
                    recordFilePath = tmpOutFile.getAbsolutePath();
                    // Removes the raw PCM file once the WAV copy exists. Only the WAV file is kept
                    // for upload.
                    if (tmpFile.exists() && tmpFile.isFile()) {
                        tmpFile.delete();
                    }
                    Timber.e("transformTime = "+ (System.currentTimeMillis() - tempTime)/1000);
                    tempTime = System.currentTimeMillis();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @Description: pcm文件专程wav文件
     */
    private void pcmToWave(String inFilename, String outFilename) {

        // Copies the raw PCM file into a new file behind a WAV header built from this recorder's
        // settings. I/O failures are only printed, which can leave a partial output file.
        FileInputStream in;
        FileOutputStream out;
        long totalAudioLen;
        long totalDataLen;
        long longSampleRate = mSampleRateInHZ;
        int channels = 1;//声道
        // Bytes per second for 16-bit samples. Example: 16 × 44100 × 1 / 8 = 88200.
        long byteRate = 16 * mSampleRateInHZ * channels / 8;
        byte[] data = new byte[mRecorderBufferSize];
        try {
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            totalAudioLen = in.getChannel().size();//由于不包括RIFF和WAV
            // The RIFF chunk size excludes its own 8-byte id and size fields. Adding 36 to the
            // audio length accounts for the remaining bytes of the standard 44-byte header.
            totalDataLen = totalAudioLen + 36;
            CommonUtils.writeWaveFileHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description: 创建文件
     */
    private File createFile(String fileName) {
        // Files go to <external storage>/<package name>/AudioRecord/. The directory is created on
        // first use.
        String dir = Environment.getExternalStorageDirectory().getPath() + "/" + getPackageName() + "/AudioRecord/";
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        String filePath = dir + fileName;
        File file = new File(filePath);
        // Returns the new file only when this call created it. An existing file or a creation
        // failure yields null.
        if (!file.exists()) {
            try {
                file.createNewFile();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private String recordFilePath;

    /**
     * Volatile because it is written on the main thread and read on the RxJava io thread in
     * uploadRecord.
     */
    private volatile Future<?> recordTask;

    /**
     * Uploads on an io thread and reports the outcome to the presenter on the main thread. The
     * local file is deleted after the response is emitted.
     */
    private void uploadRecord(String filePath) {
        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResponse> e) {
                String path = filePath;
                // If a recording task exists, the code blocks on it and then uses the path it
                // produced, ignoring filePath. The argument is used only when no recording was
                // ever started.
                Future<?> task = recordTask;
                if (task != null) {
                    try {
                        task.get();
                    } catch (InterruptedException | ExecutionException ex) {
                        ex.printStackTrace();
                    }
                    path = recordFilePath;
                }
                // Multipart upload through ObsFileManager to "sandbox" under the
                // "sandbox/answer/voice/" prefix. Upload progress comes back through
                // getProgressStatus.
                UploadResponse uploadResponse = new ObsFileManager(ConnectingAvtivity.this).multipartUploadFile(path, "sandbox", "sandbox/answer/voice/");
                e.onNext(uploadResponse);

                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UploadResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UploadResponse resultResponse) {
                        if (orderDetail != null) {
                            // Only a status of "200" counts as success: the response message is
                            // sent with code "1". Anything else, including a null response, sends
                            // an empty value with code "2".
                            if (resultResponse != null && "200".equals(resultResponse.getStatus())) {
                                mPresenter.requestUploadRecord(resultResponse.getMsg(), "1", orderDetail.getOrderId(), userInfo.getPassportId(), recordStartTime, recordEndTime);
                            } else {
                                mPresenter.requestUploadRecord("", "2", orderDetail.getOrderId(), userInfo.getPassportId(), recordStartTime, recordEndTime);
                            }
                        }

                        Timber.e("uploadRecord = "+resultResponse.getMsg());
                        Timber.e("uploadTime = "+ (System.currentTimeMillis() - tempTime)/1000);
                    }
                });
    }

    /**
     * Clicks on ll_zhezhao reach the default branch and do nothing, so the overlay only swallows
     * the touch.
     */
    @OnClick({R.id.iv_hang_up, R.id.btn_confirm, R.id.ll_zhezhao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The button text decides the mode. "确定" means a choice is pending; refreshView
                // switches it to "我知道了" after a successful upload, so the next press takes the
                // else branch.
                if ("确定".equals(btn_confirm.getText().toString())) {
                    if (rb_again.isChecked()) {
                        setDialogVisible(View.GONE);
                        // Clearing the flag re-enables the back-key hang-up prompt while the new
                        // recording runs.
                        uploadDialogVisible = false;
                        startRecordPre();
                        restartTime();
                    } else if (rb_upload.isChecked()) {
                        // Replaces the choice controls with the progress panel before uploading.
                        // The panel stays until refreshView shows the result.
                        rl_upload.setVisibility(View.GONE);
                        rl_again.setVisibility(View.GONE);
                        btn_confirm.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.VISIBLE);
                        uploadRecord(recordFilePath);
                    } else {
                        showMessage("请选择上面其中一项");
                    }
                } else {
                    // Posts the integer 2 on the default EventBus before closing this screen.
                    EventBus.getDefault().post(2);
                    finish();
                }
                break;
            case R.id.iv_hang_up:
                onHangUpPre();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the counters before startTime so the display restarts from 0:00.
     */
    private void restartTime() {
        allSecond = 0;
        minute = 0;
        second = 0;
        startTime();
    }

    /**
     * Receives upload progress events from the EventBus. The ring uses a fraction computed from
     * bytes, and the label uses the SDK's integer percentage. Example: 512 of 2048 bytes gives
     * 25.0.
     */
    @Subscriber
    public void getProgressStatus(ProgressStatus status) {
        if (progressView != null) {
            int per = status.getTransferPercentage();
            float f = (float) status.getTransferredBytes() / (float) status.getTotalBytes() * 100;
            Timber.e("Percentage = " + f);
            progressView.setProgress(f);
            tv_progress_num.setText(String.valueOf(per));
            tv_progress_unit.setText("%");
        }
    }

    /**
     * Checking one option unchecks the other, so at most one is checked when onClick reads them.
     */
    @OnCheckedChanged({R.id.rb_again, R.id.rb_upload})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.rb_again:
                if (isChecked) {
                    rb_upload.setChecked(false);
                }
                break;
            case R.id.rb_upload:
                if (isChecked) {
                    rb_again.setChecked(false);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Set in onDestroy before stopRecord and onHangUp run, so they skip touching views and
     * navigating.
     */
    private boolean isDestroy = false;

    /**
     * GONE also unchecks both options, so a later showing of the dialog starts with nothing
     * selected.
     */
    private void setDialogVisible(int visible) {
        if (isDestroy) {
            return;
        }
        ll_zhezhao.setVisibility(visible);
        ll_dialog.setVisibility(visible);
        if (visible == View.GONE) {
            rb_again.setChecked(false);
            rb_upload.setChecked(false);
        }
    }

    private void onHangUpPre() {
        // The negative button, labelled "确定", confirms. The positive "返回" only closes the prompt.
        new AlertDialog.Builder(ConnectingAvtivity.this).setMessage("确定讲解结束？").setNegativeButton("确定", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if ("2".equals(userInfo.getAuditStatus())) {
                // The presenter hangs up for audit status "2" and reports back through
                // hangUpCallback, which calls onHangUp.
                mPresenter.requestHangUp(orderDetail, audioStartTime, System.currentTimeMillis(), mAudioFile);
            } else {
                stopRecord();
            }
        }).setPositiveButton("返回", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        }).show();
    }

    /**
     * Ends the read loop in the recording task, which then closes the PCM file and writes the WAV.
     * It also stops the timer and shows the re-record/upload choice.
     */
    private void stopRecord() {
        isRecording = false;
        isTiming = false;
        if (mAudioRecord != null) {
            // Stopping the recorder also releases a read that is blocked in the recording task.
            mAudioRecord.stop();
        }
        recordEndTime = System.currentTimeMillis();
        setDialogVisible(View.VISIBLE);
        // Makes onKeyDown ignore the back key while the choice or upload panel is showing.
        uploadDialogVisible = true;
    }

    /**
     * Leaves the AV chat session once. With no connection it returns before setting destroyRTC, so
     * a later call can try again. isNormal chooses between the finish screen and an error dialog.
     */
    private void onHangUp(boolean isNormal) {
        Timber.e("挂断");
        if (destroyRTC || mAvChatData == null) {
            return;
        }
        if (!DeviceUtils.hasInternet(ConnectingAvtivity.this)) {
            showMessage("网络异常，请打开网络后重试！");
            return;
        }

        // The hang-up result arrives asynchronously and is only logged. disableRtc and destroyRTC
        // run right after, without waiting for it.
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
        // Called from onDestroy, this stops after the RTC teardown, so a destroyed activity does
        // not navigate or show a dialog.
        if (isDestroy)
            return;
        if (isNormal) {
            // launchActivity already finishes this activity, so the following killMyself repeats
            // that step.
            launchActivity(new Intent(ConnectingAvtivity.this, OrderFinishActivity.class).putExtra("orderDetail", orderDetail));
            killMyself();
        } else {
            new AlertDialog.Builder(ConnectingAvtivity.this).setMessage("由于网络不稳定，当前订单出现异常，请到\"设置-关于智点\"联系官方解决！").setNegativeButton("确定", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                // Posts the string "2" with the "orderType" tag before closing.
                EventBus.getDefault().post("2", "orderType");
                killMyself();
            }).show();
        }
    }

    /**
     * @Description: 监听对方挂断
     */
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        // Fires when the remote side hangs up; always ends the session with isNormal = true.
        @Override
        public void onEvent(AVChatCommonEvent state) {
            Timber.e("学生端挂断 = " + state.getExtra());
            showMessage("学生已挂断！");
            onHangUp(true);
        }
    };

    /**
     * @Description: 监听RTC
     */
    AVChatStateObserver chatStateObserver = new AVChatStateObserver() {
        // Most callbacks are empty or only log. The audio and video frame filters return false for
        // every frame.
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {

        }

        @Override
        public void onLeaveChannel() {
            Timber.e("onLeaveChannel");
        }

        @Override
        public void onUserJoined(String account) {

        }

        @Override
        public void onUserLeave(String s, int i) {

        }

        @Override
        public void onProtocolIncompatible(int i) {
            Timber.e("onProtocolIncompatible = " + i);
        }

        @Override
        public void onDisconnectServer() {

        }

        @Override
        public void onNetworkQuality(String s, int i, AVChatNetworkStats avChatNetworkStats) {
            Timber.e("onNetworkQuality user = " + s + "  quality = " + i + "  stats = " + avChatNetworkStats.audioLostRate);
        }

        @Override
        public void onCallEstablished() {

        }

        @Override
        public void onDeviceEvent(int i, String s) {
            Timber.e("onDeviceEvent = " + s + "   " + i + " time = " + (System.currentTimeMillis() - recordStartTime) / 1000);
        }

        @Override
        public void onConnectionTypeChanged(int i) {
            Timber.e("onConnectionTypeChanged = " + i);
        }

        @Override
        public void onAVRecordingCompletion(String s, String s1) {
            Timber.e("onAVRecordingCompletion = " + s1);
        }

        @Override
        public void onAudioRecordingCompletion(String s) {
            Timber.e("onAudioRecordingCompletion = " + s);
        }

        @Override
        public void onLowStorageSpaceWarning(long l) {

        }

        @Override
        public void onFirstVideoFrameAvailable(String s) {

        }

        @Override
        public void onVideoFpsReported(String s, int i) {

        }

        @Override
        public void onLiveEvent(int i) {

        }

        @Override
        public void onFirstVideoFrameRendered(String s) {

        }

        @Override
        public void onVideoFrameResolutionChanged(String account, int s1, int i, int i1) {

        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
            return false;
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
            return false;
        }

        @Override
        public void onAudioDeviceChanged(int i) {

        }

        @Override
        public void onReportSpeaker(Map<String, Integer> map, int i) {

        }

        @Override
        public void onAudioMixingEvent(int i) {

        }

        @Override
        public void onTakeSnapshotResult(String s, boolean b, String s1) {

        }

        @Override
        public void onSessionStats(AVChatSessionStats avChatSessionStats) {

        }
    };

    /**
     * Registers or unregisters both observers with the same SDK instance; the boolean selects
     * which.
     */
    private void registerObserves(boolean enable) {
        AVChatManager.getInstance().observeAVChatState(chatStateObserver, enable);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, enable);
    }

    private boolean uploadDialogVisible = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back-key press. It opens the hang-up prompt only while the
        // re-record/upload panel is hidden, so back never closes this screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!uploadDialogVisible) {
                onHangUpPre();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean getToolbarBackVisible() {
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return "实时订单";
    }

    @Override
    public int getToolbarTitleColor() {
        return 0;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return 0;
    }

    @Override
    public void calling() {

    }

    @Override
    public void orderCancel() {

    }

    @Override
    public void uploadPic(String filePath, String path) {

    }

    @Override
    public void showOrderState(SimulationOrderStatus simulationOrderStatus) {

    }

    @Override
    public void hangUpCallback(boolean isSuccess) {
        // Passes the presenter's hang-up result on as isNormal, so a failed hang-up leads to the
        // error dialog branch.
        onHangUp(isSuccess);
    }

    @Override
    public void refreshView(Object obj) {
        if (obj != null) {
            // The object is unboxed as a Boolean. A false or null value leaves the progress panel
            // unchanged.
            boolean isSuccess = (boolean) obj;
            if (isSuccess) {
                tv_upload_success_content.setVisibility(View.VISIBLE);
                tv_upload_state.setText("上传成功");
                // Changes the confirm button's mode; onClick then closes the screen instead of
                // reading the options.
                btn_confirm.setText("我知道了");
                btn_confirm.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {
        // Creates the progress dialog on the first call. On later calls the existing dialog is
        // dismissed instead of being shown again.
        if (loadDialog == null) {
            loadDialog = CommonUtils.showProcessDialog(this);
        } else {
            loadDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starts the target screen and finishes this one, so every launch from here replaces this
        // activity.
        ArmsUtils.startActivity(intent);
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Marks the activity destroyed and unregisters the SDK observers before ending the active
        // path: RTC teardown for audit status "2", stopping the recording otherwise. Neither path
        // updates views or navigates once isDestroy is set.
        super.onDestroy();
        isDestroy = true;
        registerObserves(false);
        isTiming = false;
        if ("2".equals(userInfo.getAuditStatus())) {
            onHangUp(true);
        } else {
            stopRecord();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shows a 1-based page counter. Example: position 2 of 5 pages shows "3/5".
        tvAskPageNum.setText((position + 1) + "/" + askUrlList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Starts as an empty list so initData can add a single askInfo page. It may be replaced by the
     * order's own image list.
     */
    private List<String> askUrlList = new ArrayList<>();

}
