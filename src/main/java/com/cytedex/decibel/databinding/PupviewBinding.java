/*
 * Holds typed references to the views of the pupview layout, so callers don't repeat findViewById
 * calls. Callers either inflate the layout, which ends in bind, or pass an already inflated root
 * straight to bind. bind looks up each required child in a fixed order. It either returns a fully
 * populated instance or throws. Every field is final and is set once in the private constructor,
 * so an instance never holds a null view.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class PupviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout ninetyLayout;

  @NonNull
  public final TextView retract;

  @NonNull
  public final RelativeLayout review;

  @NonNull
  public final RelativeLayout sixtyLayout;

  @NonNull
  public final RelativeLayout tenLayout;

  @NonNull
  public final RelativeLayout thirtyLayout;

  @NonNull
  public final RelativeLayout twentyLayout;

  private PupviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cancel,
      @NonNull RelativeLayout ninetyLayout, @NonNull TextView retract,
      @NonNull RelativeLayout review, @NonNull RelativeLayout sixtyLayout,
      @NonNull RelativeLayout tenLayout, @NonNull RelativeLayout thirtyLayout,
      @NonNull RelativeLayout twentyLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ninetyLayout = ninetyLayout;
    this.retract = retract;
    this.review = review;
    this.sixtyLayout = sixtyLayout;
    this.tenLayout = tenLayout;
    this.thirtyLayout = thirtyLayout;
    this.twentyLayout = twentyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object as review, because bind uses the root itself for that field.
    return rootView;
  }

  @NonNull
  public static PupviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // The explicit addView does the attaching, and a null parent with attachToParent true fails
    // with a NullPointerException there.
    View root = inflater.inflate(R.layout.pupview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it on the first missing view. For
    // example, if cancel and ninety_layout are found but retract is not, the exception names
    // retract and the later lookups never run.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ninety_layout;
      RelativeLayout ninetyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninetyLayout == null) {
        break missingId;
      }

      id = R.id.retract;
      TextView retract = ViewBindings.findChildViewById(rootView, id);
      if (retract == null) {
        break missingId;
      }

      // review is the root view itself, taken by cast rather than by lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view exception.
      RelativeLayout review = (RelativeLayout) rootView;

      id = R.id.sixty_layout;
      RelativeLayout sixtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixtyLayout == null) {
        break missingId;
      }

      id = R.id.ten_layout;
      RelativeLayout tenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenLayout == null) {
        break missingId;
      }

      id = R.id.thirty_layout;
      RelativeLayout thirtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirtyLayout == null) {
        break missingId;
      }

      id = R.id.twenty_layout;
      RelativeLayout twentyLayout = ViewBindings.findChildViewById(rootView, id);
      if (twentyLayout == null) {
        break missingId;
      }

      return new PupviewBinding((RelativeLayout) rootView, cancel, ninetyLayout, retract, review,
          sixtyLayout, tenLayout, thirtyLayout, twentyLayout);
    }
    // getResourceName gives the full name, e.g. "com.cytedex.decibel:id/cancel", so the message
    // names the entry as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
