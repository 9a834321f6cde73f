/*
 * Wraps the album_details_item layout so callers get its views as typed fields without repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind resolves num
 * and title, takes the root itself as albumClick, and fails fast with the missing view's resource
 * name when a required child is absent.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

/**
 * 专辑详情—item信息
 */
public final class AlbumDetailsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root, because bind casts rootView instead of searching for
     * it. getRoot() and this field therefore return one view.
     */
    @NonNull
    public final ConstraintLayout albumClick;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView title;

    private AlbumDetailsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout albumClick, @NonNull TextView num,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.albumClick = albumClick;
        this.num = num;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when a parent is given, so the parent
        // only supplies layout params. Attaching is done by addView below, which throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.album_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDetailsItemBinding bind(@NonNull View rootView) {
        ConstraintLayout albumClick = (ConstraintLayout) rootView;

        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first absent
        // view. For example, with num found and title missing, id is R.id.title and the message
        // names title.
        missingId: {
            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new AlbumDetailsItemBinding((ConstraintLayout) rootView, albumClick, num,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
