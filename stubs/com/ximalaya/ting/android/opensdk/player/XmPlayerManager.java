/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: the audio player, a
 * plain stand-in for a device. It keeps the play list, the current index and the playing state and
 * tells its status listeners at once; it is connected from the start and sends no sound out.
 */
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.List;

public class XmPlayerManager {
    private static final XmPlayerManager instance = new XmPlayerManager();

    private final List<IXmPlayerStatusListener> statusListeners = new ArrayList<>();
    private List<Track> playList = new ArrayList<>();
    private int index;
    private boolean playing;
    private XmPlayListControl.PlayMode playMode;

    public interface IConnectListener {
        void onConnected();
    }

    public static XmPlayerManager getInstance(Context context) {
        return instance;
    }

    public void init(int notificationId, Notification notification) {
    }

    /** The stand-in is always connected: the listener is told at once and not kept. */
    public void addOnConnectedListerner(IConnectListener listener) {
        listener.onConnected();
    }

    public void removeOnConnectedListerner(IConnectListener listener) {
    }

    public void setPlayMode(XmPlayListControl.PlayMode playMode) {
        this.playMode = playMode;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        statusListeners.add(listener);
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void playList(List<Track> list, int startIndex) {
        PlayableModel last = playList.isEmpty() ? null : playList.get(index);
        playList = new ArrayList<>(list);
        index = startIndex;
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) {
            l.onSoundSwitch(last, playList.get(index));
        }
        play();
    }

    public void play() {
        if (playList.isEmpty()) {
            return;
        }
        playing = true;
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) {
            l.onPlayStart();
        }
    }

    public void pause() {
        playing = false;
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) {
            l.onPlayPause();
        }
    }

    public boolean isPlaying() {
        return playing;
    }
}
