/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: one sound (track) of an
 * album, as ContentServer sends it (keys id, kind, track_title, cover_url_large, is_paid, is_free).
 */
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {
    @SerializedName("track_title")
    private String trackTitle;
    @SerializedName("cover_url_large")
    private String coverUrlLarge;
    @SerializedName("is_paid")
    private boolean paid;
    @SerializedName("is_free")
    private boolean free;

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
