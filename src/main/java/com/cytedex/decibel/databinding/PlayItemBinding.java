/*
 * Wraps the play_item layout and exposes only its ConstraintLayout root, with no child views
 * bound.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytedex.decibel.R;

public final class PlayItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PlayItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. The addView below attaches the view when
        // requested.
        View root = inflater.inflate(R.layout.play_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayItemBinding bind(@NonNull View rootView) {
        // There are no child lookups that would dereference rootView, so this explicit check is
        // what rejects a null view before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new PlayItemBinding((ConstraintLayout) rootView);
    }
}
