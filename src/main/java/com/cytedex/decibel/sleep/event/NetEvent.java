/*
 * One success flag fixed at construction, read back by isSuccess; getTag returns 2, apart from
 * PlayEvent's 1.
 */
package com.cytedex.decibel.sleep.event;

import com.cytedex.decibel.sleep.blankj.IBus;

/**
 * Posted after each card request of a topic page: whether the request succeeded.
 */
public class NetEvent extends IBus.AbsEvent {
    public static final int TAG = 2;

    private boolean success;

    public NetEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public int getTag() {
        return TAG;
    }
}
