/*
 * Routes events that extend IBus.AbsEvent through the shared RxBus.getDefault() instance, handed
 * out as one lazily built singleton by get(). Receivers attach with subscribe or subscribeSticky
 * and detach with unregister. register does nothing, so calling it alone subscribes nothing.
 */
package com.cytedex.decibel.sleep.blankj;

import com.blankj.rxbus.RxBus;

/**
 * {@link IBus}接口的实现类，总线发送以及接收的事件必须为<b>{@link IBus.AbsEvent}</b>的子类
 */

public class RxBusImpl implements IBus {

    private RxBusImpl() {
    }

    @Override
    public void register(Object object) {
        // 订阅通过 subscribe / subscribeSticky 完成，此处无需操作
    }

    @Override
    public void unregister(Object object) {
        RxBus.getDefault().unregister(object);
    }

    @Override
    public void post(AbsEvent event) {
        RxBus.getDefault().post(event);
    }

    @Override
    public void postSticky(AbsEvent event) {
        RxBus.getDefault().postSticky(event);
    }

    public <T extends AbsEvent> void subscribe(Object object, RxBus.Callback<T> action) {
        RxBus.getDefault().subscribe(object, action);
    }

    public <T extends AbsEvent> void subscribeSticky(Object object, RxBus.Callback<T> action) {
        RxBus.getDefault().subscribeSticky(object, action);
    }

    public static RxBusImpl get() {
        return Holder.instance;
    }

    /**
     * The instance is created when get() first touches Holder, and JVM class initialization runs
     * that creation once, even across threads.
     */
    private static class Holder {
        private static final RxBusImpl instance = new RxBusImpl();
    }
}
