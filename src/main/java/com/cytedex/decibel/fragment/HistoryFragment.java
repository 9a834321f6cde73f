/*
 * Shows saved measurement sessions in a vertical list and, while the audio player is playing, a
 * now-playing bar that reopens the track. Almost all the work happens in onResume. There it counts
 * SaveTime rows to show or hide the empty view, attaches a fresh list adapter, and fills the bar
 * from the newest PlayHistory row. Views are looked up once in initViews, which onCreateView
 * calls.
 */
package com.cytedex.decibel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.decibel.R;
import com.cytedex.decibel.adapter.HisRecAdapter;
import com.cytedex.decibel.litepal.PlayHistory;
import com.cytedex.decibel.litepal.SaveTime;
import com.cytedex.decibel.sleep.PlayActivity;
import com.cytedex.decibel.sleep.imageloader.ILFactory;
import com.cytedex.decibel.sleep.imageloader.ILoader;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.litepal.LitePal;

public class HistoryFragment extends BaseFragment {

    private View mView;
    private RelativeLayout title;
    private TextView line;
    private RecyclerView hisRecyclerView;
    private ImageView playFirstImg;
    private LinearLayout playStateLayout, historyNoFound;
    private TextView playFirstTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_history,container,false);
        initViews();
        return mView;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Must run before onResume, which uses these views; onCreateView calls it right after
     * inflating the layout.
     */
    private void initViews(){
        hisRecyclerView = mView.findViewById(R.id.his_recyclerView);
        playFirstImg = mView.findViewById(R.id.play_first_img);
        playFirstTitle = mView.findViewById(R.id.play_first_title);
        playStateLayout = mView.findViewById(R.id.play_state_layout);
        title = mView.findViewById(R.id.title);
        line = mView.findViewById(R.id.line);
        historyNoFound = mView.findViewById(R.id.history_no_found);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads every SaveTime row only to count them: zero shows the empty view, and any other
        // count hides it.
        if(LitePal.findAll(SaveTime.class).size()==0){
            historyNoFound.setVisibility(View.VISIBLE);
        }else{
            historyNoFound.setVisibility(View.GONE);
        }
        // A new adapter is made on each resume, so the list is set up again each time this screen
        // returns, for example after a session is saved on the measuring screen.
        HisRecAdapter hisRecAdapter = new HisRecAdapter(getActivity());
        //Configuring a layout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hisRecyclerView.setLayoutManager(linearLayoutManager);
        hisRecyclerView.setAdapter(hisRecAdapter);


        //是否播放
        if (XmPlayerManager.getInstance(getActivity()).isPlaying()) {
            PlayHistory playHistory = LitePal.findLast(PlayHistory.class);
            playStateLayout.setVisibility(View.VISIBLE);
            playFirstTitle.setText(playHistory.getCard_title());
            ILFactory.getLoader().loadResource(
                    playFirstImg,
                    R.drawable.playing,
                    new ILoader.Options(R.drawable.playing,
                            R.drawable.playing));
            // The listener captures this resume's playHistory, so a click opens that track even if
            // newer rows are added before the next resume.
            playStateLayout.setOnClickListener(view -> {
                Intent intent1 = new Intent(getActivity(),PlayActivity.class);
                intent1.putExtra("track_id", playHistory.getTrack_id());
                intent1.putExtra("track_bg_mp4",playHistory.isIsmp4());
                intent1.putExtra("track_bg",playHistory.getTrack_bg());
                intent1.putExtra("card_title",playHistory.getCard_title());
                getActivity().startActivity(intent1);
                UMPostUtils.INSTANCE.onEvent(getActivity(),"fp_play_click");
            });
        }else{
            playStateLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onFragmentDismiss() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
