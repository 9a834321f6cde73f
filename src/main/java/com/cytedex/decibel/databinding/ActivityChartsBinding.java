/*
 * Gives typed, non-null access to the twenty-seven views of R.layout.activity_charts. The root is
 * a ScrollView, and the children include a hellocharts LineChartView, a SeekBar, a Button and
 * several text, image and layout views. inflate builds the tree and passes its root to bind, which
 * resolves each required child by id in a fixed order and passes them all to the private
 * constructor. Because bind throws at the first missing id, every public field of a returned
 * binding refers to a view in the bound tree.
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
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityChartsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView avg;

  @NonNull
  public final TextView avgTxt;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView historyImg;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LineChartView linechart;

  @NonNull
  public final RelativeLayout mainTitleLyt;

  @NonNull
  public final TextView mainTitleTxt;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView maxTxt;

  @NonNull
  public final SeekBar mediaSeekbar;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView minTxt;

  @NonNull
  public final ImageView removeItem;

  @NonNull
  public final LinearLayout resultLyout;

  @NonNull
  public final TextView resultTxt;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final ImageView startImg;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final RelativeLayout titleBack;

  @NonNull
  public final TextView ttDetails;

  @NonNull
  public final ImageView ttImg;

  @NonNull
  public final LinearLayout ttLin;

  @NonNull
  public final TextView ttTitle;

  @NonNull
  public final FrameLayout ttView;

  /**
   * Private, so bind is the only way to create a binding. Each argument is stored once in a final
   * field and never reassigned.
   */
  private ActivityChartsBinding(@NonNull ScrollView rootView, @NonNull TextView avg,
      @NonNull TextView avgTxt, @NonNull ImageView backImg, @NonNull ImageView historyImg,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LineChartView linechart, @NonNull RelativeLayout mainTitleLyt,
      @NonNull TextView mainTitleTxt, @NonNull TextView max, @NonNull TextView maxTxt,
      @NonNull SeekBar mediaSeekbar, @NonNull TextView min, @NonNull TextView minTxt,
      @NonNull ImageView removeItem, @NonNull LinearLayout resultLyout,
      @NonNull TextView resultTxt, @NonNull Button shareBtn, @NonNull ImageView startImg,
      @NonNull TextView textView, @NonNull TextView timeTxt, @NonNull RelativeLayout titleBack,
      @NonNull TextView ttDetails, @NonNull ImageView ttImg, @NonNull LinearLayout ttLin,
      @NonNull TextView ttTitle, @NonNull FrameLayout ttView) {
    this.rootView = rootView;
    this.avg = avg;
    this.avgTxt = avgTxt;
    this.backImg = backImg;
    this.historyImg = historyImg;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.linechart = linechart;
    this.mainTitleLyt = mainTitleLyt;
    this.mainTitleTxt = mainTitleTxt;
    this.max = max;
    this.maxTxt = maxTxt;
    this.mediaSeekbar = mediaSeekbar;
    this.min = min;
    this.minTxt = minTxt;
    this.removeItem = removeItem;
    this.resultLyout = resultLyout;
    this.resultTxt = resultTxt;
    this.shareBtn = shareBtn;
    this.startImg = startImg;
    this.textView = textView;
    this.timeTxt = timeTxt;
    this.titleBack = titleBack;
    this.ttDetails = ttDetails;
    this.ttImg = ttImg;
    this.ttLin = ttLin;
    this.ttTitle = ttTitle;
    this.ttView = ttView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can produce the root's layout params, while attachToRoot
    // stays false. Attachment is decided by the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup ends this block, skips the remaining ones and leaves id set to that
    // lookup's id. If tt_img is missing, the first twenty-three views are found and the exception
    // names tt_img.
    missingId: {
      id = R.id.avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.avg_txt;
      TextView avgTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgTxt == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.history_img;
      ImageView historyImg = ViewBindings.findChildViewById(rootView, id);
      if (historyImg == null) {
        break missingId;
      }

      // The id is layout_1 while the field is layout1. Only the R.id constant decides which view
      // is found.
      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.linechart;
      // findChildViewById returns its type parameter. A view with this id that is not a
      // LineChartView therefore fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      LineChartView linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.main_title_lyt;
      RelativeLayout mainTitleLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLyt == null) {
        break missingId;
      }

      id = R.id.main_title_txt;
      TextView mainTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTxt == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.max_txt;
      TextView maxTxt = ViewBindings.findChildViewById(rootView, id);
      if (maxTxt == null) {
        break missingId;
      }

      id = R.id.media_seekbar;
      // Typed as SeekBar, so its progress and listener methods are available directly. As with
      // every other lookup, a missing media_seekbar stops binding.
      SeekBar mediaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekbar == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.min_txt;
      TextView minTxt = ViewBindings.findChildViewById(rootView, id);
      if (minTxt == null) {
        break missingId;
      }

      id = R.id.remove_item;
      ImageView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = R.id.result_lyout;
      LinearLayout resultLyout = ViewBindings.findChildViewById(rootView, id);
      if (resultLyout == null) {
        break missingId;
      }

      id = R.id.result_txt;
      TextView resultTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultTxt == null) {
        break missingId;
      }

      // shareBtn and, further down, textView are ids written in camelCase, and the R.id constants
      // keep that spelling. Renaming them in the layout means renaming them here too.
      id = R.id.shareBtn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.start_img;
      ImageView startImg = ViewBindings.findChildViewById(rootView, id);
      if (startImg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.title_back;
      RelativeLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tt_details;
      TextView ttDetails = ViewBindings.findChildViewById(rootView, id);
      if (ttDetails == null) {
        break missingId;
      }

      id = R.id.tt_img;
      ImageView ttImg = ViewBindings.findChildViewById(rootView, id);
      if (ttImg == null) {
        break missingId;
      }

      id = R.id.tt_lin;
      LinearLayout ttLin = ViewBindings.findChildViewById(rootView, id);
      if (ttLin == null) {
        break missingId;
      }

      id = R.id.tt_title;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      id = R.id.tt_view;
      // ttView is the last id searched, so its absence is reported only after the other twenty-six
      // lookups have run.
      FrameLayout ttView = ViewBindings.findChildViewById(rootView, id);
      if (ttView == null) {
        break missingId;
      }

      // Reached only once all twenty-seven lookups succeed. The cast fails with ClassCastException
      // if the layout's root is not a ScrollView.
      return new ActivityChartsBinding((ScrollView) rootView, avg, avgTxt, backImg, historyImg,
          layout1, layout2, linechart, mainTitleLyt, mainTitleTxt, max, maxTxt, mediaSeekbar, min,
          minTxt, removeItem, resultLyout, resultTxt, shareBtn, startImg, textView, timeTxt,
          titleBack, ttDetails, ttImg, ttLin, ttTitle, ttView);
    }
    // Converts the int id to its full resource name for the message. An id missing from these
    // resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
