/*
 * Asks the model to start a payment and, on success, hands the returned WXPayReq to the view's
 * openWeiXin(). requestPay() sends the recharge time, the pay type and the device IP address on an
 * IO thread, and handles the reply on the Android main thread. Stream errors go to the injected
 * RxErrorHandler, and the request is disposed with the view's lifecycle.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.PayContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.WXPayReq;
import com.eldatia.teacher.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {

    /**
     * Injected into the field after construction and passed to ErrorHandleSubscriber by
     * requestPay().
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PayPresenter(PayContract.Model model, PayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Both strings go into the map unchecked. HashMap accepts null, so a null argument is sent to
     * the model as null.
     */
    public void requestPay(String rechargeTime, String payType){
        HashMap<String, Object> params = new HashMap<>();
        params.put("rechargeTime", rechargeTime);
        params.put("payType", payType);
        // The IP address is read from NetworkUtils at call time, not taken from the caller.
        params.put("ip", NetworkUtils.getIpAddressString());
        mModel.pay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WXPayReq>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WXPayReq> wxPayReqBaseResponse) {
                        // A reply whose success flag is false leads to no view call at all, so
                        // nothing is shown for it.
                        if(wxPayReqBaseResponse.getSuccess()){
                            mRootView.openWeiXin(wxPayReqBaseResponse.getData());
                        }
                    }
                });
    }



}
