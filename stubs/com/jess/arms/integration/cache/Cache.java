package com.jess.arms.integration.cache;

/**
 * Stand-in for MVPArms' Cache (com.jess.arms), written for this project from how the app calls it:
 * AppComponent.extras() stores values by key.
 */
public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    V remove(K key);
}
