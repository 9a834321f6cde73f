/*
 * Gives typed, non-null access to the history screen's views from R.layout.activity_history: a
 * RecyclerView, two LinearLayouts, two TextViews, an ImageView and a RelativeLayout beneath a
 * RelativeLayout root. inflate creates the tree and calls bind. bind resolves all seven children
 * by id before the private constructor stores them. A missing child makes bind throw, so no
 * partial binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView hisRecyclerView;

  @NonNull
  public final LinearLayout historyNoFound;

  @NonNull
  public final TextView line;

  @NonNull
  public final ImageView playFirstImg;

  @NonNull
  public final TextView playFirstTitle;

  @NonNull
  public final LinearLayout playStateLayout;

  @NonNull
  public final RelativeLayout title;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView hisRecyclerView, @NonNull LinearLayout historyNoFound,
      @NonNull TextView line, @NonNull ImageView playFirstImg, @NonNull TextView playFirstTitle,
      @NonNull LinearLayout playStateLayout, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.hisRecyclerView = hisRecyclerView;
    this.historyNoFound = historyNoFound;
    this.line = line;
    this.playFirstImg = playFirstImg;
    this.playFirstTitle = playFirstTitle;
    this.playStateLayout = playStateLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If play_state_layout is missing, five views are found and id
    // holds R.id.play_state_layout when the block exits.
    missingId: {
      id = R.id.his_recyclerView;
      RecyclerView hisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hisRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_no_found;
      LinearLayout historyNoFound = ViewBindings.findChildViewById(rootView, id);
      if (historyNoFound == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.play_first_img;
      ImageView playFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (playFirstImg == null) {
        break missingId;
      }

      id = R.id.play_first_title;
      TextView playFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (playFirstTitle == null) {
        break missingId;
      }

      id = R.id.play_state_layout;
      LinearLayout playStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (playStateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // This child with id title is a RelativeLayout nested inside the RelativeLayout root. The
      // two are distinct views.
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, and the root cast requires a
      // RelativeLayout.
      return new ActivityHistoryBinding((RelativeLayout) rootView, hisRecyclerView, historyNoFound,
          line, playFirstImg, playFirstTitle, playStateLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
