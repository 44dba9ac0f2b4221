/*
 * Drives the teacher's order screen: going online or offline, polling for an assigned order,
 * accepting or refusing it, uploading answers and ending the call. It runs the same steps for a
 * trial lecture on a simulated order. Most calls go through request(), which runs the network call
 * on an io thread, returns on the main thread, stops with the view's lifecycle and passes on only
 * successful responses. Polling state lives in trackDisposable. The order last given to the view
 * lives in orderDetail, which the trial accept reads later.
 */
package com.eldatia.teacher.mvp.presenter;

import android.content.Intent;

import com.eldatia.teacher.mvp.contract.OrderReceivingContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.SimulateOrderInfo;
import com.eldatia.teacher.mvp.model.entry.SimulationOrderStatus;
import com.eldatia.teacher.mvp.ui.activity.OrderReceivingSuccessActivity;
import com.eldatia.teacher.utils.CommonUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.RequestBody;

/**
 * 接单：上线/下线、寻单、接单、拒单、上传解答、讲解挂断，以及试讲（模拟订单）的同一流程。
 * A request the server refuses shows its msg.
 */
@ActivityScope
public class OrderReceivingPresenter extends BasePresenter<OrderReceivingContract.Model, OrderReceivingContract.View> {
    /** 寻单轮询间隔，秒 */
    private static final int TRACK_SECONDS = 3;

    /**
     * Assigned by member injection after the constructor runs, so it is still null inside the
     * constructor. Both request() and requestHangUp depend on it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Non-null and not disposed means polling is running. trackOrder checks this so it never
     * starts a second poller, and stopTrackOrder disposes it.
     */
    private Disposable trackDisposable;
    /** 最近交给界面的订单（试讲接单时用它打开接单成功页） */
    private OrderDetail orderDetail;

    @Inject
    public OrderReceivingPresenter(OrderReceivingContract.Model model, OrderReceivingContract.View rootView) {
        super(model, rootView);
    }

    /** 上线，成功后开始寻单 */
    public void requestGetReady(String passportId) {
        // Polling starts only on a successful response. A refused one shows its msg, and no
        // polling begins.
        request(mModel.getReady(map("passportId", passportId)), response -> trackOrder());
    }

    public void requestGetOff(String passportId) {
        request(mModel.getOff(map("passportId", passportId)), response -> {
        });
    }

    /** 每隔几秒查询老师最近未完成的订单（服务器为在线老师分配等待中的订单），拿到后交给界面并停止寻单 */
    public void trackOrder() {
        if (trackDisposable != null && !trackDisposable.isDisposed()) {
            return;
        }
        // passportId is read once, when polling starts, from the stored user info; every poll
        // reuses this map.
        HashMap<String, String> params = map("passportId", CommonUtils.getUserInfo(mRootView.getActivity()).getPassportId());
        // interval(0, 3 s) fires at once and then every three seconds. concatMap waits for each
        // request to finish before starting the next, so a slow reply delays later polls instead
        // of overlapping them. onErrorResumeNext drops a failed poll, so one network error does
        // not end the loop.
        trackDisposable = Observable.interval(0, TRACK_SECONDS, TimeUnit.SECONDS)
                .concatMap(tick -> mModel.getUnfinishedOrderInfo(params).subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.empty()))
                .filter(response -> response.getSuccess() && response.getData() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(response -> {
                    // Disposing before the handover keeps a later tick from delivering a second
                    // order. Calling trackOrder again resumes polling.
                    stopTrackOrder();
                    orderDetail = response.getData();
                    mRootView.refreshView(orderDetail);
                });
    }

    public void stopTrackOrder() {
        if (trackDisposable != null) {
            trackDisposable.dispose();
        }
    }

    /** 接单（已通过审核），成功后进入接单成功页 */
    public void requestOrderAccept(String passportId, OrderDetail orderDetail, int time) {
        HashMap<String, String> params = map("passportId", passportId, "orderId", orderDetail.getOrderId());
        // Converts minutes to milliseconds: a time of 5 gives 5 * 60 * 1000 = 300000, sent as
        // "300000".
        params.put("answerPreTime", String.valueOf(time * 60 * 1000));
        request(mModel.orderAccept(params), response -> openSuccess(time, orderDetail, "normal"));
    }

    /** 试讲接单 */
    public void requestOrderReceiving(String passportId, String answerPreTime, int rbTime) {
        // The order id comes from the field set by trackOrder or requestOrderDetail, not from a
        // parameter, so it is null if neither has run. The success page gets that same field and a
        // null callingType, where a normal accept sends "normal".
        request(mModel.orderReceiving(body("passportId", passportId, "orderId", orderDetail == null ? null : orderDetail.getOrderId(),
                "answerPreTime", answerPreTime)), response -> openSuccess(rbTime, orderDetail, null));
    }

