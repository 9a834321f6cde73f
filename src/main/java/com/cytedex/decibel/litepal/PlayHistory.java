/*
 * LitePal model for one played track: extending LitePalSupport maps each field to a column of its
 * table, and the getters and setters are the only access. SleepFragment reads the newest row's
 * track id, mp4 flag, background and card title to relaunch playback from its now-playing banner.
 */
package com.cytedex.decibel.litepal;

import org.litepal.crud.LitePalSupport;

public class PlayHistory extends LitePalSupport {
    int track_id;
    String album_id;
    String track_bg;
    String track_bg_mp4;
    String card_title;
    /**
     * Boolean flag that SleepFragment passes on to PlayActivity under the track_bg_mp4 key.
     */
    boolean ismp4;
    int cardType;


    public int getTrack_id() {
        return track_id;
    }

    public void setTrack_id(int track_id) {
        this.track_id = track_id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getTrack_bg() {
        return track_bg;
    }

    public void setTrack_bg(String track_bg) {
        this.track_bg = track_bg;
    }

    public String getTrack_bg_mp4() {
        return track_bg_mp4;
    }

    public void setTrack_bg_mp4(String track_bg_mp4) {
        this.track_bg_mp4 = track_bg_mp4;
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

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
