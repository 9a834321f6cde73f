/*
 * Gives typed, non-null access to the album screen's views: inflate builds the tree from
 * R.layout.activity_album and hands its root to bind. bind looks up five required children by id
 * and passes them, with the root, to the private constructor. Callers that already hold a tree can
 * call bind directly. bind throws rather than return a partial binding, so every field of a
 * returned instance is set.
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

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.decibel.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView albumLayout;

  @NonNull
  public final RelativeLayout albumTitleLyt;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout playBack;

  @NonNull
  public final TextView playTitleTxt;

  private ActivityAlbumBinding(@NonNull RelativeLayout rootView, @NonNull XRecyclerView albumLayout,
      @NonNull RelativeLayout albumTitleLyt, @NonNull ImageView backImg,
      @NonNull RelativeLayout playBack, @NonNull TextView playTitleTxt) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.albumTitleLyt = albumTitleLyt;
    this.backImg = backImg;
    this.playBack = playBack;
    this.playTitleTxt = playTitleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, while
    // attachment happens only below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skips the rest and leaves id holding the failed id.
    // If play_back is absent, the three earlier lookups succeed and id equals R.id.play_back when
    // the exception is built.
    missingId: {
      id = R.id.album_layout;
      XRecyclerView albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.album_title_lyt;
      RelativeLayout albumTitleLyt = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleLyt == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.play_back;
      RelativeLayout playBack = ViewBindings.findChildViewById(rootView, id);
      if (playBack == null) {
        break missingId;
      }

      id = R.id.play_title_txt;
      TextView playTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTitleTxt == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((RelativeLayout) rootView, albumLayout, albumTitleLyt,
          backImg, playBack, playTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
