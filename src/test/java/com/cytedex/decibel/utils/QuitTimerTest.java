/*
 * Drives QuitTimer's countdown on Robolectric's paused main looper and records each tick and the
 * finish as strings. setUp queues one Track with XmPlayerManager, so the test can check that the
 * player is not playing after the countdown ends.
 */
package com.cytedex.decibel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitTimerTest {
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() {
        QuitTimer.get().setOnTimerListener(new QuitTimer.OnTimerListener() {
            @Override
            public void onTimer(long remain) {
                told.add(String.valueOf(remain));
            }

            @Override
            public void onFinish() {
                told.add("finish");
            }
        });
        XmPlayerManager.getInstance(null).playList(Collections.singletonList(new Track()), 0);
    }

    @Test
    public void aNewStartReplacesTheRunningCountdown() {
        QuitTimer.get().start(60000);
        // Thirty seconds into the one-minute run, the ticks so far are discarded, so only what
        // follows the second start is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        told.clear();
        QuitTimer.get().start(3000);
        // Two minutes is past both the new 3-second run and the 30 seconds left of the first run.
        // Any tick from the first countdown would therefore show up in told.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // Ticks come once a second from 3000 down to 1000, with no 0 tick before finish.
        assertEquals(List.of("3000", "2000", "1000", "finish"), told);
        assertFalse(XmPlayerManager.getInstance(null).isPlaying());
    }
}
