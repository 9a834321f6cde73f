/*
 * Fetches the tracks of one album in ascending order and hands non-empty results to observers
 * through a lazily created LiveData. Callers must call getAlbum before search, because the request
 * callback posts into the field that getAlbum creates. Empty results and request errors are only
 * logged, so observers keep whatever value they last saw.
 */
package com.cytedex.decibel.sleep.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;

import java.util.HashMap;

public class AlbumActViewModel extends ViewModel {

    private MutableLiveData<SearchTrackListV2> data;


    public AlbumActViewModel() {
    }

    public MutableLiveData<SearchTrackListV2> getAlbum() {
        // Created on first use, and the same instance is returned on every later call, so
        // observers and the search callback share it.
        if (data == null) {
            data = new MutableLiveData<>();
        }
        return data;
    }

    public void search(int id) {
//        获取专辑内的声音列表
        HashMap<String, String> map = new HashMap<>();
        // The numeric album id is sent as its decimal string, and "sort" set to "asc" asks for
        // ascending track order.
        map.put("album_id", String.valueOf(id));
        map.put("sort", "asc");
        CommonRequest.searchTrackV2(map, new IDataCallBack<SearchTrackListV2>() {
            @Override
            public void onSuccess(SearchTrackListV2 searchTrackListV2) {
                if (searchTrackListV2.getTracks().size() > 0) {
                    // postValue, unlike setValue, may be called from any thread, so this works
                    // whichever thread the SDK uses for the callback.
                    data.postValue(searchTrackListV2);
                    Log.e("joker", "onSuccess");
                }else{
                    Log.e("joker", "onSuccess  size 0");
                }

            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "searchTrackV2 OnEER: " + s);
            }
        });
    }
}
