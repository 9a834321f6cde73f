/*
 * Binds the views of the activity_main_pager layout, which holds a ViewPager and a row of
 * containers, icons and labels, to typed final fields. The two inflate methods both end in bind,
 * which also accepts a root inflated elsewhere. bind checks fourteen required children in a fixed
 * order and stops at the first absent one with a NullPointerException carrying its resource name.
 * When all are found it wraps them in a new binding whose root must be a RelativeLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.cytedex.decibel.R;

/**
 * Every public field is non-null on any instance, because instances come only from bind after all
 * lookups have succeeded.
 */
public final class ActivityMainPagerBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; it is kept private and exposed only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottonIndicateContainer;

  @NonNull
  public final LinearLayout cameraLy;

  @NonNull
  public final LinearLayout dbHomeLy;

  @NonNull
  public final ImageView functionCameraImg;

  @NonNull
  public final TextView functionCameraTxt;

  @NonNull
  public final ImageView functionOtherImg;

  @NonNull
  public final TextView functionOtherTxt;

  @NonNull
  public final ImageView functionToolboxImg;

  @NonNull
  public final TextView functionToolboxTxt;

  @NonNull
  public final LinearLayout hisLy;

  @NonNull
  public final ImageView hisZmImg;

  @NonNull
  public final LinearLayout hisZmLy;

  @NonNull
  public final TextView hisZmTxt;

  /**
   * Found by id like the others, and declared as ViewPager, so the layout entry under that id must
   * be a ViewPager or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private: bind is the only caller, and it passes the views in the order of the fields.
   */
  private ActivityMainPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottonIndicateContainer, @NonNull LinearLayout cameraLy,
      @NonNull LinearLayout dbHomeLy, @NonNull ImageView functionCameraImg,
      @NonNull TextView functionCameraTxt, @NonNull ImageView functionOtherImg,
      @NonNull TextView functionOtherTxt, @NonNull ImageView functionToolboxImg,
      @NonNull TextView functionToolboxTxt, @NonNull LinearLayout hisLy,
      @NonNull ImageView hisZmImg, @NonNull LinearLayout hisZmLy, @NonNull TextView hisZmTxt,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottonIndicateContainer = bottonIndicateContainer;
    this.cameraLy = cameraLy;
    this.dbHomeLy = dbHomeLy;
    this.functionCameraImg = functionCameraImg;
    this.functionCameraTxt = functionCameraTxt;
    this.functionOtherImg = functionOtherImg;
    this.functionOtherTxt = functionOtherTxt;
    this.functionToolboxImg = functionToolboxImg;
    this.functionToolboxTxt = functionToolboxTxt;
    this.hisLy = hisLy;
    this.hisZmImg = hisZmImg;
    this.hisZmLy = hisZmLy;
    this.hisZmTxt = hisZmTxt;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, leaving the caller to place the
    // root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater create matching layout params, while passing false keeps
    // the return value as the layout root instead of parent. The manual addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPagerBinding bind(@NonNull View rootView) {
    // At the first missing view, break out and report its resource name.
    int id;
    // id is assigned before every lookup and left unchanged by a break, so after the block it
    // names the missing view. If botton_indicate_container and camera_ly exist but db_home_ly does
    // not, the third check breaks and the message names db_home_ly; later views are not searched.
    missingId: {
      id = R.id.botton_indicate_container;
      // Searches the views under rootView and returns null when no view carries the id. A match of
      // another class throws ClassCastException, because the generic result is cast to the
      // declared type.
      LinearLayout bottonIndicateContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottonIndicateContainer == null) {
        break missingId;
      }

      id = R.id.camera_ly;
      LinearLayout cameraLy = ViewBindings.findChildViewById(rootView, id);
      if (cameraLy == null) {
        break missingId;
      }

      id = R.id.db_home_ly;
      LinearLayout dbHomeLy = ViewBindings.findChildViewById(rootView, id);
      if (dbHomeLy == null) {
        break missingId;
      }

      id = R.id.function_camera_img;
      ImageView functionCameraImg = ViewBindings.findChildViewById(rootView, id);
      if (functionCameraImg == null) {
        break missingId;
      }

      id = R.id.function_camera_txt;
      TextView functionCameraTxt = ViewBindings.findChildViewById(rootView, id);
      if (functionCameraTxt == null) {
        break missingId;
      }

      id = R.id.function_other_img;
      ImageView functionOtherImg = ViewBindings.findChildViewById(rootView, id);
      if (functionOtherImg == null) {
        break missingId;
      }

      id = R.id.function_other_txt;
      TextView functionOtherTxt = ViewBindings.findChildViewById(rootView, id);
      if (functionOtherTxt == null) {
        break missingId;
      }

      id = R.id.function_toolbox_img;
      ImageView functionToolboxImg = ViewBindings.findChildViewById(rootView, id);
      if (functionToolboxImg == null) {
        break missingId;
      }

      id = R.id.function_toolbox_txt;
      TextView functionToolboxTxt = ViewBindings.findChildViewById(rootView, id);
      if (functionToolboxTxt == null) {
        break missingId;
      }

      id = R.id.his_ly;
      LinearLayout hisLy = ViewBindings.findChildViewById(rootView, id);
      if (hisLy == null) {
        break missingId;
      }

      id = R.id.his_zm_img;
      ImageView hisZmImg = ViewBindings.findChildViewById(rootView, id);
      if (hisZmImg == null) {
        break missingId;
      }

      id = R.id.his_zm_ly;
      LinearLayout hisZmLy = ViewBindings.findChildViewById(rootView, id);
      if (hisZmLy == null) {
        break missingId;
      }

      id = R.id.his_zm_txt;
      TextView hisZmTxt = ViewBindings.findChildViewById(rootView, id);
      if (hisZmTxt == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached after all fourteen checks passed. The root is cast to RelativeLayout here,
      // which throws ClassCastException for any other root type.
      return new ActivityMainPagerBinding((RelativeLayout) rootView, bottonIndicateContainer,
          cameraLy, dbHomeLy, functionCameraImg, functionCameraTxt, functionOtherImg,
          functionOtherTxt, functionToolboxImg, functionToolboxTxt, hisLy, hisZmImg, hisZmLy,
          hisZmTxt, viewpager);
    }
    // The package-qualified name, such as com.cytedex.decibel:id/db_home_ly, is used instead of
    // the raw integer so the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
