/*
 * Exercises the decibel page inside a full MainActivity. ShadowAudioRecord feeds a fixed sine to
 * the recorder thread, and ShadowMediaPlayer reports 3000 ms for any recording. Each test
 * alternates real sleeps, which wait for that thread to fill Constant, with idleFor on the paused
 * main looper, which runs the page's 500 ms display ticks and its timers. The tests cover the
 * permission flow, displayed levels, saving a session as a SaveTime with linked DBValue samples
 * and a WAV file, the chart start, the 2 s minimum, stopping on pause, PlayEvent subscribers, and
 * the offset dialog's range and persistence. LitePal rows and preferences carry over between
 * starts within one test.
 */
package com.cytedex.decibel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytedex.decibel.R;
import com.cytedex.decibel.activity.ChartsActivity;
import com.cytedex.decibel.activity.MainActivity;
import com.cytedex.decibel.constant.Constant;
import com.cytedex.decibel.dialog.EditOffsetDialog;
import com.cytedex.decibel.litepal.DBValue;
import com.cytedex.decibel.litepal.PlayHistory;
import com.cytedex.decibel.litepal.SaveTime;
import com.cytedex.decibel.sleep.blankj.BusProvider;
import com.cytedex.decibel.sleep.event.PlayEvent;
import com.cytedex.decibel.utils.PreferencesUtil;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Measuring and offset on the decibel page of MainActivity. The microphone gives a steady
 * 441 Hz tone of amplitude 290 (46.2 dB). DBFragment's clock is the paused looper's (instrumented package),
 * so the 2 s rule of Stop follows idleFor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cytedex.decibel.fragment")
public class DBFragmentTest {

    /**
     * Passed whole to grantPermissions; the first entry is also the permission the page's request
     * is expected to put first.
     */
    private static final String[] PERMS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View page;

