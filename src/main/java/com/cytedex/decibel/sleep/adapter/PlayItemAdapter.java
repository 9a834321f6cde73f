/*
 * Shows the fetched tracks as a horizontal strip of cards with title, circular cover and a
 * play-state icon. Tapping a card replays the whole list from that position on the shared player,
 * reports the chosen cover through OnItemChecked, marks that card alone as playing in playingFlags
 * and redraws every card.
 */
package com.cytedex.decibel.sleep.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.base.SimpleRecAdapter;
import com.cytedex.decibel.sleep.imageloader.ILFactory;
import com.cytedex.decibel.sleep.imageloader.ILoader;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class PlayItemAdapter extends SimpleRecAdapter<Track, PlayItemAdapter.ViewHolder> {
    /**
     * One flag per position telling which card shows the stop icon; filled in onBindViewHolder
     * rather than in the constructor.
     */
    private List<Boolean> playingFlags;
    private OnItemChecked onItemChecked;

    public void setOnItemChecked(OnItemChecked onItemChecked) {
        this.onItemChecked = onItemChecked;
    }

    public PlayItemAdapter(Context context) {
        super(context);
        this.context = context;
        playingFlags = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.play_cards_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind appends to the list: the first bind adds one true and then data.size() falses,
        // so three tracks give [true, false, false, false] and position 0 starts as playing; later
        // binds only add entries after the ones positions use.
        for (int j = 0; j < data.size(); j++) {
            if (j == 0) {
                playingFlags.add(true);
            }
            playingFlags.add(false);
        }
        holder.sleepCardTitle.setText(data.get(position).getTrackTitle());
        ILFactory.getLoader().loadCircle(data.get(position).getCoverUrlLarge(), holder.sleepBg,
                new ILoader.Options(R.drawable.paly, R.drawable.paly));
        holder.playTrackClick.setOnClickListener((view) -> {
            UMPostUtils.INSTANCE.onEvent(context, "play_playlist_click");
            XmPlayerManager.getInstance(context).playList(data, position);
            // The flags move only when a callback is set; the redraw below happens either way.
            if (onItemChecked != null) {
                onItemChecked.onCheck(data.get(position).getCoverUrlLarge());
                for (int i = 0; i < playingFlags.size(); i++) {
                    playingFlags.set(i, false);
                }
                playingFlags.set(position, true);
            }
            notifyDataSetChanged();
        });
        if (playingFlags.get(position)) {
            holder.playStateImg.setImageResource(R.drawable.play_state_stop);
        } else {
            holder.playStateImg.setImageResource(R.drawable.play_state_start);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sleepBg;
        ImageView playStateImg;
        RelativeLayout playTrackClick;
        TextView sleepCardTitle;

        public ViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {
            sleepBg = view.findViewById(R.id.sleep_bg);
            playStateImg = view.findViewById(R.id.play_state_img);
            playTrackClick = view.findViewById(R.id.play_track_click);
            sleepCardTitle = view.findViewById(R.id.sleep_card_title);
        }
    }

    /**
     * Receives the large cover URL of the tapped track.
     */
    public interface OnItemChecked {
        void onCheck(String img);
    }

}
