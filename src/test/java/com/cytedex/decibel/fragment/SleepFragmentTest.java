/*
 * Checks the sleep tab of MainActivity against a local ContentServer that serves either its
 * built-in content or a JSON file written by serve. openSleepTab switches to the tab and returns
 * the page holding the topic tabs and pager. topicPage waits for the topics, which load in the
 * background, and then for one topic fragment's card lists, which count and item read. Each test
 * calls serve before the data is requested, except the one checking the unreachable case. setUp
 * and tearDown clear the server property and stop any server, so no test inherits another's state.
 */
package com.cytedex.decibel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.decibel.R;
import com.cytedex.decibel.activity.MainActivity;
import com.cytedex.decibel.sleep.PlayActivity;
import com.cytedex.decibel.sleep.PlayActivityTest;
import com.google.android.material.tabs.TabLayout;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.server.ContentServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepFragmentTest {
    /** Topics around the skipped ones; topic 2 mixes track and album cards, topic 4 has one track card. */
    private static final String DATA = "{\"topics\": ["
            + "{\"id\": 1, \"topic_title\": \"首页\"}, {\"id\": 2, \"topic_title\": \"雨声\"},"
            + "{\"id\": 3, \"topic_title\": \"会员\"}, {\"id\": 4, \"topic_title\": \"白噪音\"}],"
            + "\"cards\": {\"2\": ["
            + "{\"card_title\": \"A\", \"card_cover_url\": \"cover-a\", \"card_type\": 1,"
            + " \"assisted_sleep_track\": {\"track_id\": 11, \"bg_video_play_url\": \"\", \"custom_title\": \"A\"}},"
            + "{\"card_title\": \"B\", \"card_cover_url\": \"cover-b\", \"card_type\": 2,"
            + " \"assisted_sleep_album\": {\"id\": 21, \"custom_short_intro\": \"b\", \"assisted_sleep_tracks\": [{\"bg_video_play_url\": \"\"}]}},"
            + "{\"card_title\": \"C\", \"card_cover_url\": \"cover-c\", \"card_type\": 1,"
            + " \"assisted_sleep_track\": {\"track_id\": 13, \"bg_video_play_url\": \"video-c\", \"custom_title\": \"C\"}},"
            + "{\"card_title\": \"D\", \"card_cover_url\": \"cover-d\", \"card_type\": 2,"
            + " \"assisted_sleep_album\": {\"id\": 22, \"custom_short_intro\": \"d\","
            + " \"assisted_sleep_tracks\": [{\"bg_video_play_url\": \"video-d\"}, {\"bg_video_play_url\": \"\"}]}}],"
            + "\"4\": [{\"card_title\": \"E\", \"card_cover_url\": \"\", \"card_type\": 1,"
            + " \"assisted_sleep_track\": {\"track_id\": 14, \"bg_video_play_url\": \"\", \"custom_title\": \"E\"}}]},"
            + "\"albums\": {}}";

    /**
     * A fresh folder per test holds the JSON file that serve writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started only by serve, so tearDown checks it for null.
     */
    private ContentServer server;
    /**
     * Kept so the card test can read the intents started from this activity and pass it to the
     * player.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // No server property may be left from an earlier test; the unreachable-server test depends
        // on requests failing until serve is called.
        System.clearProperty(CommonRequest.SERVER_PROPERTY);
        // The player is paused first, so the card test's isPlaying check reflects only its own
        // tap.
        XmPlayerManager.getInstance(null).pause();
    }

    @After
    public void tearDown() {
        // The unreachable-server test starts its server midway, and a test may end before starting
        // one.
        if (server != null) {
            server.stop();
        }
        System.clearProperty(CommonRequest.SERVER_PROPERTY);
    }

    private void serve(String data) throws Exception {
        // Null selects the server's default content, which the first two tests see as two tabs
        // with four tracks and two albums on the first page.
        if (data == null) {
            server = new ContentServer();
        } else {
            // The file name is fixed, so serve can run only once per test; a second newFile with
            // the same name throws.
            File file = folder.newFile("content.json");
            Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
            server = new ContentServer(file.toPath(), 0);
        }
        server.start();
    }

    /** Opens the main screen on the sleep tab and returns the sleep page's view. */
    private View openSleepTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.his_zm_ly).performClick();
        // idle runs the tab switch; the topics arrive later, which is why topicPage waits.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's parent is the sleep page root, where the tabs and the error panel are looked
        // up.
        return (View) main.findViewById(R.id.type_viewPager).getParent();
    }

    /** The topic page at position once its cards have arrived. */
    private static View topicPage(View sleep, int position) throws Exception {
        ViewPager pager = sleep.findViewById(R.id.type_viewPager);
        // The pager gets an adapter only once the topic list has loaded.
        PlayActivityTest.waitFor(() -> pager.getAdapter() != null);
        // The fragment the adapter returns for position must already be attached by the pager for
        // its view to exist; its track list then gets an adapter only once that page's cards are
        // set.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        RecyclerView tracks = page.findViewById(R.id.track_layout);
        PlayActivityTest.waitFor(() -> tracks.getAdapter() != null);
        return page;
    }

    private static int count(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    private static View item(View page, int list, int position) {
        return PlayActivityTest.item(page.findViewById(list), position);
    }

    @Test
    public void sleepTabShowsTopicsWithTrackGridAndAlbumList() throws Exception {
        serve(null);
        View sleep = openSleepTab();
        View page = topicPage(sleep, 0);
        TabLayout tabs = sleep.findViewById(R.id.type_tab);
        // The default content yields exactly two tabs with these titles, in this order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("助眠", tabs.getTabAt(0).getText());
        assertEquals("放松", tabs.getTabAt(1).getText());
        RecyclerView tracks = page.findViewById(R.id.track_layout);
        RecyclerView albums = page.findViewById(R.id.album_layout);
        assertEquals(4, tracks.getAdapter().getItemCount());
        // Track cards form a two-column grid, while album cards stack in a vertical list.
        assertEquals(2, ((GridLayoutManager) tracks.getLayoutManager()).getSpanCount());
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) albums.getLayoutManager()).getOrientation());
        assertEquals(View.VISIBLE, page.findViewById(R.id.album_txt).getVisibility());
        // The error panel stays hidden after a successful load.
        assertEquals(View.GONE, sleep.findViewById(R.id.net_err).getVisibility());
    }

    @Test
    public void unreachableServerShowsErrorPanelAndRetryReloads() throws Exception {
        // No serve call here, so with the property cleared the load fails and waitFor polls until
        // the error panel appears.
        View sleep = openSleepTab();
        PlayActivityTest.waitFor(() -> sleep.findViewById(R.id.net_err).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sleep.findViewById(R.id.type_tab).getVisibility());
        assertEquals(View.GONE, sleep.findViewById(R.id.type_viewPager).getVisibility());

        // Starting the server only now shows that the retry sends a fresh request instead of
        // reusing the failed result.
        serve(null);
        sleep.findViewById(R.id.err_click).performClick();
        PlayActivityTest.waitFor(() -> sleep.findViewById(R.id.net_err).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, sleep.findViewById(R.id.type_tab).getVisibility());
        // After the retry the first page fills with the default content's four tracks.
        assertEquals(4, count(topicPage(sleep, 0), R.id.track_layout));
    }

    @Test
    public void tabsSkipMemberAndHomeTopicsAndEachPageSplitsItsOwnCards() throws Exception {
        // DATA has topics 1 to 4, and only topics 2 and 4 become tabs, in their listed order, so
        // dropping the others leaves no gap in the tab positions.
        serve(DATA);
        View sleep = openSleepTab();
        View rain = topicPage(sleep, 0);
        TabLayout tabs = sleep.findViewById(R.id.type_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("雨声", tabs.getTabAt(0).getText());
        assertEquals("白噪音", tabs.getTabAt(1).getText());
        // Topic 2's four cards split by card_type: type 1 (A and C) goes to the track grid and
        // type 2 (B and D) to the album list.
        assertEquals(2, count(rain, R.id.track_layout));
        assertEquals(2, count(rain, R.id.album_layout));

        View noise = topicPage(sleep, 1);
        // Topic 4 has a single track card and no albums, so the album list and both of its headers
        // are hidden rather than shown empty.
        assertEquals(1, count(noise, R.id.track_layout));
        assertEquals(View.GONE, noise.findViewById(R.id.album_layout).getVisibility());
        assertEquals(View.GONE, noise.findViewById(R.id.album_txt).getVisibility());
        assertEquals(View.GONE, noise.findViewById(R.id.album_x_txt).getVisibility());
    }

    @Test
    public void cardTapsOpenThePlayerWithTheCardsBackground() throws Exception {
        serve(DATA);
        View page = topicPage(openSleepTab(), 0);

        item(page, R.id.track_layout, 0).findViewById(R.id.play_track_click).performClick();
        // Tapping a track card starts playback before the player screen opens.
        assertTrue(XmPlayerManager.getInstance(main).isPlaying());
        Intent track = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(11, track.getIntExtra("track_id", 0));
        assertEquals("A", track.getStringExtra("card_title"));
        // Card A's bg_video_play_url is empty, so the flag is false and track_bg falls back to the
        // card cover.
        assertFalse(track.getBooleanExtra("track_bg_mp4", true));
        assertEquals("cover-a", track.getStringExtra("track_bg"));

        // Grid position 1 is card C, because album card B sits in the other list; its non-empty
        // video URL sets the flag and is passed as track_bg.
        item(page, R.id.track_layout, 1).findViewById(R.id.play_track_click).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertTrue(video.getBooleanExtra("track_bg_mp4", false));
        assertEquals("video-c", video.getStringExtra("track_bg"));

        // The second album card: its background comes from the album's first track.
        item(page, R.id.album_layout, 1).findViewById(R.id.album_layout_click).performClick();
        Intent album = shadowOf(main).getNextStartedActivity();
        // For an album card the track_id extra carries the album's id, 22 for card D, and the
        // video comes from the first of its tracks even though the second has none.
        assertEquals(22, album.getIntExtra("track_id", 0));
        assertEquals("D", album.getStringExtra("card_title"));
        assertTrue(album.getBooleanExtra("track_bg_mp4", false));
        assertEquals("video-d", album.getStringExtra("track_bg"));
    }
}
