/*
 * Drives a fragment's suggested short-video feed and the per-video actions on it.
 * requestFeedsSuggested and loadMore page through the feed using the cursor field, the only state
 * the calls share. While cursor is -1 the request counts as the first page, and that decides
 * whether empty replies and failures go to the view's message or to the adapter's load-more
 * footer. The praise, follow and share methods each send one id to the model; follow and share
 * report the outcome to the view. Every request runs on an IO thread, is observed on the main
 * thread and is bound to the view's lifecycle.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.SuggestedVideoContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SuggestedVideoPresenter extends BasePresenter<SuggestedVideoContract.Model, SuggestedVideoContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber below; their super.onError calls hand failures to it.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    ShortVideoAdapter shortVideoAdapter;
    /**
     * Read only by loadMore, as a check that something has been loaded.
     */
    @Inject
    List<Feeds> feedsList;

    // -1 until the first page is loaded; 0 means there are no more pages
    private long cursor = -1;

    @Inject
    public SuggestedVideoPresenter(SuggestedVideoContract.Model model, SuggestedVideoContract.View rootView) {
        super(model, rootView);
    }

    //=====列表加载
    public void requestFeedsSuggested() {
        HashMap<String, Object> map = new HashMap<>();
        List<Integer> feedsTypeList = new ArrayList<>();
        feedsTypeList.add(999);
        map.put("feedsTypeList", feedsTypeList);
        map.put("cursor", cursor);
        mModel.suggestedList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Feeds>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Feeds>> response) {
                        if (response.getSuccess()) {
                            // Checked before cursor is overwritten at the end of this branch, so
                            // it still tells the first page from later ones.
                            if (cursor == -1) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    shortVideoAdapter.addData(response.getData());
                                    mRootView.hideLoading();
                                } else {
                                    // An empty first page only produces a message through the
                                    // view; no items are added.
                                    mRootView.showMessage("暂无视频");
                                }
                            } else {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    shortVideoAdapter.addData(response.getData());
                                    shortVideoAdapter.loadMoreComplete();
                                } else {
                                    shortVideoAdapter.loadMoreEnd(true);
                                }
                            }
                            // Stored even for an empty page. Example: a reply with cursor 0 makes
                            // the next loadMore call loadMoreEnd() without a request, while a
                            // failed reply keeps the old value, so a retry asks for the same page
                            // again.
                            cursor = response.getCursor();
                        } else {
                            if (cursor == -1) {
                                mRootView.showMessage(response.getMsg());
                            } else {
                                shortVideoAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same first-page test as onNext: while cursor is -1 the error
                        // goes to mRxErrorHandler through super; otherwise only the adapter's
                        // footer shows the failure.
                        if (cursor == -1) {
                            super.onError(e);
                        } else {
                            shortVideoAdapter.loadMoreFail();
                        }
                    }
                });
    }

    public void loadMore() {
        if (feedsList == null || feedsList.size() == 0) {
            return;
        }
        // 0 ends paging; any other value sends a request with that cursor.
        if (cursor == 0) {
            shortVideoAdapter.loadMoreEnd();
        } else {
            requestFeedsSuggested();
        }
    }

    public void requestPraiseFire(String indexId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexId", indexId);
        // The view is not told the outcome; only a thrown error reaches mRxErrorHandler.
        mModel.praiseFire(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.getSuccess()) {
                            return;
                        }
                    }
                });
    }

    /**
     * Counterpart of requestPraiseFire, with the same one-key map and the same handling.
     */
    public void requestPraiseCancel(String indexId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexId", indexId);
        mModel.praiseCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.getSuccess()) {
                            return;
                        }
                    }
                });
    }

    public void reqestFollow(String mediumId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediumId", mediumId);
        mModel.follow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Forwards the server's success flag, so a reply with success false
                        // reaches the view as a failed follow.
                        mRootView.followSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The handler runs first, then the view gets false, so a network error and
                        // a refused follow look the same to it.
                        super.onError(e);
                        mRootView.followSuccess(false);
                    }
                });
    }

    /**
     * Same pattern as reqestFollow: onNext forwards the success flag, and onError lets
     * mRxErrorHandler handle the throwable and then reports false.
     */
    public void reqestShareFire(String mediumId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediumId", mediumId);
        mModel.shareFire(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.shareSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.shareSuccess(false);
                    }
                });
    }
}
