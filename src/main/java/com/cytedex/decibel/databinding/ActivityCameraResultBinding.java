/*
 * Gives typed, non-null access to the twelve views of R.layout.activity_camera_result, which are
 * text, image, button and layout children under a ConstraintLayout root. inflate creates the tree
 * and delegates to bind. bind resolves the children in a fixed order and hands them, with the
 * root, to the private constructor. A missing child stops binding with an exception naming its id,
 * so no half-filled instance is returned.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class ActivityCameraResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgDb;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView maxDb;

  @NonNull
  public final TextView minDb;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView txtCurDb;

  @NonNull
  public final TextView txtCurDbUnit;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTime;

  private ActivityCameraResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avgDb,
      @NonNull Button btnSave, @NonNull ImageView imgBack, @NonNull ImageView imgResult,
      @NonNull LinearLayout line1, @NonNull TextView maxDb, @NonNull TextView minDb,
      @NonNull ConstraintLayout resultLayout, @NonNull TextView txtCurDb,
      @NonNull TextView txtCurDbUnit, @NonNull TextView txtLocation, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.avgDb = avgDb;
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.imgResult = imgResult;
    this.line1 = line1;
    this.maxDb = maxDb;
    this.minDb = minDb;
    this.resultLayout = resultLayout;
    this.txtCurDb = txtCurDb;
    this.txtCurDbUnit = txtCurDbUnit;
    this.txtLocation = txtLocation;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params,
    // and the explicit addView below decides attachment. A null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one ends the block. If only txt_location is
    // missing, ten views are found, id holds R.id.txt_location and txt_time is never searched.
    missingId: {
      id = R.id.avg_db;
      TextView avgDb = ViewBindings.findChildViewById(rootView, id);
      if (avgDb == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.max_db;
      TextView maxDb = ViewBindings.findChildViewById(rootView, id);
      if (maxDb == null) {
        break missingId;
      }

      id = R.id.min_db;
      TextView minDb = ViewBindings.findChildViewById(rootView, id);
      if (minDb == null) {
        break missingId;
      }

      id = R.id.result_layout;
      // result_layout is a ConstraintLayout child inside the tree, separate from the root even
      // though both have that type.
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.txt_cur_db;
      TextView txtCurDb = ViewBindings.findChildViewById(rootView, id);
      if (txtCurDb == null) {
        break missingId;
      }

      id = R.id.txt_cur_db_unit;
      TextView txtCurDbUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCurDbUnit == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null.
      return new ActivityCameraResultBinding((ConstraintLayout) rootView, avgDb, btnSave, imgBack,
          imgResult, line1, maxDb, minDb, resultLayout, txtCurDb, txtCurDbUnit, txtLocation,
          txtTime);
    }
    // getResourceName turns the int into the full resource name, which ends in id/txt_location in
    // the example above. An id unknown to these resources would raise Resources.NotFoundException
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
