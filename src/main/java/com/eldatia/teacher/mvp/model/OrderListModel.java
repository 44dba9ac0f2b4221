/*
 * Retrieves a list of orders by passing a key/value map to the order-list service from the
 * repository manager.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.OrderListContract;
import com.eldatia.teacher.mvp.model.api.service.OrderListService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OrderListModel extends BaseModel implements OrderListContract.Model {

    @Inject
    public OrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<OrderList>>> orderList(HashMap<String, Object> map) {
        // The response wraps a list of OrderList entries; the map's keys are passed through
        // untouched, so this model adds no filtering or paging of its own.
        return mRepositoryManager.obtainRetrofitService(OrderListService.class).orderList(map);
    }
}
