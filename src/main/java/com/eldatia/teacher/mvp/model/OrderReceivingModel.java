/*
 * Forwards each order-receiving action of the contract's Model to a Retrofit service interface
 * taken from the injected repository manager, and returns the resulting Observable unchanged. The
 * actions run from listing and accepting orders through calls, recordings and photo uploads to
 * closing an order. No state is kept here beyond the manager held by BaseModel, so every method
 * looks the service up again when it is called. Map-based methods pass caller-built key/value
 * pairs straight through, while RequestBody-based ones expect the caller to have serialized the
 * body already. Ordering, retries and threading are left to whoever subscribes.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.OrderReceivingContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.api.service.OrderReceivingService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.OrderStatusInfo;
import com.eldatia.teacher.mvp.model.entry.SimulateOrderInfo;
import com.eldatia.teacher.mvp.model.entry.SimulationOrderStatus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * ================================================
 * Description: 接单的 Model 层，用于接口获取
 * <p>
 * ================================================
 */
public class OrderReceivingModel extends BaseModel implements OrderReceivingContract.Model {

    /**
     * Constructor injection lets the dependency graph supply the repository manager; BaseModel
     * keeps it as mRepositoryManager, which every method below reads.
     */
    @Inject
    public OrderReceivingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取推荐订单列表
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<List<OrderDetail>>> getOrderList(HashMap<String, Object> params) {
        // The map's Object values let callers mix value types, and the map is passed along as is,
        // so its keys must match what the service method expects.
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).getOrderList(params);
    }

    /**
     * 获取未完成的订单信息InviteOrder
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<OrderDetail>> getUnfinishedOrderInfo(HashMap<String, String> params) {
        // Unlike getOrderList this takes String-only values and returns a single OrderDetail
        // rather than a list.
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).getUnfinishedOrderInfo(params);
    }


    /**
     * 获取准备状态
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> getReady(HashMap<String, String> params) {
        // getReady and getOff share one shape: a String map goes in and a BaseResponse with no
        // typed payload comes out, so callers can only inspect the response wrapper itself.
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).getReady(params);
    }

    /**
     * 获取出去状态
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> getOff(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).getOff(params);
    }

    /**
     * 订单拒接
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> orderReject(HashMap<String, String> params) {
        // Reject and accept are separate service methods with the same String-map input and
        // untyped response.
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).orderReject(params);
    }

    /**
     * 订单接受
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> orderAccept(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).orderAccept(params);
    }

    /**
     * 上传回答
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> uploadAnswer(HashMap<String, Object> params) {
        // uploadAnswer, talkHangUp and orderClose take Object-valued maps, unlike the String-only
        // maps of the accept and reject calls above.
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).uploadAnswer(params);
    }


    /**
     * 通话挂断
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> talkHangUp(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).talkHangUp(params);
    }

    /**
     * 订单完成
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse> orderClose(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).orderClose(params);
    }

    /**
     * From here on most methods take a prebuilt okhttp3 RequestBody instead of a map, so the
     * content type and encoding are fixed by whoever creates the body.
     */
    @Override
    public Observable<BaseResponse<SimulationOrderStatus>> checkOrderState(RequestBody params) {
        // Returns a SimulationOrderStatus payload, while simulateOrder below returns a
        // SimulateOrderInfo payload from the same service.
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).checkOrderState(params);
    }

    @Override
    public Observable<BaseResponse<SimulateOrderInfo>> simulateOrder(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).simulateOrder(params);
    }

    @Override
    public Observable<BaseResponse> orderReceiving(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).orderReceiving(body);
    }

    /**
     * Unlike getUnfinishedOrderInfo, which takes a String map, this also yields an OrderDetail but
     * from a RequestBody.
     */
    @Override
    public Observable<BaseResponse<OrderDetail>> getOrderDetail(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).getOrderDetail(body);
    }

    @Override
    public Observable<BaseResponse> uploadPicStart(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).uploadPicStart(body);
    }

    /**
     * 　* @Description:
     *      上传老师问题或解决方案照片的URL到服务器
     *    * @param body
     *
     */
    @Override
    public Observable<BaseResponse> uploadAnswerPicUrl(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).uploadAnswerPicUrl(body);
    }

    /**
     * 　* @Description:
     *      通话录音开始
     * 　* @param body
     *
     */
    @Override
    public Observable<BaseResponse> startRecord(RequestBody body) {
        // startRecord and stopRecord send separate requests; nothing in this class ties one to the
        // other.
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).startRecord(body);
    }

    /**
     * 　* @Description:
     *     通话录音结束
     *    * @param body
     *
     */
    @Override
    public Observable<BaseResponse> stopRecord(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).stopRecord(params);
    }

    @Override
    public Observable<BaseResponse> uploadRecord(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(OrderReceivingService.class).uploadRecord(params);
    }


    /**
     * 查询订单状态
     *
     * @param params
     * @return
     */
    @Override
    public Observable<BaseResponse<OrderStatusInfo>> orderStatus(HashMap<String, String> params) {
        // Unlike every other method in this class, this looks up CommonService rather than
        // OrderReceivingService and calls trackOrder, so order-status lookups change with that
        // shared interface.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).trackOrder(params);
    }


}
