package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for MVPArms' RepositoryManager (com.jess.arms), written for this project from how the
 * app calls it: one Retrofit (Gson bodies, RxJava2 Observables) on the configured base URL and
 * client, and one cached proxy per service interface.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(String baseUrl, OkHttpClient client) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object proxy = mServices.get(service);
        if (proxy == null) {
            proxy = mRetrofit.create(service);
            mServices.put(service, proxy);
        }
        return service.cast(proxy);
    }
}
