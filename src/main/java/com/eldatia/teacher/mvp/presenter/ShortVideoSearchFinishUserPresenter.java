/*
 * Loads pages of user search results for a fragment and adds them to the injected adapter.
 * requestUserList sends the search key with the stored cursor to the model on an IO thread,
 * handles the reply on the main thread, and stops delivery when the view's lifecycle ends.
 * loadMore decides whether another page should be requested. The cursor field is the state the two
 * share: a fresh search resets it to -1, and each successful reply stores the server's next value.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.teacher.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ShortVideoSearchFinishUserPresenter extends BasePresenter<ShortVideoSearchFinishUserContract.Model, ShortVideoSearchFinishUserContract.View> {

    /**
     * The injected adapter and list stay the same objects across calls; a fresh search that
     * returns results clears userList before adding the new page.
     */
    @Inject
    ShortVideoSearchFinishUserAdapter userAdapter;
    @Inject
    List<ShortVideoSearchUser> userList;

    // paging cursor returned by the server; 0 means there are no more pages
    private long cursor = -1;

    @Inject
    public ShortVideoSearchFinishUserPresenter(ShortVideoSearchFinishUserContract.Model model, ShortVideoSearchFinishUserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Pass isfirst as true for a fresh search and false for load-more. It decides whether an empty
     * result or a failure goes to the load page or to the adapter's footer. A fresh search starts
     * again from the first page.
     */
    public void requestUserList(String searchKey, final boolean isfirst) {
        if (isfirst)
            cursor = -1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchKey", searchKey);
        map.put("cursor", cursor);
        mModel.userList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<ShortVideoSearchUser>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<ShortVideoSearchUser>> response) {
                        if (response.getSuccess()) {
                            if (isfirst) {
                                // A null data list is treated the same as an empty one.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    // Old results are removed only when the new page has items; an
                                    // empty reply leaves them and shows the no-data page instead.
                                    userList.clear();
                                    userAdapter.addData(response.getData());
                                    mRootView.hideLoading();
                                } else {
                                    mRootView.getLoadPageView().loadNoData("暂无数据");
                                }
                            } else {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    userAdapter.addData(response.getData());
                                    userAdapter.loadMoreComplete();
                                } else {
                                    userAdapter.loadMoreEnd(true);
                                }
                            }
                            // Stored only on success, even when the page was empty. A reply with
                            // cursor 0 therefore makes the next loadMore end paging without a
                            // request. On failure the cursor stays, so a retry asks for the same
                            // page again.
                            cursor = response.getCursor();
                        } else {
                            if (isfirst) {
                                mRootView.getLoadPageView().loadNoData(response.getMsg());
                            } else {
                                userAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isfirst) {
                            super.onError(e);
                        } else {
                            userAdapter.loadMoreFail();
                        }
                    }
                });
    }

    public void loadMore(String searchKey) {
        // Nothing has been loaded yet, so there is no following page to fetch.
        if (userList == null || userList.size() == 0) {
            return;
        }
        // Example: after a reply with cursor 0, loadMore calls loadMoreEnd() and sends nothing;
        // with a stored cursor of 20 it sends a load-more request carrying 20.
        if (cursor == 0) {
            userAdapter.loadMoreEnd();
        } else {
            requestUserList(searchKey, false);
        }
    }
}
