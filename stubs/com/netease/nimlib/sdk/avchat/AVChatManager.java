package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NetEase NIM's AVChatManager (com.netease.nimlib.sdk), written for this project from
 * how the app calls it. A plain stand-in for the audio call service: it records the RTC state, the
 * parameters and the current call, and answers on the main thread. The callee (the student) is not
 * on this machine, so peerAccept, peerReject and peerHangUp let a test or the start play that side
 * of the current call.
 */
public class AVChatManager {
    private static final AVChatManager sInstance = new AVChatManager();

    private final List<AVChatStateObserver> mStateObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> mAckObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> mHangUpObservers = new ArrayList<>();
    private boolean mRtcEnabled;
    private AVChatParameters mParameters;
    private AVChatData mCall;
    private AVChatNotifyOption mNotifyOption;
    private long mLastChatId;

    public static AVChatManager getInstance() {
        return sInstance;
    }

    /**
     * Only a flag is set here; no audio engine starts, unlike NIM.
     */
    public synchronized void enableRtc() {
        mRtcEnabled = true;
    }

    public synchronized void disableRtc() {
        mRtcEnabled = false;
    }

    public synchronized boolean isRtcEnabled() {
        return mRtcEnabled;
    }

    /**
     * The parameters are only stored; nothing in this stub acts on them.
     */
    public synchronized void setParameters(AVChatParameters parameters) {
        mParameters = parameters;
    }

    /**
     * Unlike NIM, the call here always succeeds and the type is ignored. No callee is reached, so
     * only peerAccept, peerReject or peerHangUp answer it.
     */
    public synchronized void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        AVChatData call = new AVChatData(++mLastChatId, account);
        mCall = call;
        mNotifyOption = option;
        onMain(() -> callback.onSuccess(call));
    }

    public synchronized void hangUp2(long chatId, AVChatCallback<Void> callback) {
        if (mCall != null && mCall.getChatId() == chatId) endCall();
        onMain(() -> callback.onSuccess(null));
    }

    /** The call in progress (its callee account and chat id), or null. */
    public synchronized AVChatData getCurrentCall() {
        return mCall;
    }

    /** The extendMessage sent with the current call, or null. */
    public synchronized String getCurrentExtendMessage() {
        return mNotifyOption == null ? null : mNotifyOption.extendMessage;
    }

    public synchronized void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(mStateObservers, observer, register);
    }

    public synchronized void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(mHangUpObservers, observer, register);
    }

    public synchronized void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(mAckObservers, observer, register);
    }

    /** The callee accepts: ack AGREE, then onCallEstablished to the state observers. */
    public void peerAccept() {
        ack(AVChatEventType.CALLEE_ACK_AGREE);
        onMain(() -> {
            for (AVChatStateObserver observer : copy(mStateObservers)) observer.onCallEstablished();
        });
    }

    /** The callee rejects the call, which ends it. */
    public void peerReject() {
        endCall();
        ack(AVChatEventType.CALLEE_ACK_REJECT);
    }

    /** The callee hangs up, which ends the call. */
    public void peerHangUp() {
        endCall();
        AVChatCommonEvent event = new AVChatCommonEvent();
        onMain(() -> {
            for (Observer<AVChatCommonEvent> observer : copy(mHangUpObservers)) observer.onEvent(event);
        });
    }

    private void ack(AVChatEventType type) {
        AVChatCalleeAckEvent event = new AVChatCalleeAckEvent(type);
        onMain(() -> {
            for (Observer<AVChatCalleeAckEvent> observer : copy(mAckObservers)) observer.onEvent(event);
        });
    }

    private synchronized void endCall() {
        mCall = null;
        mNotifyOption = null;
    }

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        observers.remove(observer);
        if (register) observers.add(observer);
    }

    private synchronized <T> List<T> copy(List<T> observers) {
        return new ArrayList<>(observers);
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
