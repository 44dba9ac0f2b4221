package io.rx_cache2;

/**
 * Stand-in for RxCache's DynamicKey (io.rx_cache2), written for this project from CommonCache, which
 * only names it as a parameter type.
 */
public class DynamicKey {
}
