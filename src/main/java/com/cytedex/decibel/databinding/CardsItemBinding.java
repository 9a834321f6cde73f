/*
 * Binds the cards_item layout, whose root is a LinearLayout, to three typed children: the
 * play_track_click RelativeLayout, the sleep_bg image and the sleep_card_title text. inflate
 * creates the tree and delegates to bind. bind checks the ids in that order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class CardsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child container found by id, so it is a different view from the LinearLayout returned by
     * getRoot().
     */
    @NonNull
    public final RelativeLayout playTrackClick;

    @NonNull
    public final ImageView sleepBg;

    @NonNull
    public final TextView sleepCardTitle;

    private CardsItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout playTrackClick, @NonNull ImageView sleepBg,
            @NonNull TextView sleepCardTitle) {
        this.rootView = rootView;
        this.playTrackClick = playTrackClick;
        this.sleepBg = sleepBg;
        this.sleepCardTitle = sleepCardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. Only the addView below attaches the
        // view, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.cards_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup exit to one shared error path. Success
        // returns from inside the block, so the throw after it runs only on a break.
        missingId: {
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

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here, after all three children were found.
            return new CardsItemBinding((LinearLayout) rootView, playTrackClick, sleepBg,
                    sleepCardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
