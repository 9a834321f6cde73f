/*
 * Covers the splash screen's first-launch privacy agreement and its timed hand-off to the next
 * screen. launch() records a base time, and idleTo advances the paused main looper to an exact
 * offset from it, so the 299/300 ms and 1499/1500 ms boundaries can be checked. Agreeing stores
 * consent, sets MainActivity.mPlayerManager, and 1500 ms after the tap opens the guide. Declining
 * writes a preference and then nothing else happens. With consent already stored and the guide
 * status false, no dialog appears, Back is ignored and the main screen opens at 1500 ms.
 */
package com.cytedex.decibel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cytedex.decibel.control.GuideManager;
import com.cytedex.decibel.utils.SharedPrefsUtils;
import com.dotools.dtcommon.privacy.AgreementDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** First start with the privacy agreement, and the splash to the main screen (the guide on the first start). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // mPlayerManager is static, so it is nulled before each test; otherwise its null checks
        // would see a value left by an earlier test.
        MainActivity.mPlayerManager = null;
    }

    /**
     * Base time for idleTo; the agree test moves it to the moment of the tap.
     */
    private long start;

    private SplashActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        start = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** Runs the main looper until the given time after {@link #start} (launch, then a tap). */
    private void idleTo(long millis) {
        // Idles only the time still missing up to start + millis. For example, with start=1000 and
        // the clock at 1299, idleTo(300) idles 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + millis - SystemClock.uptimeMillis()));
    }

    /**
     * Same search as a text lookup, but only Buttons match, so a label that also appears in body
     * text is not picked.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The dialog must be absent at 299 ms and showing at 300 ms, which pins its delay to exactly
     * 300 ms.
     */
    private AgreementDialog agreementAfter300ms() {
        idleTo(299);
        assertNull(ShadowDialog.getLatestDialog());
        idleTo(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        return (AgreementDialog) dialog;
    }

    @Test
    public void firstStartAgreeStoresConsentStartsSdksAndOpensGuide() {
        SplashActivity splash = launch();
        AgreementDialog dialog = agreementAfter300ms();
        // Counting again from the tap makes the 1499/1500 ms checks below measure from the user's
        // answer.
        start = SystemClock.uptimeMillis();
        button(dialog.getWindow().getDecorView(), "同意").performClick();

        assertFalse(dialog.isShowing());
        assertTrue(SharedPrefsUtils.isAgreementAccepted(splash));
        assertNotNull(MainActivity.mPlayerManager); // Utils.initThirdSDK -> MainActivity.initXimalaya
        idleTo(1499);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleTo(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // First start: the guide status is still set, so the guide opens instead of the main screen.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSplash", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineRecordsRefusalAndStays() {
        SplashActivity splash = launch();
        button(agreementAfter300ms().getWindow().getDecorView(), "不同意").performClick();

        // Declining still writes the key is_db_first into the preferences file of that name.
        assertTrue(splash.getSharedPreferences("is_db_first", 0).contains("is_db_first"));
        assertFalse(SharedPrefsUtils.isAgreementAccepted(splash));
        assertNull(MainActivity.mPlayerManager);
        // Even 5 s later nothing has been started and the splash is still open.
        idleTo(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void laterStartSkipsDialogSwallowsBackAndOpensMainAfterFourPolls() {
        // Stored consent and a false guide status stand for a device that has already been through
        // the first start.
        SharedPrefsUtils.setAgreementAccepted(org.robolectric.RuntimeEnvironment.getApplication(), true);
        GuideManager.setSplashGuideStatus(false);
        SplashActivity splash = launch();
        idleTo(1499);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Both the down and up halves of Back are sent; the splash must not finish.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());

        idleTo(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSplash", false));
        // hasExtra confirms the false below was set explicitly and is not the getBooleanExtra
        // default.
        assertTrue(next.hasExtra("isShowHalfSplash"));
        assertFalse(next.getBooleanExtra("isShowHalfSplash", true));
        assertTrue(splash.isFinishing());
    }
}
