/*
 * Loads one author's posts page by page into the injected adapter, and sends like and unlike
 * requests for a single post. requestFeedsNewsList sends the author id with the stored cursor and
 * handles the reply on the main thread. On a successful reply it either fills the empty page or
 * appends a further page, then saves the server's cursor so the next call asks for the following
 * page. A cursor of -1 marks the first load: empty results and errors then go to the view's load
 * page, while later pages report to the adapter's load-more footer. loadMore drives the later
 * pages.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.teacher.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class PersonalHomeDynamicallyPresenter extends BasePresenter<PersonalHomeDynamicallyContract.Model, PersonalHomeDynamicallyContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    /**
     * Starts at -1 and becomes the server's cursor after each successful reply. Nothing in this
     * class sets it back to -1, so first-load handling happens once per presenter instance.
     */
    private long cursor  = -1;
    @Inject
    List<Feeds> feedsList;
    @Inject
    PersonalHomeDynamicallyAdapter personalHomeDynamicallyAdapter;

    @Inject
    public PersonalHomeDynamicallyPresenter(PersonalHomeDynamicallyContract.Model model, PersonalHomeDynamicallyContract.View rootView) {
        super(model, rootView);
    }

    public void requestFeedsNewsList(String doctorId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authorId", doctorId);
        params.put("cursor", cursor);
        // The request runs on the io scheduler and the reply is handled on the main thread.
        // bindToLifecycle ends the subscription with the view's lifecycle, so the adapter and view
        // are not touched after that.
        mModel.homeFeedsNewsList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<Feeds>>>(mRootView.getLoadPageView()) {
            @Override
            public void onNext(BaseResponse<List<Feeds>> response) {
                if (response.getSuccess()) {
                    // The cursor, not the data, picks the branch. For example, an empty list on
                    // the first load shows the fixed no-data message on the load page, while an
                    // empty list on a later page ends the footer through loadMoreEnd(true).
                    if (cursor == -1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            personalHomeDynamicallyAdapter.addData(response.getData());
                            mRootView.hideLoading();
                        } else {
                            mRootView.getLoadPageView().loadNoData("该用户没有发布过动态");
                        }
                    } else {
                        if (response.getData() != null && response.getData().size() > 0) {
                            personalHomeDynamicallyAdapter.addData(response.getData());
                            personalHomeDynamicallyAdapter.loadMoreComplete();
                        } else {
                            personalHomeDynamicallyAdapter.loadMoreEnd(true);
                        }
                    }
                    // The cursor is updated only on success. A reply with a false flag, or an
                    // error, leaves the cursor unchanged, so the next call asks for the same page
                    // again.
                    cursor = response.getCursor();
                } else {
                    if (cursor == -1) {
                        mRootView.getLoadPageView().loadNoData(response.getMsg());
                    } else {
                        personalHomeDynamicallyAdapter.loadMoreFail();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // On the first load, transport errors use the base subscriber's handling with the
                // load page. On later pages they only mark the footer as failed, and the items
                // already shown stay in place.
                if (cursor == -1) {
                    super.onError(e);
                } else {
                    personalHomeDynamicallyAdapter.loadMoreFail();
                }
            }
        });
    }


    public void loadMore(String doctorId) {
        // Does nothing while feedsList is null or empty. A stored cursor of 0 is taken as the last
        // page, so the footer is ended without a request. Any other value, including -1, sends
        // another request.
        if (feedsList == null || feedsList.size() == 0) return;
        if (cursor == 0) {
            personalHomeDynamicallyAdapter.loadMoreEnd();
        } else {
            requestFeedsNewsList(doctorId);
        }

    }

    /**
     * 点赞
     *
     * @param indexId
     */
    public void requestPraiseFire(String indexId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("indexId", indexId);
        // Sends indexId to praiseFire on the same threads and lifecycle binding as the feed
        // request. Errors go to the injected RxErrorHandler rather than to the load page.
        mModel.praiseFire(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                response.getSuccess().booleanValue();
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param indexId
     */
    public void requestPraiseCancel(String indexId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("indexId", indexId);
        // Same flow as requestPraiseFire, but sent to praiseCancel with the same indexId
        // parameter.
        mModel.praiseCancel(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                response.getSuccess().booleanValue();
            }
        });
    }
}
