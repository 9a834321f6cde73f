/*
 * Opens AlbumActivity for one album of the local ContentServer's default content and checks that
 * it lists that album's tracks and starts playing them. setUp pauses the player and starts the
 * server before the activity is built, so the server is up when the album loads. tearDown stops
 * the server and clears the server property for later tests.
 */
package com.cytedex.decibel.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.decibel.R;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.server.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        XmPlayerManager.getInstance(null).pause();
        server = new ContentServer();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(CommonRequest.SERVER_PROPERTY);
    }

    @Test
    public void listsTheAlbumsTracksAndPlaysTheFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("track_id", 302);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        RecyclerView tracks = album.findViewById(R.id.album_layout);
        // The track list loads in the background; waitFor runs the main looper until its adapter
        // is set.
        PlayActivityTest.waitFor(() -> tracks.getAdapter() != null);
        // Album 302 of the default content has four tracks, numbered from 1 in their rows.
        assertEquals(4, tracks.getAdapter().getItemCount());
        View first = PlayActivityTest.item(tracks, 0);
        assertEquals("1", ((TextView) first.findViewById(R.id.num)).getText().toString());
        assertEquals("屋檐滴雨", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Playback starts without any tap once the list has loaded.
        assertTrue(XmPlayerManager.getInstance(album).isPlaying());
    }
}
