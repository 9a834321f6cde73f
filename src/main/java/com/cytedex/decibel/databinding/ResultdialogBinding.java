/*
 * Gives typed access to the views of the resultdialog layout. An inflate overload builds the
 * layout and passes its root to bind, which finds five required children and stores them, with the
 * root, in a new instance. Any missing child makes bind throw rather than return a partial
 * binding.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class ResultdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dbDialogLyt;

  @NonNull
  public final TextView resultAvgTxt;

  @NonNull
  public final Button resultKnow;

  @NonNull
  public final TextView resultMaxTxt;

  @NonNull
  public final TextView resultMinTxt;

  private ResultdialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dbDialogLyt,
      @NonNull TextView resultAvgTxt, @NonNull Button resultKnow, @NonNull TextView resultMaxTxt,
      @NonNull TextView resultMinTxt) {
    this.rootView = rootView;
    this.dbDialogLyt = dbDialogLyt;
    this.resultAvgTxt = resultAvgTxt;
    this.resultKnow = resultKnow;
    this.resultMaxTxt = resultMaxTxt;
    this.resultMinTxt = resultMinTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, inflate would return the parent instead of the layout root, so it is called
    // with false and the root is added afterwards. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.resultdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultdialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so an early exit from the block carries the ID
    // of the first missing view to the error message below. The lookups after it are skipped.
    missingId: {
      id = R.id.db_dialog_lyt;
      LinearLayout dbDialogLyt = ViewBindings.findChildViewById(rootView, id);
      if (dbDialogLyt == null) {
        break missingId;
      }

      id = R.id.result_avg_txt;
      TextView resultAvgTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultAvgTxt == null) {
        break missingId;
      }

      id = R.id.result_know;
      Button resultKnow = ViewBindings.findChildViewById(rootView, id);
      if (resultKnow == null) {
        break missingId;
      }

      id = R.id.result_max_txt;
      TextView resultMaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultMaxTxt == null) {
        break missingId;
      }

      id = R.id.result_min_txt;
      TextView resultMinTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultMinTxt == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ResultdialogBinding((RelativeLayout) rootView, dbDialogLyt, resultAvgTxt,
          resultKnow, resultMaxTxt, resultMinTxt);
    }
    // Every path other than the return above ends here, so reaching this line always means one
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
