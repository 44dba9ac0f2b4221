/*
 * Fetches the details of one order. The order id is wrapped in a parameter map, the model request
 * runs on the io scheduler, and the result returns on the main thread. Only a successful reply
 * with data reaches the view's refreshView, and errors go to the injected RxErrorHandler.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.OrderDetailContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }

    public void requestOrderDetail(String id) {

        // The map holds one entry under the key "orderId"; a null id is still put into the map and
        // sent.
        HashMap map = new HashMap<>();
        map.put("orderId", id);

        mModel.orderDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetail>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetail> response) {
                        // An unsuccessful reply or null data is dropped without notice: the view
                        // is not refreshed and no message appears, though doFinally still hides
                        // the loading indicator.
                        if (response.getSuccess() && response.getData() != null) {
                            mRootView.refreshView(response.getData());
                        }
                    }
                });
    }
}
