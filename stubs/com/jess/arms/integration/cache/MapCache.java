package com.jess.arms.integration.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory Cache of the MVPArms stand-in (com.jess.arms), written for this project.
 */
public class MapCache<K, V> implements Cache<K, V> {
    private final Map<K, V> mMap = new HashMap<>();

    @Override
    public synchronized V get(K key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return mMap.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return mMap.remove(key);
    }
}
