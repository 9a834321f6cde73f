/*
 * Lists sleep cards in two layouts, picked per item by card type: album cards and single-track
 * cards. Binding fills the cover, the title and, for albums, the short intro, then sets a click
 * that opens PlayActivity with the track_id, track_bg_mp4, track_bg and card_title extras it
 * reads. A track card also starts its one track on the shared player before opening the screen; an
 * album card only opens it, passing the album id as track_id.
 */
package com.cytedex.decibel.sleep.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.PlayActivity;
import com.cytedex.decibel.sleep.bean.SleepCardBean;
import com.cytedex.decibel.sleep.imageloader.ILFactory;
import com.cytedex.decibel.sleep.imageloader.ILoader;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class SleepCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SleepCardBean> data;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int ISALBUM = 2;
    private int ISTRACK = 1;
    private Context context;

    public SleepCardsAdapter(Context context, List<SleepCardBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only card_type 2 gives the album layout; any other value, including unknown ones, falls
        // back to the track layout.
        if(data.get(position).getCard_type() == ISALBUM){
            return ISALBUM;
        }
        return ISTRACK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == ISALBUM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
            return new AlbumViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class made in onCreateViewHolder; both branches load the cover
        // with a 30 corner radius and the launcher icon as placeholder and error image.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ILFactory.getLoader().loadCorner(data.get(position).getCard_cover_url(),viewHolder.sleepBg,30,
                    new ILoader.Options(R.mipmap.ic_launcher,R.mipmap.ic_launcher));
            viewHolder.sleepCardTitle.setText(data.get(position).getCard_title());
            viewHolder.playTrackClick.setOnClickListener((view)->{
                // A one-item queue is built from the card's own fields and played at once, so
                // sound starts before PlayActivity loads; that screen's search result later
                // replaces this queue from index 0.
                List<Track> list = new ArrayList<>();
                Track track = new Track();
                track.setKind("track");
                track.setTrackTitle(data.get(position).getAssisted_sleep_track().getCustom_title());
                track.setDataId(data.get(position).getAssisted_sleep_track().getTrack_id());
                track.setPaid(false);
                track.setFree(true);
                list.add(track);
                XmPlayerManager.getInstance(context).playList(list,0);
                Intent intent = new Intent(context, PlayActivity.class);
                intent.putExtra("track_id",data.get(position).getAssisted_sleep_track().getTrack_id());
                // An empty video URL sends the card cover URL with the flag false; otherwise the
                // video URL is sent with the flag true, which decides whether PlayActivity shows
                // PlayView or a random image.
                if(data.get(position).getAssisted_sleep_track().getBg_video_play_url().isEmpty()){
                    intent.putExtra("track_bg_mp4",false);
                    intent.putExtra("track_bg",data.get(position).getCard_cover_url());
                }else{
                    intent.putExtra("track_bg_mp4",true);
                    intent.putExtra("track_bg", data.get(position).getAssisted_sleep_track().getBg_video_play_url());
                }
                intent.putExtra("card_title",data.get(position).getCard_title());
                context.startActivity(intent);
            });
        }
        else if(holder instanceof AlbumViewHolder){
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            ILFactory.getLoader().loadCorner(data.get(position).getCard_cover_url(),albumViewHolder.albumBgImg,30,
                    new ILoader.Options(R.mipmap.ic_launcher,R.mipmap.ic_launcher));
            albumViewHolder.authorTxt.setText(data.get(position).getAssisted_sleep_album().getCustom_short_intro());
            albumViewHolder.albumTitleTxt.setText(data.get(position).getCard_title());
            // No player call here: playback for an album starts only when PlayActivity receives
            // its search result.
            albumViewHolder.albumLayoutClick.setOnClickListener((view)->{
                Intent intent = new Intent(context, PlayActivity.class);
                // The album id goes under the track_id key, so PlayActivity searches by it the
                // same way as for a track.
                intent.putExtra("track_id",data.get(position).getAssisted_sleep_album().getId());
                // The background choice comes from the album's first track, so the album must hold
                // at least one track when tapped.
                if(data.get(position).getAssisted_sleep_album().getAssisted_sleep_tracks().get(0).getBg_video_play_url().isEmpty()){
                    intent.putExtra("track_bg_mp4",false);
                    intent.putExtra("track_bg",data.get(position).getCard_cover_url());
                }else{
                    intent.putExtra("track_bg_mp4",true);
                    intent.putExtra("track_bg", data.get(position).getAssisted_sleep_album().getAssisted_sleep_tracks().get(0).getBg_video_play_url());
                }
                intent.putExtra("card_title",data.get(position).getCard_title());
                context.startActivity(intent);
            });
        }
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        RelativeLayout playTrackClick;
        ImageView sleepBg;
        TextView sleepCardTitle;
        public ViewHolder(View view){
            super(view);
            initViews(view);
        }
        private void initViews(View view) {
            playTrackClick = view.findViewById(R.id.play_track_click);
            sleepBg = view.findViewById(R.id.sleep_bg);
            sleepCardTitle = view.findViewById(R.id.sleep_card_title);
        }
    }
    public class AlbumViewHolder extends RecyclerView.ViewHolder{
        TextView albumTitleTxt;
        RelativeLayout albumLayoutClick;
        TextView authorTxt;
        ImageView albumBgImg;
        public AlbumViewHolder(View view){
            super(view);
            initViews(view);
        }
        private void initViews(View view){
            albumBgImg = view.findViewById(R.id.album_bg_img);
            albumTitleTxt = view.findViewById(R.id.album_title_txt);
            authorTxt = view.findViewById(R.id.author_txt);
            albumLayoutClick = view.findViewById(R.id.album_layout_click);
        }
    }
}
