/*
 * Screen that shows and plays the tracks of one album. onCreate binds the views, wires the back
 * button, then gets an AlbumActViewModel scoped to this activity and observes its album data
 * before asking it to search by the "track_id" extra. Each emitted track list is passed to
 * XmPlayerManager for playback, starting at the first track, and then to initAdapter, which fills
 * the list view.
 */
package com.cytedex.decibel.sleep;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.base.BaseActivity;
import com.cytedex.decibel.sleep.adapter.AlbumDetailsAdapter;
import com.cytedex.decibel.sleep.viewModel.AlbumActViewModel;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

/**
 * 专辑列表界面
 */
public class AlbumActivity extends BaseActivity {
    private TextView playTitleTxt;
    private RelativeLayout playBack;
    private ImageView backImg;
    private RelativeLayout albumTitleLyt;
    private XRecyclerView albumLayout;
    private AlbumDetailsAdapter albumDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initViews();
        // Must run after initViews, because playBack is only assigned there.
        initClickListeners();
        // ViewModelProvider keyed on this activity returns the same ViewModel instance across
        // configuration changes.
        AlbumActViewModel albumActViewModel = new ViewModelProvider( this ).get( AlbumActViewModel.class );
        albumActViewModel.getAlbum().observe( this, new Observer<SearchTrackListV2>() {
            @Override
            public void onChanged(SearchTrackListV2 searchTrackList) {
                XmPlayerManager.getInstance( AlbumActivity.this ).playList( searchTrackList.getTracks(), 0 );
                initAdapter( searchTrackList );
            }
        } );
        // A missing extra falls back to 0, which is passed to search unchanged.
        albumActViewModel.search( getIntent().getIntExtra( "track_id", 0 ) );
    }


    private void initViews() {
        playTitleTxt = findViewById(R.id.play_title_txt);
        backImg = findViewById(R.id.back_img);
        playBack = findViewById(R.id.play_back);
        albumTitleLyt = findViewById(R.id.album_title_lyt);
        albumLayout = findViewById(R.id.album_layout);
    }

    private void initClickListeners() {
        playBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * 设置adapter
     */
    private void initAdapter(SearchTrackListV2 searchTrackList) {
        // The adapter is built only for the first emitted list; later emissions restart playback
        // but leave the list showing the first data.
        if (albumDetailsAdapter == null) {
            albumDetailsAdapter = new AlbumDetailsAdapter( this);
            albumDetailsAdapter.setData( searchTrackList.getTracks() );
            albumLayout.verticalLayoutManager( this );
            albumLayout.setAdapter( albumDetailsAdapter );
        }
    }
}
