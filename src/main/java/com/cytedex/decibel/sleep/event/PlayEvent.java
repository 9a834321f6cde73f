/*
 * A mutable event: the sender creates it, sets only the fields it needs and posts it, while getTag
 * is 1 for every instance. Unset fields keep Java defaults, so a playFinish event carries track_id
 * 0, null title and background, and false elsewhere.
 */
package com.cytedex.decibel.sleep.event;

import com.cytedex.decibel.sleep.blankj.IBus;

/**
 * Playback news on the bus: PlayActivity posts what it opened with (track id, title, background,
 * card type), and the end of a recording's replay posts playFinish.
 */
public class PlayEvent extends IBus.AbsEvent {
    public static final int TAG = 1;

    private int track_id;
    private String card_title;
    private boolean ismp4;
    private String track_bg;
    private int cardType;
    /**
     * True on the end-of-replay event posted by VoiceManager; false by default.
     */
    private boolean playFinish;

    public int getTrack_id() {
        return track_id;
    }

    public void setTrack_id(int track_id) {
        this.track_id = track_id;
    }

    public String getCard_title() {
        return card_title;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public boolean isIsmp4() {
        return ismp4;
    }

    public void setIsmp4(boolean ismp4) {
        this.ismp4 = ismp4;
    }

    public String getTrack_bg() {
        return track_bg;
    }

    public void setTrack_bg(String track_bg) {
        this.track_bg = track_bg;
    }

    public int getCardType() {
        return cardType;
    }

    public boolean isPlayFinish() {
        return playFinish;
    }

    public void setPlayFinish(boolean playFinish) {
        this.playFinish = playFinish;
    }

    @Override
    public int getTag() {
        return TAG;
    }
}
