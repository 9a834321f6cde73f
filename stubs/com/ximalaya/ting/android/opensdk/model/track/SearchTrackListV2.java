/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: the tracks of an album
 * returned by CommonRequest.searchTrackV2 (JSON {"tracks": [Track, ...]}).
 */
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class SearchTrackListV2 extends XimalayaResponse {
    private List<Track> tracks;

    public List<Track> getTracks() {
        return tracks;
    }
}
