/*
 * Binds the sleep_fragment layout to typed fields, including a ColorClipTabLayout and a ViewPager,
 * so code using the layout reaches its views through one object. The inflate overloads always end
 * in bind, and bind may also be called on a root inflated elsewhere. bind checks ten children in
 * declaration order and stops at the first one missing, throwing with its resource name. A
 * constructed instance therefore always has every field set.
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
import com.cytedex.decibel.sleep.view.ColorClipTabLayout;

public final class SleepFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errClick;

  @NonNull
  public final ImageView errIcon;

  @NonNull
  public final TextView errTxt;

  @NonNull
  public final RelativeLayout netErr;

  @NonNull
  public final ImageView playFirstImg;

  @NonNull
  public final TextView playFirstTitle;

  @NonNull
  public final LinearLayout playStateLayout;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ColorClipTabLayout typeTab;

  @NonNull
  public final ViewPager typeViewPager;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only non-null
   * views.
   */
  private SleepFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView errClick,
      @NonNull ImageView errIcon, @NonNull TextView errTxt, @NonNull RelativeLayout netErr,
      @NonNull ImageView playFirstImg, @NonNull TextView playFirstTitle,
      @NonNull LinearLayout playStateLayout, @NonNull RelativeLayout top,
      @NonNull ColorClipTabLayout typeTab, @NonNull ViewPager typeViewPager) {
    this.rootView = rootView;
    this.errClick = errClick;
    this.errIcon = errIcon;
    this.errTxt = errTxt;
    this.netErr = netErr;
    this.playFirstImg = playFirstImg;
    this.playFirstTitle = playFirstTitle;
    this.playStateLayout = playStateLayout;
    this.top = top;
    this.typeTab = typeTab;
    this.typeViewPager = typeViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params, so
    // pass a parent when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sleep_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit, and each step writes id before searching. For
    // example, if err_click, err_icon and err_txt are present but net_err is not, control jumps
    // out with id equal to R.id.net_err and the message names it.
    missingId: {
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

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.type_tab;
      // The lookup's generic return type is inferred from the variable, so a view with this ID but
      // of another class fails with ClassCastException rather than returning null.
      ColorClipTabLayout typeTab = ViewBindings.findChildViewById(rootView, id);
      if (typeTab == null) {
        break missingId;
      }

      id = R.id.type_viewPager;
      ViewPager typeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (typeViewPager == null) {
        break missingId;
      }

      // rootView is cast only here, after all ten lookups, so a root that is not a RelativeLayout
      // surfaces as ClassCastException at this point.
      return new SleepFragmentBinding((RelativeLayout) rootView, errClick, errIcon, errTxt, netErr,
          playFirstImg, playFirstTitle, playStateLayout, top, typeTab, typeViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
