/*
 * Binds each Track of the inherited data list into a row of number and title inflated from
 * album_details_item; a tap gives the player manager the whole list and the tapped index, so
 * playback starts at that track.
 */
package com.cytedex.decibel.sleep.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.base.SimpleRecAdapter;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

/**
 * 专辑详情列表: the album's tracks with their number; a tapped track plays the list from there.
 */
public class AlbumDetailsAdapter extends SimpleRecAdapter<Track, AlbumDetailsAdapter.ViewHolder> {

    public AlbumDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_details_item;
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shown numbers start at 1: position 0 shows 1.
        holder.num.setText(String.valueOf(position + 1));
        holder.title.setText(data.get(position).getTrackTitle());
        // Set again on each bind, so a recycled row plays the position it now shows.
        holder.albumClick.setOnClickListener((view) -> {
            XmPlayerManager.getInstance(context).playList(data, position);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout albumClick;
        TextView num;
        TextView title;

        public ViewHolder(View view) {
            super(view);
            // The item root is the clickable area, so the layout's root must be a ConstraintLayout
            // or this cast throws.
            albumClick = (ConstraintLayout) view;
            num = view.findViewById(R.id.num);
            title = view.findViewById(R.id.title);
        }
    }
}
