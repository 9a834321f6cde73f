/*
 * Looks up the PlayActivity's title, background, timer, list and player views and stores them in
 * its fields. It wires four views, play_back, play_state, play_setting_time and control_layout, to
 * the one onViewClicked(View) handler, which gets the tapped view so it can tell them apart. Each
 * of the four is also kept in a private field so unbind can detach its listener. Binding sets
 * everything at construction, and unbind nulls all eleven target fields and the four held views.
 */
package com.cytedex.decibel.sleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.view.PlayView;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  private View playBackView;

  private View playStateView;

  private View playSettingTimeView;

  private View controlLayoutView;

  public PlayActivity_ViewBinding(PlayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    target.playTitleTxt = Utils.findRequiredViewAsType(source, R.id.play_title_txt, "field 'playTitleTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    // For views that get a click handler, the view is fetched untyped first so the same reference
    // can receive the listener, then cast into the typed field.
    view = Utils.findRequiredView(source, R.id.play_back, "field 'playBack' and method 'onViewClicked'");
    target.playBack = Utils.castView(view, R.id.play_back, "field 'playBack'", RelativeLayout.class);
    playBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainTitleLyt = Utils.findRequiredViewAsType(source, R.id.main_title_lyt, "field 'mainTitleLyt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.play_state, "field 'playState' and method 'onViewClicked'");
    target.playState = Utils.castView(view, R.id.play_state, "field 'playState'", ImageView.class);
    playStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_setting_time, "field 'playSettingTime' and method 'onViewClicked'");
    target.playSettingTime = Utils.castView(view, R.id.play_setting_time, "field 'playSettingTime'", LinearLayout.class);
    playSettingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'playLayout'", XRecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.timerTxt = Utils.findRequiredViewAsType(source, R.id.timer_txt, "field 'timerTxt'", TextView.class);
    target.playVideo = Utils.findRequiredViewAsType(source, R.id.play_video, "field 'playVideo'", PlayView.class);
    view = Utils.findRequiredView(source, R.id.control_layout, "field 'controlLayout' and method 'onViewClicked'");
    target.controlLayout = Utils.castView(view, R.id.control_layout, "field 'controlLayout'", RelativeLayout.class);
    controlLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // Reading target into a local and nulling the field first means a repeat unbind hits the check
    // and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playTitleTxt = null;
    target.backImg = null;
    target.playBack = null;
    target.mainTitleLyt = null;
    target.playState = null;
    target.playSettingTime = null;
    target.playLayout = null;
    target.bg = null;
    target.timerTxt = null;
    target.playVideo = null;
    target.controlLayout = null;

    // Listeners are removed through the held views, not the typed fields, because those fields
    // were just nulled.
    playBackView.setOnClickListener(null);
    playBackView = null;
    playStateView.setOnClickListener(null);
    playStateView = null;
    playSettingTimeView.setOnClickListener(null);
    playSettingTimeView = null;
    controlLayoutView.setOnClickListener(null);
    controlLayoutView = null;
  }
}
