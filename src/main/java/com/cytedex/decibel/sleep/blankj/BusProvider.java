/*
 * Static shortcut to RxBusImpl.get(); callers get whatever bus that returns.
 */
package com.cytedex.decibel.sleep.blankj;

/**
 * Hands out the app's one event bus.
 */
public class BusProvider {

    public static RxBusImpl getBus() {
        return RxBusImpl.get();
    }
}