    /** 拒单：按理由关闭订单 */
    public void requestOrderClose(String orderId, int reasonId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("reasonId", reasonId);
        request(mModel.orderClose(params), response -> mRootView.orderCancel());
    }

    /** 试讲状态 */
    public void checkSimulationOrderState(String passportId, SimulationOrderStatus status) {
        request(mModel.checkOrderState(body("passportId", passportId)),
                response -> mRootView.showOrderState(response.getData()));
    }

    /** 拉取（或重新生成）试讲订单并显示 */
    public void reuestSimulateOrder(String passportId) {
        // Works in two steps: it fetches the simulated order's id first, then its detail, which
        // requestOrderDetail stores and shows.
        request(mModel.simulateOrder(body("passportId", passportId)), response -> {
            SimulateOrderInfo info = response.getData();
            requestOrderDetail(passportId, info.getOrderId());
        });
    }

    public void requestOrderDetail(String passportId, String orderId) {
        request(mModel.getOrderDetail(body("passportId", passportId, "orderId", orderId)), response -> {
            orderDetail = response.getData();
            mRootView.refreshView(orderDetail);
        });
    }

    /** 上传解答图片地址，成功后呼叫学生 */
    public void requestUploadAnswer(ArrayList<String> urls, String type, String orderId, String passportId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("urls", urls);
        params.put("type", type);
        params.put("orderId", orderId);
        params.put("passportId", passportId);
        request(mModel.uploadAnswer(params), response -> mRootView.calling());
    }

    /** 试讲：上传解答图片地址，成功后进入录音 */
    public void requestAnswerPicUrl(ArrayList<String> urls, String type, String orderId, String passportId) {
        request(mModel.uploadAnswerPicUrl(body("urls", urls, "type", type, "orderId", orderId, "passportId", passportId)),
                response -> mRootView.calling());
    }

    /** 试讲录音上传结果（type "1" 成功，"2" 失败） */
    public void requestUploadRecord(String url, String type, String orderId, String passportId, long recordStartTime, long recordEndTime) {
        request(mModel.uploadRecord(body("url", url, "type", type, "orderId", orderId, "passportId", passportId,
                "startTime", recordStartTime, "endTime", recordEndTime)), response -> {
            // This branch runs only when the server reports success. Type "1" refreshes the view,
            // while type "2" shows the server's msg even though the call succeeded.
            if ("1".equals(type)) {
                mRootView.refreshView(true);
            } else {
                mRootView.showMessage(response.getMsg());
            }
        });
    }

    /** 讲解结束，服务器记录通话并结算 */
    public void requestHangUp(OrderDetail orderDetail, long audioStartTime, long endTime, String audioFile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderDetail.getOrderId());
        params.put("startTime", audioStartTime);
        params.put("endTime", endTime);
        params.put("audioFile", audioFile);
        // Not sent through request(), so the view always hears back. It gets hangUpCallback with
        // the server's success flag, or false on a network error after the shared handler has
        // reported it.
        mModel.talkHangUp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.hangUpCallback(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hangUpCallback(false);
                    }
                });
    }

    /**
     * orderDetail goes in as a Serializable extra, which is why OrderDetail and all its nested
     * types are Serializable.
     */
    private void openSuccess(int time, OrderDetail orderDetail, String callingType) {
        Intent intent = new Intent(mRootView.getActivity(), OrderReceivingSuccessActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("orderDetail", orderDetail);
        intent.putExtra("callingType", callingType);
        mRootView.launchActivity(intent);
    }

    private interface Answer<R> {
        void on(R response);
    }

    /** Sends the request; a successful answer goes to answer, a refused one shows its msg. */
    private <R extends BaseResponse> void request(Observable<R> observable, Answer<R> answer) {
        // Responses are unwrapped on the main thread. Network errors never reach answer; they go
        // to the ErrorHandleSubscriber's handler instead.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<R>(mErrorHandler) {
                    @Override
                    public void onNext(R response) {
                        if (response.getSuccess()) {
                            answer.on(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes alternating keys and values, so map("a", "1", "b", "2") gives {a=1, b=2}. An odd count
     * throws ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    private static RequestBody body(Object... kv) {
        HashMap<Object, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        // Serializes the pairs with Gson, so body("orderId", "o9", "startTime", 5L) becomes
        // {"orderId":"o9","startTime":5}. Because the pairs sit in a HashMap, the key order in the
        // JSON is not fixed.
        return CommonUtils.getRequestBody(new Gson().toJson(map));
    }

    @Override
    public void onDestroy() {
        // Stops polling before the base class tears down, so the interval does not outlive the
        // presenter.
        stopTrackOrder();
        super.onDestroy();
    }
}
