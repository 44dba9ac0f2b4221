/*
 * Fetches one order's details again and hands them to the view. getOrderDetail() takes the id from
 * a given OrderDetail and asks the model on an IO thread. It delivers the reply on the Android
 * main thread, either as refreshView() data or as a message when the server reports failure.
 * Stream errors go to the injected RxErrorHandler instead.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.OrderFinishContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderFinishPresenter extends BasePresenter<OrderFinishContract.Model, OrderFinishContract.View> {

    /**
     * Injected into the field after construction, so it is not yet set inside the constructor.
     * getOrderDetail() passes it to ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public OrderFinishPresenter(OrderFinishContract.Model model, OrderFinishContract.View rootView) {
        super(model, rootView);
    }

    public void getOrderDetail(OrderDetail orderDetail){
        HashMap<String, Object> params = new HashMap<>();
        // Only the id of the passed object is sent. A null orderDetail throws here before any
        // request starts.
        params.put("orderId",orderDetail.getOrderId());
        // Binding to the view's lifecycle disposes the request when the view goes away, so a late
        // reply reaches neither callback.
        mModel.getOrderDetaile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetail>>(mRxErrorHandler){
                    @Override
                    public void onNext(BaseResponse<OrderDetail> orderDetailBaseResponse) {
                        // A reply whose success flag is false is shown as a text message and never
                        // reaches the error handler. The view is not refreshed in that case.
                        if(orderDetailBaseResponse.getSuccess()){
                            mRootView.refreshView(orderDetailBaseResponse.getData());
                        }else{
                            mRootView.showMessage(orderDetailBaseResponse.getMsg());
                        }
                    }
                });
    }

}
