package io.rx_cache2;

/**
 * Stand-in for RxCache's EvictProvider (io.rx_cache2), written for this project from CommonCache, which
 * only names it as a parameter type.
 */
public class EvictProvider {
}
