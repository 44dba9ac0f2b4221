/*
 * Loads a paged order list into the injected OrderListAdapter, keeping the paging cursor in the
 * presenter. requestOrderList() sends the current cursor, and its callback treats cursor -1 as the
 * first page: that page fills the adapter or shows the empty state of the load page, while later
 * pages append rows and drive the adapter's load-more states. Each successful reply replaces the
 * cursor with the server's value. loadMore() only requests again once the cursor has left -1.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.teacher.mvp.contract.OrderListContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.mvp.ui.adapter.OrderListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderListPresenter extends BasePresenter<OrderListContract.Model, OrderListContract.View> {

    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    List<OrderList> orderList;
    /**
     * The adapter that replies are written into. In this class rows are only ever added through
     * addData, never cleared.
     */
    @Inject
    OrderListAdapter orderListAdapter;

    /**
     * -1 means no page has loaded yet. Only a successful reply changes it. For example, a first
     * reply carrying cursor 20 makes the next call send 20 and take the append path.
     */
    private long cursor = -1;

    @Inject
    public OrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
        super(model, rootView);
    }

    public void requestOrderList() {
        HashMap<String, Object> params = new HashMap<>();
        // The long is boxed into the map, and -1 is sent as-is for the first page.
        params.put("cursor", cursor);
        mModel.orderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<OrderList>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<OrderList>> orderListBaseResponse) {
                        if (orderListBaseResponse.getSuccess()) {
                            // The cursor has not been updated by this reply yet, so it still tells
                            // a first page from a later one.
                            if (cursor == -1) {
                                // Null and empty data are handled the same way. Loading is hidden
                                // only when there are rows to show.
                                if (orderListBaseResponse.getData() != null && orderListBaseResponse.getData().size() > 0) {
                                    orderListAdapter.addData(orderListBaseResponse.getData());
                                    mRootView.hideLoading();
                                }else{
                                    mRootView.getLoadViewPage().loadNoData();
                                }

                            } else {
                                // A later page with rows appends them and marks this load-more as
                                // complete.
                                if (orderListBaseResponse.getData() != null && orderListBaseResponse.getData().size() > 0) {
                                    orderListAdapter.addData(orderListBaseResponse.getData());
                                    orderListAdapter.loadMoreComplete();
                                } else {
                                    // An empty or null later page ends load-more, so the adapter
                                    // stops asking for more.
                                    orderListAdapter.loadMoreEnd();
                                }
                            }
                            // Set even when the page was empty, so the server's cursor alone
                            // decides what the next request sends.
                            cursor = orderListBaseResponse.getCursor();
                        } else {
                            // A server-reported failure on the first page shows the server message
                            // in the no-data state. On a later page, only load-more is marked
                            // failed.
                            if (cursor == -1) {
                                mRootView.getLoadViewPage().loadNoData(orderListBaseResponse.getMsg());
                            } else {
                                orderListAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error on the first page falls back to
                        // EldaTiaErrorHandleSubscriber, which was built with the view's load page.
                        // On a later page only load-more fails, and the cursor is left as sent, so
                        // a retry asks for the same page.
                        if (cursor == -1) {
                            super.onError(e);
                        } else {
                            orderListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    public void loadMore() {
        // Before any page has loaded, load-more is closed instead of starting a request, so the
        // first page has to come from a direct requestOrderList() call.
        if (cursor == -1) {
            orderListAdapter.loadMoreEnd();
        } else {
            requestOrderList();
        }
    }

}
