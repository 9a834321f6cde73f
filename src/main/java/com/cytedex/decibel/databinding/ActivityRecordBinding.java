/*
 * Binds the views of the activity_record layout to typed final fields. The layout includes a
 * CameraX PreviewView, a CircleProgressView, current, minimum, maximum and average decibel labels,
 * and two buttons. inflate produces the view tree and passes it to bind, which callers may also
 * use on a root inflated elsewhere. bind looks up every required child in a fixed order and throws
 * a NullPointerException with the resource name of the first missing one. Otherwise it builds a
 * binding whose root must be a ConstraintLayout.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;
import com.cytedex.decibel.view.CircleProgressView;

/**
 * Every field is non-null on a returned instance, since bind returns only after finding all of
 * them.
 */
public final class ActivityRecordBinding implements ViewBinding {
  /**
   * Root view of the layout, typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgDb;

  @NonNull
  public final Button btnOpenCamera;

  @NonNull
  public final Button btnStartTest;

  /**
   * Typed as the CameraX PreviewView, so the view with this id must be that class or its subclass
   * for bind to succeed.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView maxDb;

  @NonNull
  public final TextView minDb;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtCurDb;

  @NonNull
  public final TextView txtCurDbUnit;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTime;

  /**
   * Private; the only caller is bind, which has already checked every argument.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avgDb,
      @NonNull Button btnOpenCamera, @NonNull Button btnStartTest, @NonNull PreviewView cameraView,
      @NonNull CircleProgressView circleProgress, @NonNull ImageView imgBack,
      @NonNull LinearLayout line1, @NonNull TextView maxDb, @NonNull TextView minDb,
      @NonNull TextView txt1, @NonNull TextView txtCurDb, @NonNull TextView txtCurDbUnit,
      @NonNull TextView txtLocation, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.avgDb = avgDb;
    this.btnOpenCamera = btnOpenCamera;
    this.btnStartTest = btnStartTest;
    this.cameraView = cameraView;
    this.circleProgress = circleProgress;
    this.imgBack = imgBack;
    this.line1 = line1;
    this.maxDb = maxDb;
    this.minDb = minDb;
    this.txt1 = txt1;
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
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching stays false so
    // inflate returns the layout root. When attachToParent is true, the root is added manually,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // At the first missing view, break out and report its resource name.
    int id;
    // Each check writes id first, so after a break id still names the view that failed. For
    // example, if avg_db, btn_open_camera and btn_start_test are found but camera_view is not, the
    // error names camera_view and no later view is searched.
    missingId: {
      id = R.id.avg_db;
      // findChildViewById looks only among the views under rootView and returns null if none
      // matches. The result is cast to the variable's type, so a mismatched class throws
      // ClassCastException.
      TextView avgDb = ViewBindings.findChildViewById(rootView, id);
      if (avgDb == null) {
        break missingId;
      }

      id = R.id.btn_open_camera;
      Button btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.btn_start_test;
      Button btnStartTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTest == null) {
        break missingId;
      }

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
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

      // Reached only if all fourteen lookups succeed. The cast here throws ClassCastException when
      // the root is not a ConstraintLayout, even though every child was found.
      return new ActivityRecordBinding((ConstraintLayout) rootView, avgDb, btnOpenCamera,
          btnStartTest, cameraView, circleProgress, imgBack, line1, maxDb, minDb, txt1, txtCurDb,
          txtCurDbUnit, txtLocation, txtTime);
    }
    // Converts the integer id to its package-qualified name, such as
    // com.cytedex.decibel:id/camera_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
