/*
 * Drives the teacher's order-taking home screen, where the teacher goes online, waits on a radar
 * animation for a student question, and then accepts or refuses it. User input (the online switch,
 * the answer-time radio group, the accept and refuse buttons, the guidance card button) is turned
 * into presenter requests. The presenter calls back through refreshView, showOrderState and
 * orderCancel, which change the shared fields orderDetail, urlList, simulationOrderStatus and
 * isOnline. Every such change ends in refreshButton, which decides from those fields whether
 * accept and refuse are usable. A ring plays when a question arrives, and four seconds later the
 * question's voice clip plays unless the teacher has already acted.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.di.component.DaggerOrderReceivingComponent;
import com.eldatia.teacher.di.module.OrderReceivingModule;
import com.eldatia.teacher.mvp.contract.OrderReceivingContract;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.RejectOrderReason;
import com.eldatia.teacher.mvp.model.entry.SimulationOrderStatus;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.OrderReceivingPresenter;
import com.eldatia.teacher.mvp.ui.activity.OrderReceivingSuccessActivity;
import com.eldatia.teacher.mvp.ui.activity.SelectIdentityActivity;
import com.eldatia.teacher.mvp.ui.adapter.PicsAdapter;
import com.eldatia.teacher.utils.AVChatSoundPlayer;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.utils.TimeUtils;
import com.eldatia.teacher.widget.HackyViewPager;
import com.eldatia.teacher.widget.ListChoiceDialog;
import com.eldatia.teacher.widget.RadarView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 接单首页
 */

public class OrderReceivingFragment extends BaseFragment<OrderReceivingPresenter> implements OrderReceivingContract.View,OnPlayListener {

