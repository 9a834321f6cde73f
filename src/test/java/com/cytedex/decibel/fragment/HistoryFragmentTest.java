/*
 * Drives the main screen under Robolectric to check the history tab against sessions saved as
 * SaveTime records. historyPage opens MainActivity, switches to the history tab and returns the
 * HistoryFragment's view. Each test seeds the store, or leaves it empty, before calling
 * historyPage, so the records exist when the tab is shown. The row test then reads the bound row
 * views through text and follows a tap to the chart screen's launch intent.
 */
package com.cytedex.decibel.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.activity.ChartsActivity;
import com.cytedex.decibel.activity.MainActivity;
import com.cytedex.decibel.litepal.SaveTime;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The history tab of MainActivity lists the stored sessions. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    private static View historyPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.his_ly).performClick();
        // Advancing the paused main looper by a second lets the tab switch and any delayed posts
        // finish before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment) {
                return f.requireView();
            }
        }
        // Null when no HistoryFragment is attached; the tests then fail on their first
        // findViewById.
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyHistoryShowsThePlaceholder() {
        View page = historyPage();
        // With no saved records the placeholder is shown and the adapter is empty.
        assertEquals(View.VISIBLE, page.findViewById(R.id.history_no_found).getVisibility());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.his_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void rowsShowEachSessionAndATapOpensItsChart() {
        // The first record sets only the time, so its row must still bind with the other fields
        // unset; the second record fills every field a row shows.
        SaveTime first = new SaveTime();
        first.setTime("2024/05/01 10:00:00");
        first.save();
        SaveTime second = new SaveTime();
        second.setTime("2024/05/02 11:30:00");
        second.setTotalTime("00:01:05");
        second.setMin(41);
        second.setAvg(52);
        second.setMax(63);
        second.save();

        View page = historyPage();
        assertEquals(View.GONE, page.findViewById(R.id.history_no_found).getVisibility());
        RecyclerView list = page.findViewById(R.id.his_recyclerView);
        assertEquals(2, list.getChildCount());
        // Index 1 holds the second saved record, so rows follow save order.
        View row = list.getChildAt(1);
        assertEquals("2024/05/02 11:30:00", text(row, R.id.time_txt_item));
        assertEquals("00:01:05", text(row, R.id.longs_txt_item));
        // The min and max fields carry a label ending in a full-width colon while the avg label
        // has none; the assertions pin this exact text.
        assertEquals("最小值：41", text(row, R.id.min_txt_item));
        assertEquals("平均值52", text(row, R.id.avg_txt_item));
        assertEquals("最大值：63", text(row, R.id.max_txt_item));

        row.findViewById(R.id.item_click).performClick();
        Intent next;
        // Other activities may have been queued since launch, so started intents are drained until
        // the chart one; if none matches, getNextStartedActivity returns null and the loop throws.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(ChartsActivity.class.getName()));
        // The extra carries the record's database id, not its row index of 1.
        assertEquals(second.getId(), next.getIntExtra("his_position", -1));
    }
}
