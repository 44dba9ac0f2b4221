/*
 * Declares RxCache providers. Each method takes the Observable that loads the data, plus key
 * arguments, and returns a Reply that wraps data served either from the cache or from that loader.
 */
package com.eldatia.teacher.mvp.model.api.cache;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.eldatia.teacher.mvp.model.entry.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {
    /**
     * Cached users live for two minutes; the DynamicKey keeps entries apart, and the EvictProvider
     * lets a caller force a reload.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey requestCache, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<User>> login(Observable<User> user, String username, String password);

    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<PayReq>> pay(Observable<PayReq> payReq, String token, String orderId, String commodityId);
}
