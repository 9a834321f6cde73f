/*
 * Binds the album_item layout to typed fields: inflate builds the view tree, and bind looks up the
 * background image, title text and author text beneath the root. The root RelativeLayout doubles
 * as albumLayoutClick. A missing child stops binding with a NullPointerException carrying its
 * resource name, and a root of another type fails with ClassCastException.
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

/**
 * 专辑信息
 */
public final class AlbumItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView albumBgImg;

    /**
     * Refers to the root view itself, so this field and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout albumLayoutClick;

    @NonNull
    public final TextView albumTitleTxt;

    @NonNull
    public final TextView authorTxt;

    private AlbumItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumBgImg,
            @NonNull RelativeLayout albumLayoutClick, @NonNull TextView albumTitleTxt,
            @NonNull TextView authorTxt) {
        this.rootView = rootView;
        this.albumBgImg = albumBgImg;
        this.albumLayoutClick = albumLayoutClick;
        this.albumTitleTxt = albumTitleTxt;
        this.authorTxt = authorTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be created from it. Attachment happens
        // separately in the addView call below.
        View root = inflater.inflate(R.layout.album_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.album_bg_img;
            ImageView albumBgImg = ViewBindings.findChildViewById(rootView, id);
            if (albumBgImg == null) {
                break missingId;
            }

            // This is taken from the root rather than searched for, because the child lookup only
            // examines views beneath rootView. The cast runs after the image check, so a missing
            // album_bg_img is reported before a wrong root type.
            RelativeLayout albumLayoutClick = (RelativeLayout) rootView;

            id = R.id.album_title_txt;
            TextView albumTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (albumTitleTxt == null) {
                break missingId;
            }

            id = R.id.author_txt;
            TextView authorTxt = ViewBindings.findChildViewById(rootView, id);
            if (authorTxt == null) {
                break missingId;
            }

            return new AlbumItemBinding((RelativeLayout) rootView, albumBgImg, albumLayoutClick,
                    albumTitleTxt, authorTxt);
        }
        // Reached only by a break, with id still holding the failed lookup. For example, it is
        // author_txt when the image and title were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
