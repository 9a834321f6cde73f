/*
 * Stand-in for the blankj RxBus library, which no registry serves here: a small working event bus.
 * A subscriber's Callback receives the posted events of the Callback's type argument, on the main
 * thread (at once when posted there). A sticky event is also kept, one per class, and handed to
 * later subscribeSticky calls for its type.
 */
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RxBus {
    private static final RxBus instance = new RxBus();

    private final Map<Object, List<Callback<?>>> subscribers = new LinkedHashMap<>();
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);

        Class<?> eventType() {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        }

        @SuppressWarnings("unchecked")
        void deliver(Object event) {
            onEvent((T) event);
        }
    }

    public static RxBus getDefault() {
        return instance;
    }

    public synchronized <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribers.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(callback);
    }

    public <T> void subscribeSticky(Object subscriber, Callback<T> callback) {
        Object sticky;
        synchronized (this) {
            subscribe(subscriber, callback);
            sticky = stickyEvents.get(callback.eventType());
        }
        if (sticky != null) {
            deliver(callback, sticky);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Callback<?>> targets = new ArrayList<>();
        synchronized (this) {
            for (List<Callback<?>> callbacks : subscribers.values()) {
                for (Callback<?> callback : callbacks) {
                    if (callback.eventType().isInstance(event)) {
                        targets.add(callback);
                    }
                }
            }
        }
        for (Callback<?> callback : targets) {
            deliver(callback, event);
        }
    }

    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    private void deliver(Callback<?> callback, Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.deliver(event));
        }
    }
}
