/*
 * Drives the guide screen with synthetic finger drags, so the ViewPager's own touch handling
 * decides each page change, and checks the title and message shown for each page. The one test
 * walks from page 1 to page 3 and shows that reaching the last page starts nothing. It then jumps
 * back to page 1 with setCurrentItem to check that the texts follow the page and not the touch.
 * Finally, a left swipe made while already on page 3 must start MainActivity and finish the guide.
 */
package com.cytedex.decibel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.decibel.R;
import com.cytedex.decibel.control.GuideManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding guide: three pages with title/message, a long left swipe on page 3 opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Builds one leftward drag at y=200: down at x=280, then moves every 20 px to x=20, then up at
     * t+300. Event time grows 1 ms per pixel travelled, so the 260 px drag is both long and fast
     * enough for the pager to flip exactly one page. The closing idle runs the posted scroll and
     * page-change callbacks, so the caller can read getCurrentItem and the texts right away.
     */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 280, 200, 0));
        // Move times run from t+20 at x=260 to t+260 at x=20, so they stay before the ACTION_UP at
        // t+300.
        for (int x = 260; x >= 20; x -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + (280 - x), MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares resolved strings rather than resource ids, because the TextView keeps only the
     * final text.
     */
    private static void assertPage(GuideActivity guide, int title, int msg) {
        assertEquals(guide.getString(title), ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(guide.getString(msg), ((TextView) guide.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void pagesShowTheirTextsAndLeftSwipeOnLastPageOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Setting up the guide already leaves GuideManager's splash guide status false.
        assertFalse(GuideManager.getSplashGuideStatus());
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertPage(guide, R.string.guide_title_1, R.string.guide_msg_1);

        swipeLeft(pager); // page 1 -> 2
        assertEquals(1, pager.getCurrentItem());
        assertPage(guide, R.string.guide_title_2, R.string.guide_msg_2);
        swipeLeft(pager); // page 2 -> 3: no jump yet
        assertEquals(2, pager.getCurrentItem());
        assertPage(guide, R.string.guide_title_3, R.string.guide_msg_3);
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        // setCurrentItem involves no touch, so this shows the texts are updated from the page
        // change itself.
        pager.setCurrentItem(0); // back to page 1 shows its texts again
        assertPage(guide, R.string.guide_title_1, R.string.guide_msg_1);
        pager.setCurrentItem(2);
        // There is no page after index 2, so this drag cannot move the pager; it is this swipe
        // past the end that starts the main screen.
        swipeLeft(pager);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
