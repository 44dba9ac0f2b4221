/*
 * Loads an author's short-video feed page by page and sends like, follow and share actions. Paging
 * is driven by the cursor field: -1 means the first page, and each successful response replaces it
 * with the server's cursor. loadMore stops when the cursor reaches 0. Results go into the injected
 * ShortVideoAdapter, and the adapter's load-more state tells first-page outcomes apart from later
 * ones. Every request runs on the IO scheduler, delivers on the main thread and is bound to the
 * view's lifecycle.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.ShortVideoContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShortVideoPresenter extends BasePresenter<ShortVideoContract.Model, ShortVideoContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    ShortVideoAdapter shortVideoAdapter;
    @Inject
    List<Feeds> feedsList;

    /**
     * -1 marks that no page has loaded yet, and 0 is treated by loadMore as the end of the feed.
     * Nothing here resets it to -1, so requests after the first page always take the load-more
     * branches.
     */
    private long cursor = -1;

    @Inject
    public ShortVideoPresenter(ShortVideoContract.Model model, ShortVideoContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 获取列表数据
     *
     * @param authorId 视频作者id
     */
    public void requestFeedsLike(String authorId) {

        HashMap<String, Object> map = new HashMap<>();

        map.put("authorId", authorId);
        // The current cursor is sent as is; -1 asks for the first page.
        map.put("cursor", cursor);


        mModel.homeFeedsLikeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Feeds>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Feeds>> response) {
                        if (response.getSuccess()) {
                            // Example: the first call has cursor -1, and the server returns 5
                            // items with cursor 42. The adapter gets the 5 items, loading is
                            // hidden and cursor becomes 42. The next loadMore then sends 42.
                            if (cursor == -1) {
                                if (response.getData() == null || response.getData().size() <= 0) {
                                    // An empty first page shows a message and leaves the loading
                                    // state untouched.
                                    mRootView.showMessage("暂无视频");
                                } else {
                                    shortVideoAdapter.addData(response.getData());
                                    mRootView.hideLoading();
                                }
                            } else {
                                // On later pages an empty result ends load-more instead of showing
                                // a message.
                                if (response.getData() == null || response.getData().size() <= 0) {
                                    shortVideoAdapter.loadMoreEnd(true);
                                } else {
                                    shortVideoAdapter.addData(response.getData());
                                    shortVideoAdapter.loadMoreComplete();
                                }
                            }
                            // The cursor is updated only on success, so a failed page is requested
                            // again with the same cursor.
                            cursor = response.getCursor();
                        } else {
                            // First-page failures are shown as messages, while later-page failures
                            // only switch the adapter to its load-more failure state.
                            if (cursor == -1) {
                                mRootView.showMessage(response.getMsg());
                            } else {
                                shortVideoAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first page lets RxErrorHandler report the error, and later pages
                        // only mark load-more as failed.
                        if (cursor == -1) {
                            super.onError(e);
                        } else {
                            shortVideoAdapter.loadMoreFail();
                        }
                    }
                });
    }


    public void loadMore(String authorId) {
        // No further page is requested while the injected feedsList holds nothing.
        if (feedsList == null || feedsList.size() == 0) {
            return;
        }
        // A cursor of 0 from the last response means no more pages, so the adapter is told to end
        // without a request. For example, after a page returns cursor 0, the next loadMore calls
        // loadMoreEnd().
        if (cursor == 0) {
            shortVideoAdapter.loadMoreEnd();
            return;
        }
        requestFeedsLike(authorId);
    }

    public void requestPraiseFire(String indexId) {

        HashMap<String, Object> map = new HashMap<>();

        map.put("indexId", indexId);


        mModel.praiseFire(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Both outcomes are ignored, so the view is not told whether the like
                        // succeeded; stream errors still reach RxErrorHandler.
                        if (response.getSuccess()) {

                        } else {

                        }
                    }
                });
    }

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
                        // As with requestPraiseFire, the result is not passed on, and only stream
                        // errors are reported through the handler.
                        if (response.getSuccess()) {

                        } else {

                        }
                    }
                });
    }

    /**
     * 关注
     *
     */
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
                        // The server's success flag is passed straight to the view, so a failed
                        // response and a success both end up in followSuccess.
                        mRootView.followSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The handler reports the error first, and then the view is told the
                        // follow failed, so its state matches a false response.
                        mRootView.followSuccess(false);
                    }
                });
    }

    /**
     * 分享
     *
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
                        // The view gets the success flag whatever the server message says.
                        mRootView.shareSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the handler reports the error, the view is told the share failed.
                        mRootView.shareSuccess(false);
                    }
                });
    }

}
