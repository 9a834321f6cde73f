/*
 * Covers ChartsActivity for one stored session built in setUp: three DBValue samples, a three
 * second silent WAV registered with the shadow media player, and a SaveTime linking them. Tests
 * open the screen by record id, then drive it by clicks while idling the main looper. Replay runs
 * a timer on its own thread, so some checks mix short real sleeps with looper idles and poll in
 * bounded loops. Static flags on ChartsActivity and MainActivity are reset first because they
 * outlive a test.
 */
package com.cytedex.decibel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.decibel.R;
import com.cytedex.decibel.constant.Constant;
import com.cytedex.decibel.litepal.DBValue;
import com.cytedex.decibel.litepal.SaveTime;
import com.cytedex.decibel.utils.PcmToWavUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Session screen and replay, delete, share and feed ad area, for a stored session. */
@RunWith(RobolectricTestRunner.class)
public class ChartsActivityTest {

    private SaveTime session;

    @Before
    public void setUp() throws Exception {
        Constant.reset();
        ChartsActivity.isplay = false;
        MainActivity.isJumpHistory = false;
        // a session as DBFragment stores it: samples first, then the record that links them
        session = new SaveTime();
        int[] levels = {60, 52, 56};
        for (int i = 0; i < levels.length; i++) {
            DBValue value = new DBValue();
            value.setDbY(levels[i]);
            // The samples sit at 500, 1000 and 1500 on the x axis.
            value.setSecsX(500 * (i + 1));
            // Each sample is saved before the session, so the link can be stored when the session
            // is saved.
            value.save();
            session.getDbValues().add(value);
        }
        File music = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File pcm = new File(music, "t.pcm");
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            // Three seconds of silence: 44100 samples a second at 2 bytes each is 88200 bytes a
            // second.
            out.write(new byte[88200 * 3]);
        }
        File wav = new File(music, "record_t.wav");
        // Wraps the raw PCM in a WAV header as record_t.wav, the name the share test checks.
        new PcmToWavUtil(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).pcmToWav(pcm.getPath(), wav.getPath());
        // The shadow player plays only sources with registered info; this one lasts 3000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        session.setTime("2024/05/01 10:00:00");
        session.setAvg(56);
        session.setMax(60);
        session.setMin(52);
        session.setAmrPath(wav.getPath());
        session.setTotalTime("00:00:03");
        session.save();
    }

    private static ActivityController<ChartsActivity> open(int id) {
        // his_position carries the SaveTime id; 9999 below is an id with no record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartsActivity.class).putExtra("his_position", id);
        ActivityController<ChartsActivity> controller = Robolectric.buildActivity(ChartsActivity.class, intent).setup();
        // Runs whatever setup posted to the looper.
        idle(Duration.ZERO);
        return controller;
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int chartPoints(ChartsActivity a) {
        return ((LineChartView) a.findViewById(R.id.linechart)).getLineChartData().getLines().get(0).getValues().size();
    }

    /** The replay timer (its own thread, one point a second) starts over from one point and ends with all three. */
    private static void awaitReplayRedraw(ChartsActivity a) throws InterruptedException {
        boolean restarted = false;
        // Gives up after 600 rounds of 10 ms. The loop stops only once a count below 3 has been
        // seen and 3 has been reached again.
        for (int i = 0; i < 600 && !(restarted && chartPoints(a) == 3); i++) {
            restarted |= chartPoints(a) < 3;
            Thread.sleep(10);
            // Zero-length idles run what the timer thread posted without moving the clock.
            idle(Duration.ZERO);
        }
        assertTrue(restarted);
        assertEquals(3, chartPoints(a));
    }

    @Test
    public void showsTheSessionAndReplaysItsRecording() throws Exception {
        // Created and paused now so it can be resumed at the end, when the history icon is
        // checked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        ChartsActivity a = open(session.getId()).get();
        assertEquals("2024/05/01 10:00:00", text(a, R.id.main_title_txt));
        assertEquals("正常交谈的声音", text(a, R.id.result_txt));
        assertEquals("56.0", text(a, R.id.avg_txt));
        assertEquals("60.0", text(a, R.id.max_txt));
        assertEquals("52.0", text(a, R.id.min_txt));
        assertEquals("00:00:03", text(a, R.id.time_txt));
        assertEquals(3, chartPoints(a));
        assertEquals(View.GONE, a.findViewById(R.id.tt_lin).getVisibility()); // ad switch closed

        // Play: the recording plays with seek bar and time, the chart is drawn point by point
        a.findViewById(R.id.start_img).performClick();
        // The play control shows the stop drawable while playing.
        assertEquals(R.drawable.stop_play, shadowOf(a.findViewById(R.id.start_img).getBackground()).getCreatedFromResId());
        Thread.sleep(300);
        assertEquals(3, chartPoints(a)); // the replay timer changes the chart on the main thread only
        // After 1.5 s of looper time, progress lies between 1000 and 2000 of the 3000 ms, and the
        // time text shows whole seconds, 00:00:01.
        idle(Duration.ofMillis(1500));
        SeekBar bar = a.findViewById(R.id.media_seekbar);
        assertEquals(3000, bar.getMax());
        int progress = bar.getProgress();
        assertTrue(progress >= 1000 && progress < 2000);
        assertEquals("00:00:01", text(a, R.id.time_txt));
        awaitReplayRedraw(a);
        // once drawn in full (the plain line again) the replay ends: where the user scrolled stays
        LineChartView chart = a.findViewById(R.id.linechart);
        // Waits up to 300 rounds for the line to stop being cubic.
        for (int i = 0; i < 300 && chart.getLineChartData().getLines().get(0).isCubic(); i++) {
            Thread.sleep(10);
            idle(Duration.ZERO);
        }
        assertFalse(chart.getLineChartData().getLines().get(0).isCubic());
        Viewport scrolled = new Viewport(chart.getCurrentViewport());
        // Moves the view as a user would. After another real second and an idle, the left edge
        // must still be 1.
        scrolled.left = 1;
        chart.setCurrentViewport(scrolled);
        Thread.sleep(1100);
        idle(Duration.ZERO);
        assertEquals(1f, chart.getCurrentViewport().left, 0f);
        // Play again stops
        progress = bar.getProgress();
        a.findViewById(R.id.start_img).performClick();
        assertEquals(R.drawable.paly, shadowOf(a.findViewById(R.id.start_img).getBackground()).getCreatedFromResId());
        idle(Duration.ofMillis(1000));
        assertEquals(progress, bar.getProgress());

        // the history icon returns to the history tab
        a.findViewById(R.id.history_img).performClick();
        assertTrue(a.isFinishing());
        main.resume();
        idle(Duration.ZERO);
        // Tab 1 is the history tab.
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void playedToTheEndShowsTheFullTime() {
        ChartsActivity a = open(session.getId()).get();
        a.findViewById(R.id.start_img).performClick();
        // 3.5 s passes the 3000 ms length, so progress reaches the maximum, the time shows the
        // full length and the icon is back to play.
        idle(Duration.ofMillis(3500));
        SeekBar bar = a.findViewById(R.id.media_seekbar);
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals("00:00:03", text(a, R.id.time_txt));
        assertEquals(R.drawable.paly, shadowOf(a.findViewById(R.id.start_img).getBackground()).getCreatedFromResId());
    }

    @Test
    public void unknownRecordShowsAToastAndCloses() {
        ChartsActivity a = open(9999).get();
        assertEquals("抱歉:数据异常请重新测试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteConfirmedRemovesRecordAndSamplesAndCloses() {
        ChartsActivity a = open(session.getId()).get();
        // Opens DeleteDialog, where result_know confirms and result_no cancels.
        a.findViewById(R.id.remove_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.result_know).performClick();

        assertNull(LitePal.find(SaveTime.class, session.getId(), false));
        // All DBValue rows belonged to this session, so none may remain.
        assertTrue(LitePal.findAll(DBValue.class).isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteCancelledKeepsTheRecord() {
        ChartsActivity a = open(session.getId()).get();
        a.findViewById(R.id.remove_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.result_no).performClick();

        assertFalse(dialog.isShowing());
        // Loaded eagerly: the three samples are still linked.
        assertEquals(3, LitePal.find(SaveTime.class, session.getId(), true).getDbValues().size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void shareOffersTheRecordingThroughTheFileProvider() {
        ChartsActivity a = open(session.getId()).get();
        a.findViewById(R.id.shareBtn).performClick();

        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/wav", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI from the app's FileProvider, not a file path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.cytedex.decibel.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("record_t.wav"));
    }

    @Test
    public void shareOfAMissingRecordingShowsAToast() {
        // The recording is removed before the screen opens, so sharing finds no file.
        new File(session.getAmrPath()).delete();
        ChartsActivity a = open(session.getId()).get();
        a.findViewById(R.id.shareBtn).performClick();

        assertEquals("音频文件不存在", ShadowToast.getTextOfLatestToast());
        // No chooser is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
