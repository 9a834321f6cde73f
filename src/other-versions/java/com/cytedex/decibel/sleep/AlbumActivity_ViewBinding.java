/*
 * Binds views of an AlbumActivity's layout into its fields and routes taps on the play_back view
 * to onViewClicked; unbind reverses this. The single-argument constructor searches the window's
 * decor view, the two-argument one any given root.
 */
package com.cytedex.decibel.sleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.decibel.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  private View playBackView;

  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description in its message, if the id is
    // missing from source or the view has another type.
    target.playTitleTxt = Utils.findRequiredViewAsType(source, R.id.play_title_txt, "field 'playTitleTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_back, "field 'playBack' and method 'onViewClicked'");
    target.playBack = Utils.castView(view, R.id.play_back, "field 'playBack'", RelativeLayout.class);
    // Kept so unbind can clear the listener after the target field is nulled.
    playBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.albumTitleLyt = Utils.findRequiredViewAsType(source, R.id.album_title_lyt, "field 'albumTitleLyt'", RelativeLayout.class);
    target.albumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout, "field 'albumLayout'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind call throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playTitleTxt = null;
    target.backImg = null;
    target.playBack = null;
    target.albumTitleLyt = null;
    target.albumLayout = null;

    playBackView.setOnClickListener(null);
    playBackView = null;
  }
}
