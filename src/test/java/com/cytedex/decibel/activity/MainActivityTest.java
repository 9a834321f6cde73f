/*
 * Checks the main screen's three-page pager against its tab bar, the camera entry, the full-screen
 * ad screen started on launch, and when the praise dialog shows. start() launches with isSplash
 * true and isShowHalfSplash false, then idles the main looper so posted work such as the ad start
 * and the dialog has already run. Tab selection is read back through text colour only. The praise
 * test calls start() many times and relies on GlobalConfig values kept between those starts;
 * yesterdayShown moves the last-shown time back one day so the once-a-day rule allows another
 * dialog.
 */
package com.cytedex.decibel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.decibel.MainFullVideoActivity;
import com.cytedex.decibel.R;
import com.cytedex.decibel.adapter.FragmentPgAdapter;
import com.cytedex.decibel.fragment.DBFragment;
import com.cytedex.decibel.fragment.HistoryFragment;
import com.cytedex.decibel.fragment.SleepFragment;
import com.cytedex.decibel.utils.GlobalConfig;
import com.dotools.dtcommon.privacy.PraiseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: pages and tabs, camera tab, the ad screen on start, the praise dialog rules. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Text colours of the selected tab (PRESS) and the unselected tabs (NORMAL), compared as ARGB
     * ints with getCurrentTextColor.
     */
    private static final int PRESS = Color.parseColor("#76AEFF");
    private static final int NORMAL = Color.parseColor("#1E398E");
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // isJumpHistory is static and outlives any one activity, so each test begins from false.
        MainActivity.isJumpHistory = false;
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isSplash", true).putExtra("isShowHalfSplash", false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The arguments map in order to the tabs function_other_txt (page 0), function_toolbox_txt
     * (page 1) and his_zm_txt (page 2).
     */
    private static void assertTabs(MainActivity main, int home, int history, int sleep) {
        assertEquals(home, ((TextView) main.findViewById(R.id.function_other_txt)).getCurrentTextColor());
        assertEquals(history, ((TextView) main.findViewById(R.id.function_toolbox_txt)).getCurrentTextColor());
        assertEquals(sleep, ((TextView) main.findViewById(R.id.his_zm_txt)).getCurrentTextColor());
    }

    @Test
    public void tabsSwitchPagesAndFollowThePagerCameraOpensAdScreenCloses() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.viewpager);
        FragmentPgAdapter adapter = (FragmentPgAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof DBFragment);
        assertTrue(adapter.getItem(1) instanceof HistoryFragment);
        assertTrue(adapter.getItem(2) instanceof SleepFragment);
        assertEquals(0, pager.getCurrentItem());
        assertTabs(main, PRESS, NORMAL, NORMAL);

        // Clicking his_ly selects page 1 and his_zm_ly selects page 2; each click also recolours
        // the tabs.
        main.findViewById(R.id.his_ly).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTabs(main, NORMAL, PRESS, NORMAL);
        main.findViewById(R.id.his_zm_ly).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTabs(main, NORMAL, NORMAL, PRESS);
        // setCurrentItem bypasses the tab click handlers, so the recolouring shown next must come
        // from the pager's page-change path.
        pager.setCurrentItem(0); // a swipe: the tabs follow the page
        assertTabs(main, PRESS, NORMAL, NORMAL);

        // The start opened the full-screen ad screen; with no ad configured it closes at once.
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(MainFullVideoActivity.class.getName(), ad.getComponent().getClassName());
        // Building the ad activity from the very intent main sent shows that it finishes during
        // setup.
        assertTrue(Robolectric.buildActivity(MainFullVideoActivity.class, ad).setup().get().isFinishing());

        // getNextStartedActivity hands out started intents in order, and the ad intent was taken
        // above, so the next one is the camera screen's.
        main.findViewById(R.id.camera_ly).performClick();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the first view in the dialog whose text equals the label; if there is none,
     * findByText returns null and the click throws, which fails the test.
     */
    private static void tap(Dialog dialog, String text) {
        findByText(dialog.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Depth-first, parent before children, returning the first match; contentEquals compares
     * characters, so a styled CharSequence still matches plain text.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the main screen once more and returns the praise dialog it shows, or null. */
    private static PraiseDialog praiseOnStart() {
        // Clearing ShadowDialog first makes getLatestDialog report only a dialog opened by this
        // start.
        ShadowDialog.reset();
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cast below succeeds for null as well, so callers get null when no dialog was shown.
        assertTrue(dialog == null || dialog instanceof PraiseDialog && dialog.isShowing());
        return (PraiseDialog) dialog;
    }

    private void yesterdayShown() {
        // Exactly 24 hours before now, which the once-a-day check accepts as a dialog shown on an
        // earlier day.
        GlobalConfig.setLongMillisPraise(context, System.currentTimeMillis() - 24 * 3600 * 1000L);
    }

    @Test
    public void praiseFromSecondStartOncePerDayUntilAnswered() {
        // Start 1 shows nothing, start 2 shows the dialog, and start 3 on the same day shows
        // nothing again.
        assertNull(praiseOnStart()); // first start
        PraiseDialog praise = praiseOnStart();
        assertTrue(praise != null);
        assertNull(praiseOnStart()); // same day

        yesterdayShown();
        // Dismissing with this button leaves the praise flag on, so the next day's start asks
        // again.
        tap(praiseOnStart(), "关闭"); // closing keeps asking
        yesterdayShown();
        // This answer clears GlobalConfig's praise flag, and even a day later no dialog is shown.
        tap(praiseOnStart(), "不再提示"); // checked: never again
        assertFalse(GlobalConfig.getIsPraise(context));
        yesterdayShown();
        assertNull(praiseOnStart());

        // Each remaining answer is tested from a fresh state: the flag is set true and the time
        // moved back, so only the tap itself can stop the next day's dialog. The answer is passed
        // as the assertion message to name the one that failed.
        for (String answer : new String[] {"点赞", "吐槽"}) {
            GlobalConfig.setIsPraise(context, true);
            yesterdayShown();
            tap(praiseOnStart(), answer);
            yesterdayShown();
            assertNull(answer, praiseOnStart());
        }
    }
}
