/*
 * Supplies the trade-record list screen by asking the repository manager for
 * TradeRecordListService and returning that service's Observable untouched; the request runs only
 * on subscription.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.TradeRecordListContract;
import com.eldatia.teacher.mvp.model.api.service.TradeRecordListService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.TradeRecord;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TradeRecordListModel extends BaseModel implements TradeRecordListContract.Model {

    @Inject
    public TradeRecordListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<TradeRecord>>> tradeRecordList() {
        return mRepositoryManager.obtainRetrofitService(TradeRecordListService.class)
                .tradeRecordList();
    }
}
