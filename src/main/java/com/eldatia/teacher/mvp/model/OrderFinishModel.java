/*
 * Loads an order's detail for the order-finish screen, sending the parameter map to the common
 * service's getOrderDetail method rather than the order-detail service.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.teacher.mvp.contract.OrderFinishContract;
import com.eldatia.teacher.mvp.model.api.service.CommonService;
import com.eldatia.teacher.mvp.model.entry.BaseResponse;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class OrderFinishModel extends BaseModel implements OrderFinishContract.Model {

    @Inject
    public OrderFinishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> getOrderDetaile(HashMap<String, Object> gramsMap) {
        // The map is forwarded unchanged, and the response is typed as OrderDetail, the same type
        // OrderDetailModel returns.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderDetail(gramsMap);
    }
}
