/*
 * Loads pages of users into the injected list and RecyclerView adapter, either refreshing from the
 * first page or appending the next page. The create lifecycle event triggers one refresh. Every
 * request passes an external storage permission check before requestFromModel runs. lastUserId,
 * preEndIndex and isFirst carry paging state between calls. Each request retries on error, drives
 * the view's progress indicators and is disposed with the view.
 */
package com.eldatia.teacher.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.mvp.contract.UserContract;
import com.eldatia.teacher.mvp.model.entry.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    List<User> mUsers;
    @Inject
    RecyclerView.Adapter mAdapter;
    private int lastUserId = 1;
    private int preEndIndex;
    private boolean isFirst = true;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        this.requestUsers(true);//创建时自动加载列表
    }

    public void requestUsers(final boolean pullToRefresh) {
        //申请外部存储权限
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //请求外部存储权限成功后
                requestFromModel(pullToRefresh);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissions failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Need to go to the settings");
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    public void requestFromModel(boolean pullToRefresh) {
        if (pullToRefresh) lastUserId = 1;//上拉刷新默认只请求第一页
        boolean isEvictCache = pullToRefresh;//是否驱逐缓存,为true即不使用缓存,每次上拉刷新即需要最新数据,则不使用缓存
        // Example: the first refresh sends (1, false) and may read the cache, later refreshes send
        // (1, true), and a load-more sends (lastUserId, false) because isEvictCache starts as
        // pullToRefresh.
        if (pullToRefresh && isFirst) {//默认在第一次上拉刷新时使用缓存
            isEvictCache = false;
            isFirst = false;
        }
        mModel.getUsers(lastUserId, isEvictCache)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading();//显示上拉刷新的进度条
                    else mRootView.startLoadMore();//显示下拉加载更多的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh) mRootView.hideLoading();//隐藏上拉刷新的进度条
                    else mRootView.endLoadMore();//隐藏下拉加载更多的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<List<User>>(mErrorHandler) {
                    @Override
                    public void onNext(List<User> users) {
                        // An empty page keeps the previous cursor.
                        if (!users.isEmpty()) lastUserId = users.get(users.size() - 1).getId();//记录最后一个id,方便下次请求
                        if (pullToRefresh) mUsers.clear();//如果是上拉刷新则清空列表
                        // Example: with 20 users shown and a load-more returning 10, preEndIndex
                        // becomes 20 and rows 20 to 29 are inserted; after a refresh the list was
                        // just cleared, so it is 0.
                        preEndIndex = mUsers.size();//更新之前列表总长度,用于确定加载更多的起始位置
                        mUsers.addAll(users);
                        if (pullToRefresh) mAdapter.notifyDataSetChanged();
                        else mAdapter.notifyItemRangeInserted(preEndIndex, users.size());
                    }
                });
    }
}