    @Before
    public void setUp() {
        Constant.offsetValue = 0;
        Constant.reset();
        // The wave repeats every 100 samples. phase is kept between reads, so the signal stays
        // continuous across buffers and every buffer yields the same level.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int phase;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    // Sample i is 290·sin(2π·(phase mod 100)/100), rounded to a short and always
                    // within ±290.
                    data[offset + i] = (short) Math.round(290 * Math.sin(2 * Math.PI * (phase++ % 100) / 100));
                }
                try {
                    Thread.sleep(10); // a device blocks until the buffer is filled
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // the device's decoder: every recording lasts 3 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause(); // releases the microphone
        }
    }

    private void startMain() {
        // setup() runs create, start and resume, so the page is live and holds its views when the
        // lookup below runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(Duration.ZERO);
        // The page is found among the activity's fragments, and its root view becomes the base for
        // every id lookup in the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DBFragment) {
                page = f.requireView();
            }
        }
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs whatever the click posted, so the views can be asserted at once.
     */
    private void click(int id) {
        page.findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    /**
     * Granting on the application shadow makes later permission checks pass without the popup or
     * the system request.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
    }

    /** Waits for the recorder thread's readings (avg needs two), then lets one 500 ms tick show them. */
    private static void readings() throws InterruptedException {
        // Waits at most 500 × 10 ms = 5 s of real time for the background thread; the looper is
        // not advanced while waiting.
        for (int i = 0; i < 500 && Constant.avg == 0; i++) {
            Thread.sleep(10);
        }
        idle(Duration.ofMillis(500));
    }

    /**
     * Drains started intents, including those of other screens, until one targets type; the
     * intents passed over are consumed and lost.
     */
    private static Intent nextStarted(Class<?> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void measuringShowsLevelsAndStopSavesTheSessionAndOpensItsChart() throws Exception {
        startMain();
        click(R.id.begin_or_stop_btn);
        // the explanation popup first
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup content = (ViewGroup) popup.getContentView();
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("麦克风"));
        // The popup's second child dismisses it and leads to the system request.
        content.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        // then the system request, a second later
        idle(Duration.ofSeconds(1));
        // The recorded request is the one the page sent, and its code is reused below so the
        // result reaches the right handler.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // the user allows (the system's part: grant and report back)
        grant();
        // Robolectric does not answer permission requests, so the result is delivered to the
        // activity by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(Duration.ZERO);
        assertEquals(activity.getString(R.string.main_btn_stop), text(R.id.begin_or_stop_btn));

        readings();
        // A 46.2 dB level is shown rounded down to 46. With one steady tone, max, min and average
        // all equal it, and the title names that level's band.
        assertEquals("46", text(R.id.db_txt));
        assertEquals("安静的办公室，较安静", text(R.id.title_txt));
        assertEquals("46", text(R.id.max_txt));
        assertEquals("46", text(R.id.min_txt));
        assertEquals("46", text(R.id.avg_txt));

        // 2500 ms of ticks puts the session past the 2 s minimum; at that point the animation
        // frame is the one compared below.
        idle(Duration.ofMillis(2500));
        ImageView voice = page.findViewById(R.id.audio_visualize_view); // swapped once a second
        assertEquals(R.drawable.anim_voice_1, shadowOf(voice.getDrawable()).getCreatedFromResId());
        click(R.id.begin_or_stop_btn);
        assertEquals(activity.getString(R.string.main_btn_start), text(R.id.begin_or_stop_btn));
        assertEquals("0", text(R.id.db_txt));

        Intent chart = nextStarted(ChartsActivity.class);
        assertNotNull(chart);
        // his_position is read as the SaveTime id, and the eager find (true) also loads its linked
        // DBValue list.
        SaveTime saved = LitePal.find(SaveTime.class, chart.getIntExtra("his_position", -1), true);
        assertEquals(46, saved.getAvg());
        assertEquals(46, saved.getMax());
        assertEquals(46, saved.getMin());
        // The total time comes from the 3000 ms duration that ShadowMediaPlayer reports for the
        // saved file.
        assertEquals("00:00:03", saved.getTotalTime());
        assertTrue(saved.getAmrPath().endsWith(".wav"));
        // A WAV header is 44 bytes, so anything larger means audio samples were written.
        assertTrue(new File(saved.getAmrPath()).length() > 44);
        // the samples of each tick are linked to the saved record
        List<DBValue> samples = saved.getDbValues();
        // Roughly 3 s of 500 ms ticks gives at least 5 samples, and the first sample already holds
        // the steady level.
        assertTrue(samples.size() >= 5);
        assertEquals(46, samples.get(0).getDbY());
        // Every DBValue row in the store is linked to this record, so the ticks leave no unlinked
        // samples behind.
        assertEquals(samples.size(), LitePal.findAll(DBValue.class).size());
    }

    @Test
    public void stopWithinTwoSecondsSavesNothing() throws Exception {
        grant();
        startMain();
        click(R.id.begin_or_stop_btn);
        readings();
        // readings() plus 1000 ms stays under the 2 s minimum that Stop checks.
        idle(Duration.ofMillis(1000));
        click(R.id.begin_or_stop_btn);

        // A too-short session shows this toast, starts no chart and stores no SaveTime.
        assertEquals("抱歉:检测时间过短，无图表生成", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(ChartsActivity.class));
        assertTrue(LitePal.findAll(SaveTime.class).isEmpty());

        // the next session's chart holds its own samples only
        click(R.id.begin_or_stop_btn);
        readings();
        idle(Duration.ofMillis(2500));
        click(R.id.begin_or_stop_btn);
        List<DBValue> samples = LitePal.find(SaveTime.class, nextStarted(ChartsActivity.class).getIntExtra("his_position", -1), true).getDbValues();
        // Strictly rising secsX across this session's samples shows that the short session before
        // it left no samples in the list.
        for (int i = 1; i < samples.size(); i++) {
            assertTrue(samples.get(i - 1).getSecsX() < samples.get(i).getSecsX());
        }
    }

    @Test
    public void aClosedPageNoLongerRecordsPlayedCards() {
        startMain();
        PlayEvent played = new PlayEvent();
        played.setCard_title("雨声");
        BusProvider.getBus().post(played);
        // Subscribers left registered by earlier tests also store a row for each post, so the
        // count per post is measured here rather than assumed to be 1.
        int rowsPerCard = LitePal.findAll(PlayHistory.class).size(); // pages of earlier tests may still listen
        // Destroying the screen must unregister its page, otherwise the second post below would
        // add rows for it too.
        controller.pause().stop().destroy();
        startMain(); // the page of a new screen takes the closed one's place
        BusProvider.getBus().post(played);
        // Only the new page has joined since the first post, so the total is exactly twice the
        // rows per post.
        assertEquals(2 * rowsPerCard, LitePal.findAll(PlayHistory.class).size());
    }

    @Test
    public void leavingTheScreenStopsMeasuring() throws Exception {
        grant();
        startMain();
        click(R.id.begin_or_stop_btn);
        readings();
        controller.pause();
        Thread.sleep(50); // the recorder thread's last read
        Constant.dbCount = 70; // no tick may show this any more
        idle(Duration.ofSeconds(1));
        // The screen still shows the last value it displayed before the pause.
        assertEquals("46", text(R.id.db_txt));
        controller.resume();
        idle(Duration.ZERO);
        // Resuming shows the stopped state: the start label and a reading of 0.
        assertEquals(activity.getString(R.string.main_btn_start), text(R.id.begin_or_stop_btn));
        assertEquals("0", text(R.id.db_txt));
    }

    @Test
    public void offsetDialogClampsToPlusMinusTwentyAndCancelKeepsTheOldValue() {
        startMain();
        click(R.id.dblist_dialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView value = dialog.findViewById(R.id.txt_offset_value);
        // From 0, 21 up-clicks stop at the upper limit of 20, and then 41 down-clicks stop at the
        // lower limit of -20.
        for (int i = 0; i < 21; i++) {
            dialog.findViewById(R.id.btn_offset_up).performClick();
        }
        assertEquals("20", value.getText().toString());
        for (int i = 0; i < 41; i++) {
            dialog.findViewById(R.id.btn_offset_down).performClick();
        }
        assertEquals("-20", value.getText().toString());
        dialog.findViewById(R.id.btn_offset_cannel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(0, Constant.offsetValue);
        // The default 99 comes back, so Cancel neither saved a value nor changed
        // Constant.offsetValue.
        assertEquals(99, PreferencesUtil.INSTANCE.getInt("offset_value", 99));
    }

    @Test
    public void offsetSavedWithOkIsKeptAcrossStartsAndAddedToReadings() throws Exception {
        startMain();
        click(R.id.dblist_dialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 5; i++) {
            dialog.findViewById(R.id.btn_offset_up).performClick();
        }
        // OK with five up-clicks saves 5; the dialog opened from the page has no callback of its
        // own to check.
        dialog.findViewById(R.id.btn_offset_sure).performClick();
        assertFalse(dialog.isShowing());
        // a caller that passes a callback is told of OK
        boolean[] told = {false};
        EditOffsetDialog withCallback = new EditOffsetDialog(activity, () -> told[0] = true);
        withCallback.show();
        withCallback.findViewById(R.id.btn_offset_sure).performClick();
        assertTrue(told[0]);
        // Destroying the screen before the new start means the value below can only come from
        // saved preferences.
        controller.pause().stop().destroy();

        Constant.offsetValue = 0; // a new process
        grant();
        startMain();
        assertEquals(5, Constant.offsetValue);
        click(R.id.begin_or_stop_btn);
        readings();
        // The steady 46 plus the restored offset of 5 shows as 51.
        assertEquals("51", text(R.id.db_txt));
    }
}
