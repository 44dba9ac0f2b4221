package com.jess.arms.integration;

/**
 * Stand-in for MVPArms' IRepositoryManager (com.jess.arms), written for this project from how the
 * app calls it: models obtain their Retrofit service proxies here.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
