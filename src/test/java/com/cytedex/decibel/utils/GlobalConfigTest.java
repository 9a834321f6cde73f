/*
 * Checks, under Robolectric's application context, that GlobalConfig.isOverDay answers true when
 * no praise time is stored or when the stored time falls on an earlier calendar day, and false for
 * any time today or on a later day. Each step stores a time with setLongMillisPraise and then asks
 * isOverDay, so each stored value replaces the one before it. The first assertion relies on
 * nothing having been stored yet in this test's application.
 */
package com.cytedex.decibel.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The once-a-day rule of the praise dialog: calendar days, not 24 hours. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private boolean overDayAfter(Calendar stored) {
        GlobalConfig.setLongMillisPraise(context, stored.getTimeInMillis());
        return GlobalConfig.isOverDay(context);
    }

    /**
     * Gives today at the given hour with the minutes zeroed. Seconds and milliseconds keep the
     * current time, which never moves the result to another day.
     */
    private static Calendar today(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    @Test
    public void isOverDayComparesCalendarDays() {
        assertTrue(GlobalConfig.isOverDay(context)); // nothing stored yet

        assertFalse(overDayAfter(today(0)));
        assertFalse(overDayAfter(today(23))); // later today

        // When it is 10:00 now, yesterday's 23:00 is only 11 hours back, yet isOverDay must answer
        // true.
        Calendar lateYesterday = today(23);
        lateYesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(overDayAfter(lateYesterday));

        // If today is day 5 of a month, this stores the last day of the month before, numbered 28
        // to 31. Comparing day numbers alone would then answer false.
        Calendar lastMonthEnd = today(12); // an earlier month with a higher day number
        lastMonthEnd.add(Calendar.MONTH, -1);
        lastMonthEnd.set(Calendar.DAY_OF_MONTH, lastMonthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertTrue(overDayAfter(lastMonthEnd));

        // December is month 11, above every month of this year except December, so comparing
        // months alone would fail here.
        Calendar lastYearDecember = today(12); // an earlier year with a later month
        lastYearDecember.add(Calendar.YEAR, -1);
        lastYearDecember.set(Calendar.MONTH, Calendar.DECEMBER);
        assertTrue(overDayAfter(lastYearDecember));

        Calendar tomorrow = today(0);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(overDayAfter(tomorrow));
        // January is month 0, at or below today's month, so a check on month numbers alone would
        // wrongly call next year earlier.
        Calendar nextYearJanuary = today(12);
        nextYearJanuary.add(Calendar.YEAR, 1);
        nextYearJanuary.set(Calendar.MONTH, Calendar.JANUARY);
        assertFalse(overDayAfter(nextYearJanuary));
    }
}
