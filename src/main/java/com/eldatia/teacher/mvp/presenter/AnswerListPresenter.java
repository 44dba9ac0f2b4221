/*
 * Drives a paged answer list for an activity-scoped screen. requestAnswerList fetches one page
 * using a filter request whose cursor marks the next page: a first load resets the cursor to -1
 * and replaces the adapter contents, and later loads append. After each successful response the
 * returned cursor is written back into the filter. loadMore reuses that stored filter to ask for
 * the next page, and it reads the injected answerList to tell whether anything has loaded yet.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.teacher.mvp.contract.AnswerListContract;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.ui.adapter.AnswerListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AnswerListPresenter extends BasePresenter<AnswerListContract.Model, AnswerListContract.View> {
    /**
     * Replaced on every requestAnswerList call, so the last filter passed in is the one loadMore
     * pages with.
     */
    private AnswerFilterRequest answerFilterRequest = new AnswerFilterRequest();
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AnswerListAdapter answerListAdapter;
    @Inject
    List<Answer> answerList;

    @Inject
    public AnswerListPresenter(AnswerListContract.Model model, AnswerListContract.View rootView) {
        super(model, rootView);
    }

    public void requestAnswerList(final boolean isFirst, AnswerFilterRequest answerFilterRequest) {
        // Stored before the null check, so passing null makes later loadMore calls end paging
        // instead of fetching.
        this.answerFilterRequest = answerFilterRequest;
        if (isFirst) {
            if (answerFilterRequest != null) {
                // -1 asks for the first page; a null filter is passed to the model as null.
                answerFilterRequest.setCursor(-1L);
            }
        }
        mModel.answerList(answerFilterRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<Answer>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<Answer>> answerListBaseResponse) {
                        if (answerListBaseResponse.getSuccess()) {
                            if (isFirst) {
                                if (answerListBaseResponse.getData() != null && answerListBaseResponse.getData().size() > 0) {
                                    answerListAdapter.setNewData(answerListBaseResponse.getData());
                                    answerList.clear();
                                    answerList.addAll(answerListBaseResponse.getData());
                                    answerListAdapter.setEnableLoadMore(true);
                                    mRootView.hideLoading();
                                } else {
                                    // An empty first page sets the adapter to the shared list and
                                    // then empties that list, and the load page shows its no-data
                                    // state.
                                    answerListAdapter.setNewData(answerList);
                                    answerList.clear();
                                    mRootView.getLoadViewPage().loadNoData();
                                }
                            } else {
                                if (answerListBaseResponse.getData() != null && answerListBaseResponse.getData().size() > 0) {
                                    answerListAdapter.addData(answerListBaseResponse.getData());
                                    answerList.addAll(answerListBaseResponse.getData());
                                    answerListAdapter.loadMoreComplete();
                                } else {
                                    // An empty later page ends load-more; the true argument is
                                    // passed straight to the adapter.
                                    answerListAdapter.loadMoreEnd(true);
                                }
                            }
                            if (answerFilterRequest != null) {
                                // The cursor is stored only on success, so after a failed page a
                                // retry asks for the same page again.
                                answerFilterRequest.setCursor(answerListBaseResponse.getCursor());
                            }
                        } else {
                            if (isFirst) {
                                mRootView.getLoadViewPage().loadNoData(answerListBaseResponse.getMsg());
                            } else {
                                answerListAdapter.loadMoreFail();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a first load uses the base subscriber's error handling; a failed
                        // later page just marks load-more as failed and keeps the items already
                        // shown.
                        if (isFirst) {
                            super.onError(t);
                        } else {
                            answerListAdapter.loadMoreFail();
                        }
                    }


                });
    }

    /**
     * Does nothing until at least one answer has loaded. A stored cursor of 0, or no stored
     * filter, ends paging; any other cursor value fetches the next page with isFirst false.
     */
    public void loadMore() {
        if (answerList != null && answerList.size() != 0) {
            if (answerFilterRequest == null || answerFilterRequest.getCursor() == 0) {
                answerListAdapter.loadMoreEnd(true);
            } else {
                requestAnswerList(false, answerFilterRequest);
            }
        }
    }

}
