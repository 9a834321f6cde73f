/*
 * Binds the play_cards_item layout: a RelativeLayout root containing the play_track_click
 * container, the play_state_img image, the sleep_bg image and the sleep_card_title text. It uses
 * the same three ids as cards_item, adds playStateImg, and has a RelativeLayout root instead of a
 * LinearLayout. As a result, the two bindings expect different view trees.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class PlayCardsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView playStateImg;

    /**
     * Found as a child by id, so it is a different view from rootView even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout playTrackClick;

    @NonNull
    public final ImageView sleepBg;

    @NonNull
    public final TextView sleepCardTitle;

    private PlayCardsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playStateImg,
            @NonNull RelativeLayout playTrackClick, @NonNull ImageView sleepBg,
            @NonNull TextView sleepCardTitle) {
        this.rootView = rootView;
        this.playStateImg = playStateImg;
        this.playTrackClick = playTrackClick;
        this.sleepBg = sleepBg;
        this.sleepCardTitle = sleepCardTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayCardsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The addView below handles attachment and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.play_cards_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayCardsItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its search, so a break leaves the missing one in id. For
        // example, with play_state_img found but play_track_click absent, the message names
        // play_track_click.
        missingId: {
            id = R.id.play_state_img;
            ImageView playStateImg = ViewBindings.findChildViewById(rootView, id);
            if (playStateImg == null) {
                break missingId;
            }

            id = R.id.play_track_click;
            RelativeLayout playTrackClick = ViewBindings.findChildViewById(rootView, id);
            if (playTrackClick == null) {
                break missingId;
            }

            id = R.id.sleep_bg;
            ImageView sleepBg = ViewBindings.findChildViewById(rootView, id);
            if (sleepBg == null) {
                break missingId;
            }

            id = R.id.sleep_card_title;
            TextView sleepCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (sleepCardTitle == null) {
                break missingId;
            }

            // Reached only when all four children were found. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new PlayCardsItemBinding((RelativeLayout) rootView, playStateImg, playTrackClick,
                    sleepBg, sleepCardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
