package io.rx_cache2;

/**
 * Stand-in for RxCache's Reply (io.rx_cache2), written for this project from CommonCache, which
 * only names it as a return type.
 */
public class Reply<T> {
}
