/*
 * Exercises PlayActivity, the player screen for a sleep card, against the player and a local
 * ContentServer. setUp pauses the player, records in switchedTo the title of every track it
 * switches to, and starts the server. Tests open the screen either from a real card tap on
 * MainActivity or from a hand-built intent, then check its background, track list, play button
 * icon and sleep timer. waitFor and item are public helpers that the other sleep and fragment
 * tests also use to wait on background loads and to reach laid-out list rows.
 */
package com.cytedex.decibel.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.decibel.R;
import com.cytedex.decibel.activity.MainActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.opensdk.server.ContentServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    /**
     * Obtained through getInstance and paused in setUp, so playback left by an earlier test can't
     * leak into the isPlaying checks.
     */
    private final XmPlayerManager player = XmPlayerManager.getInstance(RuntimeEnvironment.getApplication());
    /**
     * Tests read the last entry to learn which track is current.
     */
    private final List<String> switchedTo = new ArrayList<>();
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        player.pause();
        player.addPlayerStatusListener(new IXmPlayerStatusListener() {
            @Override public void onPlayStart() { }
            @Override public void onPlayPause() { }
            @Override public void onPlayStop() { }
            @Override public void onSoundPlayComplete() { }
            @Override public void onSoundPrepared() { }
            // The new sound is cast to Track to read its title.
            @Override public void onSoundSwitch(PlayableModel last, PlayableModel now) { switchedTo.add(((Track) now).getTrackTitle()); }
            @Override public void onBufferingStart() { }
            @Override public void onBufferingStop() { }
            @Override public void onBufferProgress(int i) { }
            @Override public void onPlayProgress(int i, int i1) { }
            @Override public boolean onError(XmPlayerException e) { return false; }
        });
        server = new ContentServer();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(CommonRequest.SERVER_PROPERTY);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of running the main looper and sleeping 10 ms, about five seconds in
        // all, give background loads real time to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with the condition still false if it never became true in time.
        assertTrue(condition.getAsBoolean());
    }

    /** The view holder at position, laid out as on screen. */
    public static View item(RecyclerView list, int position) {
        // A RecyclerView binds holders only while laid out, so the list is scrolled to position
        // and given an exact 1080 by 1920 pass; without it findViewHolderForAdapterPosition finds
        // nothing.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(View view, int id) {
        // Icons are compared by the resource each drawable was created from, read through its
        // Robolectric shadow.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void albumCardOpensPlayerWithTrackListAndTheNowPlayingBarReopensIt() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.findViewById(R.id.his_zm_ly).performClick();
        ViewPager topics = main.findViewById(R.id.type_viewPager);
        waitFor(() -> topics.getAdapter() != null);
        View page = ((FragmentPagerAdapter) topics.getAdapter()).getItem(0).getView();
        RecyclerView albums = page.findViewById(R.id.album_layout);
        waitFor(() -> albums.getAdapter() != null);
        item(albums, 0).findViewById(R.id.album_layout_click).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        // The first album card of the default content carries album id 301.
        assertEquals(301, intent.getIntExtra("track_id", 0));

        // Pausing the main screen mirrors it going to the background while the player is shown;
        // the later resume brings its now-playing bar back.
        mainController.pause();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // The screen shows the card's title, while the track now playing has its own title,
        // checked through switchedTo below.
        assertEquals("海边入眠", ((TextView) play.findViewById(R.id.play_title_txt)).getText().toString());
        // Without a video background the image view shows and the video view is hidden.
        assertEquals(View.VISIBLE, play.findViewById(R.id.bg).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.play_video).getVisibility());
        RecyclerView tracks = play.findViewById(R.id.play_layout);
        waitFor(() -> tracks.getAdapter() != null);
        assertEquals(3, tracks.getAdapter().getItemCount());
        assertTrue(player.isPlaying());
        assertEquals("潮汐", switchedTo.get(switchedTo.size() - 1));
        // While playing, the play button shows the stop drawable; each tap toggles both the player
        // and the icon.
        assertEquals(R.drawable.play_state_stop, icon(play.getWindow().getDecorView(), R.id.play_state));

        play.findViewById(R.id.play_state).performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play_state_start, icon(play.getWindow().getDecorView(), R.id.play_state));
        play.findViewById(R.id.play_state).performClick();
        assertTrue(player.isPlaying());

        // Tapping row 2 switches the player to that row's track, and the per-row stop icon moves
        // to it.
        item(tracks, 2).findViewById(R.id.play_track_click).performClick();
        assertEquals(((TextView) item(tracks, 2).findViewById(R.id.sleep_card_title)).getText().toString(),
                switchedTo.get(switchedTo.size() - 1));
        assertEquals(R.drawable.play_state_stop, icon(item(tracks, 2), R.id.play_state_img));
        assertEquals(R.drawable.play_state_start, icon(item(tracks, 0), R.id.play_state_img));

        // Back on the sleep page the now-playing bar shows the sound and reopens the player.
        mainController.resume();
        // The bar is looked up on the sleep page root, which is the pager's parent.
        View bar = ((View) topics.getParent()).findViewById(R.id.play_state_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("海边入眠", ((TextView) ((View) topics.getParent()).findViewById(R.id.play_first_title)).getText().toString());
        bar.performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), again.getComponent().getClassName());
        // The reopened player gets the same album id and card title, not the id of the track that
        // is now playing.
        assertEquals(301, again.getIntExtra("track_id", 0));
        assertEquals("海边入眠", again.getStringExtra("card_title"));
    }

    @Test
    public void videoBackgroundReplacesTheImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("track_id", 301).putExtra("card_title", "潮汐")
                .putExtra("track_bg_mp4", true).putExtra("track_bg", "http://127.0.0.1:1/bg.mp4");
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // With track_bg_mp4 true the video view shows and the image is hidden.
        assertEquals(View.VISIBLE, play.findViewById(R.id.play_video).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.bg).getVisibility());
    }

    @Test
    public void sleepTimerCountsDownAndPausesPlaybackAtZero() {
        PlayActivity play = playing();
        TextView timer = play.findViewById(R.id.timer_txt);
        // Choosing ten minutes shows the confirming toast, and the timer reads 10:00.
        chooseInTimerDialog(play, R.id.ten_layout);
        assertEquals("已设置10分钟后停止播放", ShadowToast.getTextOfLatestToast());
        assertEquals("10:00", timer.getText().toString());
        // idleFor advances Robolectric's paused clock, so one second ticks the countdown to 09:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("09:59", timer.getText().toString());
        assertTrue(player.isPlaying());
        // Eleven more minutes pass the zero point: the timer text resets, the player pauses and
        // the button goes back to the start drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals("设置时间", timer.getText().toString());
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play_state_start, icon(play.getWindow().getDecorView(), R.id.play_state));
    }

    @Test
    public void cancellingTheTimerKeepsPlaying() {
        PlayActivity play = playing();
        chooseInTimerDialog(play, R.id.thirty_layout);
        // One minute into a thirty-minute timer the countdown is cancelled; forty more minutes,
        // well past the original end, must leave playback and the text untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        chooseInTimerDialog(play, R.id.cancel);
        assertEquals("已取消定时", ShadowToast.getTextOfLatestToast());
        assertEquals("设置时间", ((TextView) play.findViewById(R.id.timer_txt)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        assertTrue(player.isPlaying());
        assertEquals("设置时间", ((TextView) play.findViewById(R.id.timer_txt)).getText().toString());
    }

    @Test
    public void aClosedPlayerScreenIsNoLongerTold() {
        // A second screen is built from the same intent and destroyed; pausing the player
        // afterwards must not reach it, so its icon keeps the stop drawable it showed while
        // playing.
        ActivityController<PlayActivity> closed = Robolectric.buildActivity(PlayActivity.class, playing().getIntent()).setup();
        closed.pause().stop().destroy();
        PlayActivity play = closed.get();
        player.pause();
        assertEquals(R.drawable.play_state_stop, icon(play.getWindow().getDecorView(), R.id.play_state));
    }

    @Test
    public void formatTimeWritesWholeMinutesAndSeconds() {
        // Milliseconds are truncated to whole seconds (999 gives 00:00, 125000 gives 2 min 5 s as
        // 02:05), and minutes are not wrapped into hours, so 5400000 gives 90:00.
        assertEquals("00:00", PlayActivity.formatTime("mm:ss", 999));
        assertEquals("02:05", PlayActivity.formatTime("mm:ss", 125000));
        assertEquals("90:00", PlayActivity.formatTime("mm:ss", 5400000));
    }

    /** The player screen of a track card, the card's sound playing. */
    private PlayActivity playing() {
        // A one-track list started at index 0 gets the player playing before the screen opens.
        Track track = new Track();
        track.setTrackTitle("潮汐");
        List<Track> list = new ArrayList<>();
        list.add(track);
        player.playList(list, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("track_id", 1001).putExtra("card_title", "潮汐");
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    private static void chooseInTimerDialog(PlayActivity play, int option) {
        play.findViewById(R.id.play_setting_time).performClick();
        // The timer choices appear in a PopupWindow, and the latest one opened is taken to be the
        // one the tap opened.
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        dialog.getContentView().findViewById(option).performClick();
        // Every option, cancel included, must dismiss the popup.
        assertFalse(dialog.isShowing());
        // Runs the posted toast and timer-text updates before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
