/*
 * Runs a single app-wide sleep countdown on the main thread. Every second it reports the remaining
 * milliseconds to the listener, and when the time runs out it calls onFinish and pauses the player
 * if audio is playing. init must run before start or stop, because the Handler and Context are set
 * only there.
 */
package com.cytedex.decibel.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

public class QuitTimer {
    private long timerRemain;
    private Handler handler;
    private Context context;
    private OnTimerListener listener;

    /**
     * The instance is built on the first call to get(), when this holder class is initialized.
     */
    private static class SingletonHolder {
        private static final QuitTimer sInstance = new QuitTimer();
    }

    public static QuitTimer get() {
        return SingletonHolder.sInstance;
    }

    private QuitTimer() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        // Any pending tick is removed first, so restarting never leaves two countdown chains
        // running.
        stop();
        if (millis > 0) {
            // The extra second offsets the first tick's subtraction: start(3000) stores 4000, then
            // the ticks report 3000, 2000 and 1000, and the next tick reaches 0 and finishes.
            timerRemain = millis + 1000;
            handler.post(mQuitRunnable);
        } else {
            // Zero or negative input reports 0 through onTimer only; onFinish is not called and
            // playback is not paused.
            timerRemain = 0;
            if (listener != null) {
                listener.onTimer(timerRemain);
            }
        }
    }

    public void stop() {
        if (mQuitRunnable != null) {
            handler.removeCallbacks(mQuitRunnable);
        }
    }

    private Runnable mQuitRunnable = new Runnable() {
        @Override
        public void run() {
            timerRemain = timerRemain - 1000;
            if (timerRemain > 0) {
                if (listener != null) {
                    listener.onTimer(timerRemain);
                }
                // The runnable posts itself again after one second, and that repeated posting is
                // the countdown loop that stop() breaks.
                handler.postDelayed(this, 1000);
            } else {
                if (listener != null) {
                    listener.onFinish();
                }
                if (XmPlayerManager.getInstance(context).isPlaying()) {
                    XmPlayerManager.getInstance(context).pause();
                }

            }
        }
    };

    public interface OnTimerListener {
        void onTimer(long remain);

        void onFinish();
    }

}
