/*
 * Loads the trade records from the model on an io thread, keeps only those with status 2, and
 * appends them to the injected list adapter on the main thread. The subscription is bound to the
 * view's lifecycle, so it is disposed together with the view. The error-handling subscriber is
 * given the view's load page. When nothing survives the filter, onNext switches that page to its
 * no-data state; when the response is not successful, it shows the server message instead.
 */
package com.eldatia.teacher.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.teacher.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.teacher.mvp.contract.TradeRecordListContract;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.TradeRecord;
import com.eldatia.teacher.mvp.ui.adapter.TradeRecordListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TradeRecordListPresenter extends BasePresenter<TradeRecordListContract.Model, TradeRecordListContract.View> {

    @Inject
    List<TradeRecord> tradeRecordList;
    @Inject
    TradeRecordListAdapter tradeRecordListAdapter;

    @Inject
    public TradeRecordListPresenter(TradeRecordListContract.Model model, TradeRecordListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * addData appends, so each call adds the filtered records after whatever the adapter already
     * holds.
     */
    public void requestTradeRecordList() {
        mModel.tradeRecordList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<TradeRecord>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<TradeRecord>> baseResponse) {
                        // Hides the loading page first, so the no-data page below stays shown.
                        mRootView.hideLoading();
                        if (baseResponse.getSuccess()) {
                            // Only records with status 2 are shown
                            if (baseResponse.getData() != null) {
                                // Filters in place through the iterator's remove, so the returned
                                // list must support removal; calling list.remove inside a for-each
                                // loop would throw ConcurrentModificationException instead.
                                // Example: statuses [2, 1, 2] leave two records.
                                Iterator<TradeRecord> it = baseResponse.getData().iterator();
                                while (it.hasNext()) {
                                    if (it.next().getStatus() != 2) {
                                        it.remove();
                                    }
                                }
                            }
                            // The null check is repeated because data may be null even on a
                            // successful response. A list emptied by the filter, such as statuses
                            // [1, 3], also ends on the no-data page.
                            if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                tradeRecordListAdapter.addData(baseResponse.getData());
                            } else {
                                mRootView.getLoadViewPage().loadNoData();
                            }
                        } else {
                            // On failure nothing is added, and the loading page was already hidden
                            // above, so only the message appears.
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

}
