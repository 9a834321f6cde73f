/*
 * Extends BaseRatingBar with a Handler for delayed work. Each constructor creates the handler on
 * the constructing thread's Looper. postRunnable schedules work at the current uptime plus a
 * delay, tagged with a per-instance token so these posts can be removed together.
 */
package com.cytedex.decibel.ratingBar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import java.util.UUID;

public class AnimationRatingBar extends BaseRatingBar {

    protected Handler mHandler;
    protected Runnable mRunnable;
    /**
     * Random per instance, giving each bar its own token.
     */
    protected String mRunnableToken = UUID.randomUUID().toString();

    protected AnimationRatingBar(Context context) {
        super(context);
        init();
    }

    protected AnimationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected AnimationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.mHandler = new Handler();
    }

    protected void postRunnable(Runnable runnable, long delayed) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // For example, a 200 ms delay posted at uptime 5000 runs at 5200 or later.
        long uptimeMillis = SystemClock.uptimeMillis() + delayed;
        mHandler.postAtTime(runnable, mRunnableToken, uptimeMillis);
    }
}
