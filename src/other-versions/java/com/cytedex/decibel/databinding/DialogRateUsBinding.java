/*
 * Binds the dialog_rate_us layout to eight typed child views plus its ConstraintLayout root.
 * Callers either use inflate, which builds the layout detached, attaches it to parent only on
 * request and then binds, or call bind on a view that is already inflated. bind checks children in
 * a fixed order and stops at the first absent one, throwing a NullPointerException that carries
 * that view's resource name.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;
import com.cytedex.decibel.ratingBar.ScaleRatingBar;

public final class DialogRateUsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, unlike the child references, which are public final
   * fields set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRateAction;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView imgEmoji;

  @NonNull
  public final AppCompatImageView ivFireworks;

  /**
   * The lookup casts to ScaleRatingBar, so a view of another class under the ratingBar id fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvRateMessage;

  @NonNull
  public final AppCompatTextView tvRatingForUs;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRateAction, @NonNull LinearLayout content,
      @NonNull AppCompatImageView imgEmoji, @NonNull AppCompatImageView ivFireworks,
      @NonNull ScaleRatingBar ratingBar, @NonNull AppCompatTextView tvRateMessage,
      @NonNull AppCompatTextView tvRatingForUs, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnRateAction = btnRateAction;
    this.content = content;
    this.imgEmoji = imgEmoji;
    this.ivFireworks = ivFireworks;
    this.ratingBar = ratingBar;
    this.tvRateMessage = tvRateMessage;
    this.tvRatingForUs = tvRatingForUs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root itself. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_rate_action through tv_title. If several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.btn_rate_action;
      AppCompatTextView btnRateAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRateAction == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_emoji;
      AppCompatImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.iv_fireworks;
      AppCompatImageView ivFireworks = ViewBindings.findChildViewById(rootView, id);
      if (ivFireworks == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rate_message;
      AppCompatTextView tvRateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMessage == null) {
        break missingId;
      }

      id = R.id.tv_rating_for_us;
      AppCompatTextView tvRatingForUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingForUs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight children resolved. The root is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new DialogRateUsBinding((ConstraintLayout) rootView, btnRateAction, content, imgEmoji,
          ivFireworks, ratingBar, tvRateMessage, tvRatingForUs, tvTitle);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
