/*
 * Binds the sleep_topiclist_fragment layout, with its two XRecyclerView lists, text views and
 * image views, to final typed fields. The inflate overloads build the layout and hand its root to
 * bind, and bind may also be given a root inflated elsewhere. bind finds ten required children in
 * a fixed order. It either returns a complete instance or throws, naming the first view it could
 * not find.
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

public final class SleepTopiclistFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView albumLayout;

  @NonNull
  public final TextView albumTxt;

  @NonNull
  public final TextView albumXTxt;

  @NonNull
  public final ImageView errClick;

  @NonNull
  public final ImageView errIcon;

  @NonNull
  public final TextView errTxt;

  @NonNull
  public final RelativeLayout netErr;

  @NonNull
  public final TextView tarckTxt;

  @NonNull
  public final TextView tarckXTxt;

  @NonNull
  public final XRecyclerView trackLayout;

  /**
   * Reached only from bind, once every lookup has returned a view. The root is passed separately
   * and is not one of the ten children.
   */
  private SleepTopiclistFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView albumLayout, @NonNull TextView albumTxt, @NonNull TextView albumXTxt,
      @NonNull ImageView errClick, @NonNull ImageView errIcon, @NonNull TextView errTxt,
      @NonNull RelativeLayout netErr, @NonNull TextView tarckTxt, @NonNull TextView tarckXTxt,
      @NonNull XRecyclerView trackLayout) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.albumTxt = albumTxt;
    this.albumXTxt = albumXTxt;
    this.errClick = errClick;
    this.errIcon = errIcon;
    this.errTxt = errTxt;
    this.netErr = netErr;
    this.tarckTxt = tarckTxt;
    this.tarckXTxt = tarckXTxt;
    this.trackLayout = trackLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepTopiclistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the result is not placed
    // in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepTopiclistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. The
    // optional addView then attaches it, and it throws a NullPointerException if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_topiclist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepTopiclistFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup and never after it, so on a break it identifies the
    // missing view. For example, with album_layout through tarck_txt all present but tarck_x_txt
    // absent, the error names tarck_x_txt and track_layout is never searched.
    missingId: {
      id = R.id.album_layout;
      // Lookups search the descendants of rootView by ID. The found view's class must match the
      // declared type, or the assignment throws ClassCastException.
      XRecyclerView albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.album_txt;
      TextView albumTxt = ViewBindings.findChildViewById(rootView, id);
      if (albumTxt == null) {
        break missingId;
      }

      id = R.id.album_x_txt;
      TextView albumXTxt = ViewBindings.findChildViewById(rootView, id);
      if (albumXTxt == null) {
        break missingId;
      }

      id = R.id.err_click;
      ImageView errClick = ViewBindings.findChildViewById(rootView, id);
      if (errClick == null) {
        break missingId;
      }

      id = R.id.err_icon;
      ImageView errIcon = ViewBindings.findChildViewById(rootView, id);
      if (errIcon == null) {
        break missingId;
      }

      id = R.id.err_txt;
      TextView errTxt = ViewBindings.findChildViewById(rootView, id);
      if (errTxt == null) {
        break missingId;
      }

      id = R.id.net_err;
      RelativeLayout netErr = ViewBindings.findChildViewById(rootView, id);
      if (netErr == null) {
        break missingId;
      }

      id = R.id.tarck_txt;
      TextView tarckTxt = ViewBindings.findChildViewById(rootView, id);
      if (tarckTxt == null) {
        break missingId;
      }

      id = R.id.tarck_x_txt;
      TextView tarckXTxt = ViewBindings.findChildViewById(rootView, id);
      if (tarckXTxt == null) {
        break missingId;
      }

      id = R.id.track_layout;
      XRecyclerView trackLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackLayout == null) {
        break missingId;
      }

      return new SleepTopiclistFragmentBinding((RelativeLayout) rootView, albumLayout, albumTxt,
          albumXTxt, errClick, errIcon, errTxt, netErr, tarckTxt, tarckXTxt, trackLayout);
    }
    // Reached only through a break, so there is always exactly one missing ID to report. The
    // NullPointerException type matches the null lookup that caused it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
