/*
 * Binds the views of the activity_play layout, including a PlayView, an XRecyclerView, title and
 * timer text, and several controls, to typed final fields. inflate builds the view tree and hands
 * its root to bind, which can also be called on a root inflated elsewhere. bind checks each
 * required child in a fixed order and throws a NullPointerException naming the first that is
 * absent. The root must be a RelativeLayout, and it appears both as getRoot() and as
 * controlLayout.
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

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.view.PlayView;

/**
 * Created only through bind, so a returned instance never has a null field.
 */
public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView bg;

  /**
   * Holds the root view itself, not a child: bind assigns it from a cast of rootView.
   */
  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final RelativeLayout mainTitleLyt;

  @NonNull
  public final RelativeLayout playBack;

  @NonNull
  public final XRecyclerView playLayout;

  @NonNull
  public final LinearLayout playSettingTime;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final TextView playTitleTxt;

  @NonNull
  public final PlayView playVideo;

  @NonNull
  public final TextView timerTxt;

  /**
   * Private so that construction goes through bind's checks.
   */
  private ActivityPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView bg, @NonNull RelativeLayout controlLayout,
      @NonNull RelativeLayout mainTitleLyt, @NonNull RelativeLayout playBack,
      @NonNull XRecyclerView playLayout, @NonNull LinearLayout playSettingTime,
      @NonNull ImageView playState, @NonNull TextView playTitleTxt, @NonNull PlayView playVideo,
      @NonNull TextView timerTxt) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bg = bg;
    this.controlLayout = controlLayout;
    this.mainTitleLyt = mainTitleLyt;
    this.playBack = playBack;
    this.playLayout = playLayout;
    this.playSettingTime = playSettingTime;
    this.playState = playState;
    this.playTitleTxt = playTitleTxt;
    this.playVideo = playVideo;
    this.timerTxt = timerTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left false so the returned view is the
    // layout root. It is attached by hand afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // At the first missing view, break out and report its resource name.
    int id;
    // Lookups run in field order, and id is set before each one, so a break leaves id naming the
    // missing view. For example, with back_img and bg present but main_title_lyt absent, the error
    // names main_title_lyt.
    missingId: {
      id = R.id.back_img;
      // Returns null when no view under rootView has this id; a match of another class fails the
      // generic cast to ImageView.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. The cast throws ClassCastException before the
      // remaining checks if rootView is not a RelativeLayout.
      RelativeLayout controlLayout = (RelativeLayout) rootView;

      id = R.id.main_title_lyt;
      RelativeLayout mainTitleLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLyt == null) {
        break missingId;
      }

      id = R.id.play_back;
      RelativeLayout playBack = ViewBindings.findChildViewById(rootView, id);
      if (playBack == null) {
        break missingId;
      }

      id = R.id.play_layout;
      XRecyclerView playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.play_setting_time;
      LinearLayout playSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (playSettingTime == null) {
        break missingId;
      }

      id = R.id.play_state;
      ImageView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.play_title_txt;
      TextView playTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTitleTxt == null) {
        break missingId;
      }

      id = R.id.play_video;
      PlayView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.timer_txt;
      TextView timerTxt = ViewBindings.findChildViewById(rootView, id);
      if (timerTxt == null) {
        break missingId;
      }

      // Reached once every lookup has succeeded; the root and controlLayout are passed as the same
      // object.
      return new ActivityPlayBinding((RelativeLayout) rootView, backImg, bg, controlLayout,
          mainTitleLyt, playBack, playLayout, playSettingTime, playState, playTitleTxt, playVideo,
          timerTxt);
    }
    // Builds the message from the package-qualified resource name, such as
    // com.cytedex.decibel:id/main_title_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
