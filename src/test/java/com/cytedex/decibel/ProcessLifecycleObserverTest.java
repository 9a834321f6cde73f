/*
 * Drives ProcessLifecycleObserver through stop and start calls on the process owner while the main
 * looper clock advances, then checks whether it launches FullVideoActivity. Two shadows answer the
 * remote switch queries, and their static fields are the knobs each test turns; setUp resets them
 * along with the app's showing flag. One test goes through real Activity lifecycles and the app's
 * own registration. The other calls the observer directly through returnAfter.
 */
package com.cytedex.decibel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.cytedex.decibel.activity.GuideActivity;
import com.dotools.switchmodel.SMHolder;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Return from background. The switch stand-in keeps the full-screen video closed; the rule
 * tests open it (and set its interval) through shadows. The observer's clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ProcessLifecycleObserverTest.Switches.class, ProcessLifecycleObserverTest.Hot.class},
        instrumentedPackages = "com.cytedex.decibel.ProcessLifecycleObserver")
public class ProcessLifecycleObserverTest {

    @Implements(SMHolder.class)
    public static class Switches {
        static boolean open;

        @Implementation
        protected boolean isOpen(Context context, String key) {
            // The switch is open only for the full_video_more key, so any other switch the app
            // checks stays closed.
            return open && key.equals("full_video_more");
        }
    }

    @Implements(className = "com.dotools.switchmodel.SMHolder$SMHot")
    public static class Hot {
        /**
         * Returned as-is. The cases below treat it as seconds: with 5, an absence of 5000 ms is
         * too short and 6000 ms is enough.
         */
        static int interval;

        @Implementation
        protected int getHotIntervalTime(Context context, String key) {
            return interval;
        }
    }

    private final DecibelApp app = (DecibelApp) RuntimeEnvironment.getApplication();
    private final LifecycleOwner owner = ProcessLifecycleOwner.get();
    private ProcessLifecycleObserver observer;

    @Before
    public void setUp() {
        Switches.open = false;
        Hot.interval = 0;
        // Static state outlives a test, so every flag starts from closed here.
        DecibelApp.Companion.setFullVideoShowing(false);
        observer = new ProcessLifecycleObserver(app);
        observer.setNowShowActivityName("activity.MainActivity");
        // The first start counts as the launch, so only later starts count as returns.
        observer.onStart(owner); // the cold launch
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Background for the given time, then foreground; true when a full-screen video screen opens. */
    private boolean returnAfter(long awayMillis) {
        observer.onStop(owner);
        idle(awayMillis);
        observer.onStart(owner);
        // Gives the observer's posted work time to start an Activity.
        idle(500);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Anything started must be the full-screen video screen. Reading the intent also takes it
        // off the queue, so each call sees only its own launch.
        assertTrue(next == null || next.getComponent().getClassName().equals(FullVideoActivity.class.getName()));
        return next != null;
    }

    @Test
    public void returnFromBackgroundOpensAdScreenWhichClosesAtOnceWithoutAd() {
        Switches.open = true;
        Hot.interval = 5;
        // Starts the process lifecycle owner so real Activity start and stop events drive process
        // lifecycle events.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.cytedex.decibel.lifecycle-process");
        ActivityController<GuideActivity> screen = Robolectric.buildActivity(GuideActivity.class).setup();
        screen.pause().stop();
        // 70 seconds away, far beyond the 5 second interval.
        idle(70_000);
        screen.start().resume();
        idle(1000);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FullVideoActivity.class.getName(), next.getComponent().getClassName());

        // No network order is configured: the ad screen closes at once and lets the next one come.
        ActivityController<FullVideoActivity> ad = Robolectric.buildActivity(FullVideoActivity.class, next).setup();
        assertTrue(ad.get().isFinishing());
        assertTrue(DecibelApp.Companion.isFullVideoShowing());
        // The showing flag is cleared only when the screen is destroyed, not when it starts
        // finishing.
        ad.destroy();
        assertFalse(DecibelApp.Companion.isFullVideoShowing());
    }

    @Test
    public void opensAdOnlyWhenOpenAwayLongerThanIntervalAndNotOnLimitedScreen() {
        Hot.interval = 5;
        assertFalse(returnAfter(10_000)); // switch closed
        Switches.open = true;
        assertFalse(returnAfter(5_000)); // not longer than the interval
        assertTrue(returnAfter(6_000));

        Hot.interval = 0; // no interval configured: off
        // 90 seconds away still opens nothing while the interval is 0.
        assertFalse(returnAfter(60_000 + 30_000));
        Hot.interval = 5;
        assertTrue(returnAfter(63_000)); // longer than a minute still counts whole

        DecibelApp.Companion.setFullVideoShowing(true); // one is already showing
        assertFalse(returnAfter(10_000));
        DecibelApp.Companion.setFullVideoShowing(false);

        observer.setNowShowActivityName("activity.SplashActivity"); // a limited screen, by its last name part
        assertFalse(returnAfter(10_000));
        // With no screen name known, nothing opens.
        observer.setNowShowActivityName(null);
        assertFalse(returnAfter(10_000));
        // The limited name must match exactly; a longer name does not count.
        observer.setNowShowActivityName("SplashActivityX");
        assertTrue(returnAfter(10_000));
    }
}
