/*
 * Fetches the detail of one order by passing a key/value map to the order-detail service from the
 * repository manager.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.OrderDetailContract;
import com.eldatia.teacher.mvp.model.api.service.OrderDetailService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> orderDetail(HashMap<String, Object> map) {
        // OrderFinishModel reaches order detail through a different service method on the common
        // service, though both return OrderDetail.
        return mRepositoryManager.obtainRetrofitService(OrderDetailService.class).orderDetail(map);
    }
}
