/*
 * Binds the views of the activity_main layout to typed final fields, so callers reach them without
 * repeated findViewById calls. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up each required child in a fixed order and
 * throws a NullPointerException naming the first one that is absent; otherwise it passes every
 * view to the private constructor. The root must be a RelativeLayout, and that same object is
 * exposed both through getRoot and through the rlRoot field.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;
import com.cytedex.decibel.view.SoundDiscView;

/**
 * Instances are created only through bind, so every public field of a returned binding holds a
 * view that was actually found.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final ImageView audioVisualizeView;

  @NonNull
  public final TextView avgTxt;

  @NonNull
  public final Button beginOrStopBtn;

  @NonNull
  public final TextView dbTxt;

  @NonNull
  public final ImageView dblistDialog;

  @NonNull
  public final SoundDiscView mainSoundview;

  @NonNull
  public final TextView maxTxt;

  @NonNull
  public final TextView minTxt;

  @NonNull
  public final FrameLayout panLayout;

  @NonNull
  public final ImageView playFirstImg;

  @NonNull
  public final TextView playFirstTitle;

  @NonNull
  public final LinearLayout playStateLayout;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private so that the only way to build a binding is through bind, after every lookup has
   * succeeded.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout about,
      @NonNull ImageView audioVisualizeView, @NonNull TextView avgTxt,
      @NonNull Button beginOrStopBtn, @NonNull TextView dbTxt, @NonNull ImageView dblistDialog,
      @NonNull SoundDiscView mainSoundview, @NonNull TextView maxTxt, @NonNull TextView minTxt,
      @NonNull FrameLayout panLayout, @NonNull ImageView playFirstImg,
      @NonNull TextView playFirstTitle, @NonNull LinearLayout playStateLayout,
      @NonNull RelativeLayout rlRoot, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.about = about;
    this.audioVisualizeView = audioVisualizeView;
    this.avgTxt = avgTxt;
    this.beginOrStopBtn = beginOrStopBtn;
    this.dbTxt = dbTxt;
    this.dblistDialog = dblistDialog;
    this.mainSoundview = mainSoundview;
    this.maxTxt = maxTxt;
    this.minTxt = minTxt;
    this.panLayout = panLayout;
    this.playFirstImg = playFirstImg;
    this.playFirstTitle = playFirstTitle;
    this.playStateLayout = playStateLayout;
    this.rlRoot = rlRoot;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to the parent's type.
    // Attaching is always false here so that inflate returns the layout root rather than parent,
    // and attaching is then done by hand. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // At the first missing view, break out and report its resource name.
    int id;
    // Each step sets id before searching, so when a break leaves this block, id still holds the
    // view that was not found. For example, if about and audio_visualize_view are found but
    // avg_txt is not, the checks stop there and the error names avg_txt.
    missingId: {
      id = R.id.about;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The result type is inferred from the variable, so a view of another class throws
      // ClassCastException on assignment.
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.audio_visualize_view;
      ImageView audioVisualizeView = ViewBindings.findChildViewById(rootView, id);
      if (audioVisualizeView == null) {
        break missingId;
      }

      id = R.id.avg_txt;
      TextView avgTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgTxt == null) {
        break missingId;
      }

      id = R.id.begin_or_stop_btn;
      Button beginOrStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (beginOrStopBtn == null) {
        break missingId;
      }

      id = R.id.db_txt;
      TextView dbTxt = ViewBindings.findChildViewById(rootView, id);
      if (dbTxt == null) {
        break missingId;
      }

      id = R.id.dblist_dialog;
      ImageView dblistDialog = ViewBindings.findChildViewById(rootView, id);
      if (dblistDialog == null) {
        break missingId;
      }

      id = R.id.main_soundview;
      SoundDiscView mainSoundview = ViewBindings.findChildViewById(rootView, id);
      if (mainSoundview == null) {
        break missingId;
      }

      id = R.id.max_txt;
      TextView maxTxt = ViewBindings.findChildViewById(rootView, id);
      if (maxTxt == null) {
        break missingId;
      }

      id = R.id.min_txt;
      TextView minTxt = ViewBindings.findChildViewById(rootView, id);
      if (minTxt == null) {
        break missingId;
      }

      id = R.id.pan_layout;
      FrameLayout panLayout = ViewBindings.findChildViewById(rootView, id);
      if (panLayout == null) {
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

      // rlRoot is the root itself rather than a child lookup. This cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when no lookup above broke out of the block.
      return new ActivityMainBinding((RelativeLayout) rootView, about, audioVisualizeView, avgTxt,
          beginOrStopBtn, dbTxt, dblistDialog, mainSoundview, maxTxt, minTxt, panLayout,
          playFirstImg, playFirstTitle, playStateLayout, rlRoot, titleTxt);
    }
    // getResourceName returns the package-qualified entry, such as com.cytedex.decibel:id/avg_txt,
    // so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