    /**
     * The switch puts the teacher online or offline; its listener in initData sends the matching
     * presenter request.
     */
    @BindView(R.id.sbtn_type)
    SwitchButton sbtn_type;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    /**
     * Searching animation; its lock-point callback is one of the two places that draw a received
     * order.
     */
    @BindView(R.id.radar)
    RadarView radar;
    @BindView(R.id.iv_refuse)
    ImageView iv_refuse;
    @BindView(R.id.iv_accept)
    ImageView iv_accept;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_subject_content)
    TextView tv_subject_content;
    @BindView(R.id.tv_id)
    TextView tv_id;
    /**
     * Answer-time choices; each sets both rbTime and answerPreTime, and accepting is refused until
     * one is checked.
     */
    @BindView(R.id.rg_time)
    RadioGroup rg_time;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    /**
     * The guidance card and its mask, shown by showDialog and hidden by hideDialog, cover the
     * screen until the teacher acts on the prompt.
     */
    @BindView(R.id.cv_dialog)
    CardView cv_dialog;
    @BindView(R.id.tv_dialog_content)
    TextView tv_dialog_content;
    @BindView(R.id.btn_dialog)
    Button btn_dialog;
    @BindView(R.id.ll_zhezhao)
    LinearLayout ll_zhezhao;
    @BindView(R.id.tv_topic_title)
    TextView tv_topic_title;

    /**
     * Pager for the question's pictures, fed from urlList through PicsAdapter.
     */
    @BindView(R.id.vp_pics)
    HackyViewPager vpPics;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    /**
     * Voice-question row, shown only after the ring delay when the order carries a voice path.
     */
    @BindView(R.id.ll_audio_speak)
    LinearLayout llAudioSpeak;
    @BindView(R.id.fl_audio_speak_item)
    FrameLayout flAudioSpeakItem;
    @BindView(R.id.iv_audio_playing_animation)
    ImageView ivAudioPlayingAnimation;
    @BindView(R.id.tv_audio_duration)
    TextView tvAudioDuration;
    private ImageLoader mImageLoader;
    /**
     * Answer time in minutes, passed to the presenter and to the success screen as the "time"
     * extra.
     */
    private int rbTime;
    /**
     * The same time in milliseconds as a string; for rb2 it is 10 * 60 * 1000 = "600000". Stays
     * null until a radio button is checked.
     */
    private String answerPreTime;
    /**
     * Rebuilt for every order that has pictures.
     */
    PicsAdapter picsAdapter;
   /**
    * Created in initData; this fragment is its play listener, so playback events drive the voice
    * animation.
    */
   private AudioPlayer audioPlayer;
    private String playAudioPath;//题目语音地址


    private OrderDetail orderDetail;//当前订单信息

    private UserInfo userInfo;//用户信息

    private Dialog processDialog;

    /**
     * Starts as an empty instance so getOrderState can be read before showOrderState replaces it.
     */
    private SimulationOrderStatus simulationOrderStatus = new SimulationOrderStatus();//老师模拟试讲订单状态信息

    /**
     * Set on and off by the switch listener; checkOderState also sets it true in some branches.
     * refreshButton requires it for both buttons.
     */
    private boolean isOnline = false;  //老师当前状态，默认下线

    /**
     * Paired with reason by index: the refuse dialog lists reason, and the chosen index picks the
     * id at the same position through rejectOrderReasonList. Both arrays must keep the same length
     * and order.
     */
    private  int [] reasonId={151,152,153,154};
    private String [] reason={"题目不清楚","题目不匹配","垃圾图片","其他"};
    private List<RejectOrderReason> rejectOrderReasonList=new ArrayList<>();


    /**
     * Set true when the ring has been stopped, by the delayed task, by accept, refuse or view
     * teardown. The delayed task in orderReceivingRing reads it to tell whether the teacher acted
     * during the ring.
     */
    private boolean soundPlayeStop = false;//电话响铃是否结束标志
    /**
     * Main-thread handler used only for the delayed ring stop; its callbacks are removed in
     * onDestroyView.
     */
    private final Handler handler = new Handler();
    /**
     * Picture URLs of the current order; its size gives the page counter and is one of the
     * conditions for enabling accept and refuse.
     */
    List<String> urlList=new ArrayList<>();

    /**
     * 中间雷达响应动画
     *
     * @param isOnline 上线||下线，此处为上（true）||下线（false）
     */
    private void setRadarStatus(boolean isOnline) {
        // Going online also clears what a previous question left behind, including the voice path,
        // so a tap on the voice row cannot replay an old clip. Going offline only hides the radar
        // and title and leaves the pictures as they are.
        if (isOnline) {
            radar.start();
            radar.setVisibility(View.VISIBLE);
            tv_topic_title.setText("正在给您寻找学生...");
            vpPics.setVisibility(View.GONE);
            tvPageNum.setVisibility(View.GONE);
            llAudioSpeak.setVisibility(View.GONE);
            playAudioPath="";
        } else {
            radar.stop(false);
            radar.setVisibility(View.GONE);
            tv_topic_title.setText("");
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph, which fills mPresenter before initData runs.
        DaggerOrderReceivingComponent
                .builder()
                .appComponent(appComponent)
                .orderReceivingModule(new OrderReceivingModule(this))
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_receiving, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // userInfo must be loaded first, because checkOderState, initGuidanceView and every
        // presenter call below read it.
        userInfo = CommonUtils.getUserInfo(getActivity());
        audioPlayer = new AudioPlayer(getActivity());
        audioPlayer.setOnPlayListener(this);
        checkOderState();
        initGuidanceView();
        refreshUserInfo(userInfo);

        // Online sends the ready request; offline sends the off request and shows a prompt.
        // Tracking is stopped, and the radar is switched, only when no order is on screen, so a
        // displayed order is not wiped by toggling.
        sbtn_type.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                //开始寻单
                mPresenter.requestGetReady(userInfo.getPassportId());
                isOnline=true;
            } else {
                //停止寻单
                mPresenter.requestGetOff(userInfo.getPassportId());
                isOnline=false;
                showMessage("上线后才可以接单！");
                if (orderDetail == null) {
                    mPresenter.stopTrackOrder();
                }
            }
            if(orderDetail==null) {
                setRadarStatus(b);
            }
            refreshButton();
        });

        // Runs when the radar locks on a point: it hides the radar and draws the stored order.
        // refreshView uses this path when the simulation state is 3.
        radar.setLockPointListener(() -> {
            //锁定寻单动画
             Timber.e("LockPoint");
            radar.setVisibility(View.GONE);
            refeshOrderView();
        });


        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking rb3, for example, gives rbTime 20 and answerPreTime "1200000". The
                // button refresh afterwards can enable accept if an order is already shown.
                switch (checkedId) {
                    case R.id.rb1:
                        rbTime = 5;
                       answerPreTime = String.valueOf(5 * 60 * 1000);
                        break;
                    case R.id.rb2:
                        rbTime = 10;
                        answerPreTime = String.valueOf(10 * 60 * 1000);
                        break;
                    case R.id.rb3:
                        rbTime = 20;
                        answerPreTime = String.valueOf(20 * 60 * 1000);
                        break;
                    case R.id.rb4:
                        rbTime = 30;
                        answerPreTime = String.valueOf(30 * 60 * 1000);
                        break;
                    default:
                        break;
                }
                refreshButton();
            }
        });

        vpPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so the first page shows "1/3" for three pictures.
                tvPageNum.setText(i+1+"/"+urlList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Must run before the refuse dialog can be used, because the dialog indexes into this
        // list.
        intRejectOrderReasonList();

        refreshButton();

    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a Message whose what is 0 reloads the user and rechecks the audit state; any other
        // data is ignored.
        if (data != null && data instanceof Message &&((Message) data).what==0) {
            userInfo = CommonUtils.getUserInfo(getActivity());
            refreshUserInfo(userInfo);
            checkOderState();

        }
    }

    @OnClick({R.id.btn_dialog, R.id.iv_accept, R.id.iv_refuse,R.id.fl_audio_speak_item, R.id.ll_zhezhao})
    public void onClick(View view) {

        // The guidance card button is dispatched on its current label, which showDialog sets
        // together with the message.
        switch (view.getId()) {
            case R.id.btn_dialog://首页显示按钮
                // Opens identity selection and finishes the host activity, so the teacher comes
                // back to this screen only through a new launch.
                if ("去完善".equals(btn_dialog.getText().toString())) {
                    //去完善资料
                     Intent intent = new Intent(getActivity(), SelectIdentityActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if ("去试讲".equals(btn_dialog.getText().toString())) {
                    //进入试讲
                    if (TextUtils.isEmpty(simulationOrderStatus.getOrderId())) {
                        //后台接口返回订单没有id，视为未进入试讲流程，强制拉取一次订单
                        mPresenter.reuestSimulateOrder(userInfo.passportId);
                    } else {
                        //订单已经拉取，直接查询订单详情
                        mPresenter.requestOrderDetail(userInfo.passportId, simulationOrderStatus.getOrderId());
                    }
                } else if ("重新试讲".equals(btn_dialog.getText().toString())) {
                    //试讲未通过审核，重新拉取订单
                    mPresenter.checkSimulationOrderState(userInfo.getPassportId(), simulationOrderStatus);
                } else {
                    // Any other label, such as "好的", posts the integer 1 on the default event bus.
                    EventBus.getDefault().post(1);
                }
                // The card is hidden whatever branch ran; prompts that still apply come back
                // through showDialog.
                hideDialog();
                break;
            case R.id.fl_audio_speak_item:
                // Tapping the voice row starts the clip when idle and stops it when playing. The
                // animation follows through the OnPlayListener callbacks, not here.
                if(!audioPlayer.isPlaying()){
                    audioPlayer.setDataSource(playAudioPath);
                    audioPlayer.start(AudioManager.STREAM_MUSIC);
                }else{
                    audioPlayer.stop();
                }

                break;
            case R.id.iv_accept://接单
                //界面元素需根据状态变化
                if (!TextUtils.isEmpty(answerPreTime)) {
                    if(userInfo!=null&& simulationOrderStatus !=null&& orderDetail!=null) {

                        //是否已知正在试讲
                        if (simulationOrderStatus.getOrderState() == 3) {

                            // Accepting during the ring stops it and marks it stopped, so the
                            // delayed task will skip the voice auto-play.
                            if(!soundPlayeStop){
                                soundPlayeStop = true;
                                AVChatSoundPlayer.instance(getActivity()).stop();
                            }
                            //正在试讲，调用试讲接单接口
                            mPresenter.stopTrackOrder();
                            // Order status "20" goes straight to the success screen with
                            // callingType "unfinished". Status "30" asks for confirmation first.
                            // Any other status asks the presenter to accept the order.
                            if ("20".equals(orderDetail.getOrderStatus())) {
                                Intent intent = new Intent(getActivity(), OrderReceivingSuccessActivity.class);
                                intent.putExtra("time", rbTime);
                                intent.putExtra("orderDetail",
                                        orderDetail);
                                intent.putExtra("callingType","unfinished");
                                launchActivity(intent);
                            } else if ("30".equals(orderDetail.getOrderStatus())) {
                                @SuppressLint("ResourceType")
                                Dialog dialog = new AlertDialog.Builder(getActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("你已上传过答案，下面将直接呼叫学生，请做好准备！")
                                        .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss()).setPositiveButton("确认", (dialog12, which) -> {
                                            Intent intent = new Intent(getActivity(), OrderReceivingSuccessActivity.class);
                                            intent.putExtra("time", rbTime);
                                            intent.putExtra("orderDetail",
                                                    orderDetail);
                                            intent.putExtra("callingType","unfinished");
                                            launchActivity(intent);
                                            dialog12.dismiss();
                                        }).create();
                                // Only the buttons close this confirmation, so a stray touch
                                // cannot skip the choice.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            } else {
                                mPresenter.requestOrderAccept(userInfo.getPassportId(),
                                        orderDetail, rbTime);

                            }
                        } else {
                            // Outside state 3 the same "20"/"30" split applies, but the intent
                            // carries no callingType, and the ring and order tracking are left
                            // running. Any other status goes to requestOrderReceiving with the
                            // millisecond and minute times.
                            if ("20".equals(orderDetail.getOrderStatus())) {
                                Intent intent = new Intent(getActivity(), OrderReceivingSuccessActivity.class);
                                intent.putExtra("time", rbTime);
                                intent.putExtra("orderDetail",
                                        orderDetail);
                                launchActivity(intent);
                            } else if ("30".equals(orderDetail.getOrderStatus())) {
                                @SuppressLint("ResourceType")
                                Dialog dialog = new AlertDialog.Builder(getActivity())
                                        .setTitle("试讲提示")
                                        .setMessage("你已上传过答案，下面将直接进入录音试讲环节，请做好准备！")
                                        .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss()).setPositiveButton("确认", (dialog12, which) -> {
                                            Intent intent = new Intent(getActivity(), OrderReceivingSuccessActivity.class);
                                            intent.putExtra("time", rbTime);
                                            intent.putExtra("orderDetail",
                                                    orderDetail);
                                            launchActivity(intent);
                                            dialog12.dismiss();
                                        }).create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            } else {
                                mPresenter.requestOrderReceiving(userInfo.passportId, answerPreTime, rbTime);

                            }
                        }
                    }
                }  else {
                    ArmsUtils.makeText(getActivity(), "请先选择解题时间！");

                }
                break;
            case R.id.iv_refuse://拒单
                // The dialog lists the four reason texts. Picking one stops the ring if it is
                // still sounding and, when an order is present, closes it with the id at the same
                // index.
                ListChoiceDialog.Builder listChoiceDialog=new ListChoiceDialog.Builder(getActivity());
                listChoiceDialog.setItems(reason,(dialogInterface, which) -> {

                    if(!soundPlayeStop){
                        soundPlayeStop = true;
                        AVChatSoundPlayer.instance(getActivity()).stop();
                    }
                    if(orderDetail!=null) {
                        mPresenter.requestOrderClose(orderDetail.getOrderId(), rejectOrderReasonList.get(which).getId());
                    }
                    dialogInterface.dismiss();
                });
                listChoiceDialog.create().show();
                break;

        }
    }

    @Override
    public void showLoading() {
        // The first call creates the progress dialog through CommonUtils.showProcessDialog; later
        // calls reshow the stored instance.
        if (processDialog != null) {
            processDialog.show();
        } else {
            processDialog = CommonUtils.showProcessDialog(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * 刷新雷达|订单信息界面
     *
     * @param orderDetailTemp 获取的订单信息，null表示寻单中界面可用|隐藏，不为null为订单详情界面
     */
    @Override
    public void refreshView(Object orderDetailTemp) {
        // A non-null argument must be an OrderDetail, because the cast below fails otherwise.
        if (orderDetailTemp != null) {
            //有订单，显示订单界面
             orderDetail = ( OrderDetail) orderDetailTemp;
            // In simulation state 3 the radar is stopped with true and the order is not drawn
            // here; the lock-point listener from initData draws it instead.
            if(simulationOrderStatus.getOrderState()==3){
                radar.stop(true);
            }else{
                refeshOrderView();
            }

        } else {
            //无订单，隐藏订单界面
            setRadarStatus(true);//显示动画
            vpPics.setVisibility(View.GONE);
            tvPageNum.setVisibility(View.GONE);
            llAudioSpeak.setVisibility(View.GONE);
            playAudioPath="";
            clearOrderInfo();
            refreshButton();
            mPresenter.trackOrder();

        }
    }

    /**
     * Draws the stored order. Picture URLs come from the ask image list when it has entries, and
     * otherwise from the text askInfo wrapped in a one-item list. If there is no order misc at
     * all, nothing changes.
     */
    private  void refeshOrderView(){
        if(orderDetail!=null) {
            if(orderDetail.getOrderMisc()!=null){
                if(urlList!=null){
                    urlList.clear();
                }
                if(orderDetail.getOrderMisc().getAskInfoMisc()!=null && orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList()!=null && orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList().size()>0){
                    urlList= orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList();
                }else  if(!TextUtils.isEmpty(orderDetail.getOrderMisc().getAskInfo())){
                    List<String> list=new ArrayList<>();
                    list.add(orderDetail.getOrderMisc().getAskInfo());
                    urlList=list;
                }
                // The ring is started only when there is something to show. Its delayed task may
                // then add the voice clip.
                if(urlList!=null && urlList.size()>0 ) {
                        orderReceivingRing();
                        //显示图片
                    vpPics.setVisibility(View.VISIBLE);
                    picsAdapter = new PicsAdapter(getActivity(),urlList);
                    vpPics.setAdapter(picsAdapter);
                    tvPageNum.setVisibility(View.VISIBLE);
                    tvPageNum.setText("1/"+urlList.size());
                    // The title joins the current teacher's level value, subject value and "题".
                    tv_topic_title.setText(orderDetail.getOrderMisc().getCurrTeacher().getLevelValue() + orderDetail.getOrderMisc().getCurrTeacher().getSubjectValue() + "题");
                    refreshButton();

                }else{
                        // With no usable picture or text, the title tells the teacher to toggle
                        // the online state and retry.
                        tv_topic_title.setText("接口异常，请切换接单状态后重试");
                    }
            }
        }else{
            tv_topic_title.setText("");
            vpPics.setVisibility(View.GONE);
            tvPageNum.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示引导界面
     * @param simulationOrderStatus 老师模拟试讲订单状态信息
     */
    @Override
    public void showOrderState(SimulationOrderStatus simulationOrderStatus) {
        // Stored before the switch so that a later accept tap reads the latest state.
        this.simulationOrderStatus = simulationOrderStatus;
        int orderState = simulationOrderStatus.getOrderState();
        switch (orderState) {
            // States 0 and 1 prompt a trial lecture, and 2 says review is pending. State 4 asks
            // the presenter to pull the simulation order again. Other states, including 3, show no
            // prompt.
            case 0:
            case 1:
                showDialog("老师您好，试讲完成后才可使用接单功能哦!", "去试讲");
                break;
            case 2:
                showDialog("老师您好，审核完成后才可使用接单功能哦!", "好的");
                break;
            case 4:
                //试讲未通过
                mPresenter.reuestSimulateOrder(userInfo.passportId);
                break;
            default:
                break;

        }
    }
    /**
     * 订单取消
     */
    @Override
    public void orderCancel() {
        // Turning the switch off goes through its listener, the same path as a manual toggle. The
        // order display is then cleared as in refreshView's empty branch, but the radar is not
        // restarted.
        sbtn_type.setChecked(false);
        vpPics.setVisibility(View.GONE);
        tvPageNum.setVisibility(View.GONE);
        llAudioSpeak.setVisibility(View.GONE);
        playAudioPath="";
        clearOrderInfo();
        refreshButton();
    }

    /**
     * 查询老师审核状态，并显示相应引导界面
     */
    private void checkOderState() {
        // Checked in order. An incomplete profile (status "0") prompts for completion. Audit "-2"
        // prompts a new trial and marks state 4. Audit "2" marks state 3 and enables the switch.
        // Anything else asks the presenter for the simulation state.
        if ("0".equals(userInfo.getStatus())) {
            //判断用户信息是否完善
            showDialog("完善信息后才可以接单哦！", "去完善");
        } else if ("-2".equals(userInfo.getAuditStatus())) {
            //重新试讲
            showDialog("老师您好，您的试讲未通过审核，请重新试讲！", "重新试讲");

            simulationOrderStatus.setOrderState(4);
            isOnline=true;

        }  else if ("2".equals(userInfo.getAuditStatus())) {
            simulationOrderStatus.setOrderState(3);
            // A switch that was not clickable is first forced off, so the teacher starts offline
            // once it becomes usable.
            if (!sbtn_type.isClickable()) {
                sbtn_type.setChecked(false);//设置为离线

            }
            sbtn_type.setClickable(true);
        } else {
            //开始拉取试讲状态
            isOnline=true;
            if(isOnline) {
                 mPresenter.checkSimulationOrderState(userInfo.getPassportId(), null);
            }

        }

    }

    /**
     * 显示引导界面
     *
     * @param message 提示信息
     * @param buttom  提示按钮
     */
    private void showDialog(String message, String buttom) {
        // The button label set here is what onClick switches on, so labels must match the strings
        // compared there.
        tv_dialog_content.setText(message);
        btn_dialog.setText(buttom);
        ll_zhezhao.setVisibility(View.VISIBLE);
        cv_dialog.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏引导界面
     */
    private void hideDialog() {
        ll_zhezhao.setVisibility(View.GONE);
        cv_dialog.setVisibility(View.GONE);
    }

    /**
     * 清除当前加载的订单信息
     */
    private void clearOrderInfo() {
        // Clearing orderDetail is what disables both buttons in refreshButton.
        orderDetail = null;//订单置位
        if(urlList!=null){
            urlList.clear();
        }

    }

    /**
     * 根据条件状态刷新|设置按钮可点击状态
     */
    private void refreshButton() {
        // Accept is enabled only when all of these hold: online, an order, a chosen answer time
        // and at least one picture.
        if(isOnline && orderDetail!=null && !TextUtils.isEmpty(answerPreTime) && urlList!=null && urlList.size()>0){
            iv_accept.setEnabled(true);
        }else{
            iv_accept.setEnabled(false);
        }


        // Refuse is enabled only for order status "10". When online with pictures but another
        // status, it keeps whatever enabled state it had.
        if (isOnline && orderDetail!=null && urlList!=null && urlList.size()>0){
            if("10".equals(orderDetail.getOrderStatus())) {
                iv_refuse.setEnabled(true);
            }

        }else {
            iv_refuse.setEnabled(false);
        }



    }

    private void initGuidanceView() {
        // The home guidance is started once per install, and only for teachers whose audit status
        // is not "2". The shared-preference flag is written before the event is posted, so later
        // calls skip it.
        if(!"2".equals(userInfo.getAuditStatus())) {
            if (TextUtils.isEmpty(CommonUtils.getStringForShare(getActivity(), "guidance","guidance_home"))) {
                //启动引导
                CommonUtils.setStringForShare(getActivity(), "guidance", "guidance_home", "true");
                EventBus.getDefault().post(0, "guidance");
            }
        }
    }

    /**
     * 根据订单类型判断是否需要刷新界面
     * @param orderType 订单类型，2表示接单的订单
     */
    @Subscriber(tag = "orderType")
    public void refreshViewByOrderType(String orderType) {
        // Only order type "2" reacts. The screen is reset to searching, then the ready request is
        // sent, either directly when already online or by turning the switch on and letting its
        // listener send it.
        if (orderType.equals("2")) {
            //接单,清除订单刷新界面
            orderDetail = null;
            refreshView(orderDetail);
            if(sbtn_type.isChecked()){
                mPresenter.requestGetReady(userInfo.getPassportId());
            }else{
                sbtn_type.setChecked(true);
            }

        }

    }

    /**
     * EventBus监听个人信息更新，刷新当前页面相关数据
     *
     * @param userInfo 用户信息
     */
    @Subscriber(tag = "myinfo_update")
    public void refreshUserInfo(UserInfo userInfo) {
        // A null update is ignored. Otherwise the field is replaced, so later presenter calls use
        // the new passport id, and the name, round avatar (gender-based default on error or
        // missing URL) and subject are redrawn.
        if (userInfo != null) {
            this.userInfo=userInfo;
            //更新显示用户头像姓名
            tv_name.setText(userInfo.getName());
            mImageLoader.loadImage(getActivity(), ImageConfigImpl
                    .builder()
                    .url(userInfo.getHeadImagePage())
                    .errorPic(CommonUtils.getDefaultAvatar(userInfo.getSexValue(), "", "老师"))
                    .fallback(CommonUtils.getDefaultAvatar(userInfo.getSexValue(), "", "老师"))
                    .isCircle(true)
                    .imageView(iv_avatar)
                    .build());
            //更新试讲类型文字
            tv_subject_content.setText(userInfo.getSubjectValue());
        }
    }

    private void orderReceivingRing(){
        // The flag is reset for this order's ring. The task below fires after 4 * 1000 = 4000 ms.
        soundPlayeStop = false;
        AVChatSoundPlayer.instance(getActivity()).play(AVChatSoundPlayer.RingerTypeEnum.ORDER_RECEVING);
        handler.postDelayed(() -> {
            // If nobody stopped the ring, the task stops it and, when the order still has a voice
            // path, shows the voice row with its duration and plays the clip. If accept or refuse
            // already stopped it, the task only resets the flag for the next ring.
            if (!soundPlayeStop) {
                soundPlayeStop = true;
                AVChatSoundPlayer.instance(getActivity()).stop();
                //订单可能已在响铃期间被清除
                if(orderDetail!=null && orderDetail.getOrderMisc().getAskInfoMisc()!=null) {
                    if(!TextUtils.isEmpty(orderDetail.getOrderMisc().getAskInfoMisc().getAskVoice())) {
                        playAudioPath=orderDetail.getOrderMisc().getAskInfoMisc().getAskVoice();
                        setAudioTime(orderDetail.getOrderMisc().getAskInfoMisc().getAskVoiceTimeSpan());
                        llAudioSpeak.setVisibility(View.VISIBLE);
                        stopAudioAnim();
                       audioPlayer.setDataSource(playAudioPath);
                       audioPlayer.start(AudioManager.STREAM_MUSIC);

                    }
                }

            } else {
                soundPlayeStop = false;
            }
        },4*1000);
    }

    private void intRejectOrderReasonList(){
        // Builds one RejectOrderReason per index of the two parallel arrays, in the order the
        // dialog displays them.
        for (int i=0;i<reasonId.length;i++){
            RejectOrderReason rejectOrderReason=new RejectOrderReason();
            rejectOrderReason.setId(reasonId[i]);
            rejectOrderReason.setReason(reason[i]);
            rejectOrderReasonList.add(rejectOrderReason);
        }

    }

    private void startAudioAnim() {

        // The background is set before it is started, because starting needs the drawable to be an
        // AnimationDrawable.
        ivAudioPlayingAnimation.setBackgroundResource(R.drawable.audio_animation_list_left);


        if (ivAudioPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivAudioPlayingAnimation.getBackground()).start();
        }

    }

    private void stopAudioAnim() {

        // Resets to the static frame only when an animation is installed, so calling it with no
        // playback in progress is harmless.
        if (ivAudioPlayingAnimation != null && ivAudioPlayingAnimation.getBackground() instanceof AnimationDrawable) {

            ((AnimationDrawable) ivAudioPlayingAnimation.getBackground()).stop();
            ivAudioPlayingAnimation.setBackgroundResource(R.mipmap.ic_audio_animation_list_left_3);

        }
    }

    /**
     * 设置音频时长
     *
     * @param second 毫秒
     */
    private void setAudioTime(long second) {
        // The millisecond span is converted by TimeUtils. A result of zero or less leaves the
        // duration label empty rather than showing 0".
        long seconds = TimeUtils.getSecondsByMilliseconds(second);
        if (seconds > 0) {
            tvAudioDuration.setText(seconds + "\"");
        } else {
            tvAudioDuration.setText("");
        }
    }

    /**
     * Each playback end, whether completion, interruption or error, stops the animation that
     * onPrepared started.
     */
    @Override
    public void onPrepared() {
        Timber.e("onPrepared");
        startAudioAnim();
    }

    @Override
    public void onCompletion() {
        Timber.e("onCompletion");
        stopAudioAnim();
    }

    @Override
    public void onInterrupt() {
        Timber.e("onInterrupt");
        stopAudioAnim();
    }

    @Override
    public void onError(String s) {
        Timber.e("onError = %s", s);
        stopAudioAnim();
    }

    @Override
    public void onPlaying(long l) {
        Timber.e("onPlaying = %d", l);

    }

    @Override
    public void calling() {

    }

    @Override
    public void hangUpCallback(boolean ImConnectEstablished) {

    }

    @Override
    public void uploadPic(String picPath, String url) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroyView() {
        // Removing pending callbacks keeps the delayed ring task from touching views or starting
        // playback after the view is gone. The ring itself is stopped if it is still sounding.
        handler.removeCallbacksAndMessages(null);
        if (!soundPlayeStop) {
            soundPlayeStop = true;
            AVChatSoundPlayer.instance(getActivity()).stop();
        }
        super.onDestroyView();
    }

}
