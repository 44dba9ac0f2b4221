/*
 * Sends a withdrawal request to the model with the given amount, a fixed withdrawal type and the
 * device's IP address, then reports the result through the view. The call runs on an io thread,
 * its result is delivered on the main thread, and the subscription is disposed with the view's
 * lifecycle. Stream errors go to the injected RxErrorHandler rather than onNext, so a message
 * appears only when a response arrives.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.WithdrawDepositContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WithdrawDepositPresenter extends BasePresenter<WithdrawDepositContract.Model, WithdrawDepositContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public WithdrawDepositPresenter(WithdrawDepositContract.Model model, WithdrawDepositContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The amount is forwarded as the caller's string, with no parsing or range check here; an
     * empty or non-numeric value reaches the model unchanged.
     */
    public void requestWithdrawDeposit(String withdrawAmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("withdrawAmount", withdrawAmount);
        params.put("withdrawType", "weixin");
        params.put("ip", NetworkUtils.getIpAddressString());
        mModel.withdraw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getSuccess()) {
                            mRootView.showMessage("提现成功");
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }
}
