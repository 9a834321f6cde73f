package com.cytedex.decibel.sleep.event;

import com.cytedex.decibel.sleep.blankj.IBus;

/**
 * Posted after each card request of a topic page: whether the request succeeded.
 */
public class NetEvent extends IBus.AbsEvent {
    public static final int TAG = 2;

    private boolean GETSucess;

    public NetEvent(boolean GETSucess) {
        this.GETSucess = GETSucess;
    }

    public boolean isGETSucess() {
        return GETSucess;
    }

    @Override
    public int getTag() {
        return TAG;
    }
}
