/*
 * Loads an album's track list for playback the same way AlbumActViewModel does: searchTrackV2 with
 * album_id and ascending sort, then non-empty results are posted to a lazily created LiveData.
 * getTrackList must be called before search, since the callback posts into that field.
 */
package com.cytedex.decibel.sleep.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;

import java.util.HashMap;

public class PlayActViewModel extends ViewModel {
    private MutableLiveData<SearchTrackListV2> data;


    public PlayActViewModel() {
    }

    public MutableLiveData<SearchTrackListV2> getTrackList() {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        return data;
    }


    public void search(int id) {
//        获取专辑内的声音列表
        HashMap<String, String> map = new HashMap<>();
        map.put("album_id", String.valueOf(id));
        map.put("sort", "asc");
        CommonRequest.searchTrackV2(map, new IDataCallBack<SearchTrackListV2>() {
            @Override
            public void onSuccess(SearchTrackListV2 searchTrackListV2) {
                // An empty list is dropped without a log, unlike the album screen's version, so
                // observers get no signal at all.
                if (searchTrackListV2.getTracks().size() > 0) {
                    data.postValue(searchTrackListV2);
                }

            }

            @Override
            public void onError(int i, String s) {
                // Errors are only logged, and the LiveData keeps its previous value.
                Log.e("joker", "searchTrackV2 OnEER: " + s);
            }
        });
    }
}
