/*
 * Fills a DBFragment's view fields from a given root view and sends clicks on three of them to the
 * fragment's onClick(View). The clickable views are kept in this object as well, so unbind can
 * detach their listeners after nulling the fragment's fields. The only constructor takes the root
 * explicitly, so the caller must pass an already inflated view. Every lookup is required, and
 * unbind may run only once.
 */
package com.cytedex.decibel.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.decibel.R;
import com.cytedex.decibel.view.SoundDiscView;

public class DBFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    private DBFragment target;

    /**
     * References kept only so unbind can clear the listeners these views hold.
     */
    private View view7f0800a0;

    private View view7f080067;

    private View view7f08000d;

    /**
     * There is no window-based constructor, so the caller passes the view that contains the ids
     * below.
     */
    public DBFragment_ViewBinding(final DBFragment target, View source) {
        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        // 绑定view点击事件
        view7f0800a0 = Utils.findRequiredView(source, R.id.dblist_dialog, "field 'dblistDialog'");
        target.dblistDialog = Utils.castView(view7f0800a0, R.id.dblist_dialog, "field 'dblistDialog'", ImageView.class);
        // Debounced: after a click, further clicks on any debounced view are ignored until the
        // re-enable posted to the main thread runs. The clicked view is passed through so onClick
        // can switch on its id.
        view7f0800a0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mainSoundview = Utils.findRequiredViewAsType(source, R.id.main_soundview, "field 'mainSoundview'", SoundDiscView.class);
        target.dbTxt = Utils.findRequiredViewAsType(source, R.id.db_txt, "field 'dbTxt'", TextView.class);
        target.panLayout = Utils.findRequiredViewAsType(source, R.id.pan_layout, "field 'panLayout'", FrameLayout.class);
        target.minTxt = Utils.findRequiredViewAsType(source, R.id.min_txt, "field 'minTxt'", TextView.class);
        target.maxTxt = Utils.findRequiredViewAsType(source, R.id.max_txt, "field 'maxTxt'", TextView.class);
        // 绑定view点击事件
        view7f080067 = Utils.findRequiredView(source, R.id.begin_or_stop_btn, "field 'beginOrStopBtn'");
        // castView throws if begin_or_stop_btn is not a Button, so the field type and the layout
        // must agree.
        target.beginOrStopBtn = Utils.castView(view7f080067, R.id.begin_or_stop_btn, "field 'beginOrStopBtn'", Button.class);
        view7f080067.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.avgTxt = Utils.findRequiredViewAsType(source, R.id.avg_txt, "field 'avgTxt'", TextView.class);
        // 绑定view点击事件
        view7f08000d = Utils.findRequiredView(source, R.id.about, "field 'about'");
        target.about = Utils.castView(view7f08000d, R.id.about, "field 'about'", LinearLayout.class);
        view7f08000d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.playStateLayout = Utils.findRequiredViewAsType(source, R.id.play_state_layout, "field 'playStateLayout'", LinearLayout.class);
        target.playFirstImg = Utils.findRequiredViewAsType(source, R.id.play_first_img, "field 'playFirstImg'", ImageView.class);
        target.playFirstTitle = Utils.findRequiredViewAsType(source, R.id.play_first_title, "field 'playFirstTitle'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // The field name does not follow the id here: audioVisualize is filled from
        // audio_visualize_view.
        target.audioVisualize = Utils.findRequiredViewAsType(source, R.id.audio_visualize_view, "field 'audioVisualize'", ImageView.class);
    }

    @Override
    public void unbind() {
        DBFragment target = this.target;
        // Throws on a repeated call, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.dblistDialog = null;
        target.mainSoundview = null;
        target.dbTxt = null;
        target.panLayout = null;
        target.minTxt = null;
        target.maxTxt = null;
        target.beginOrStopBtn = null;
        target.avgTxt = null;
        target.about = null;
        target.playStateLayout = null;
        target.playFirstImg = null;
        target.playFirstTitle = null;
        target.rlRoot = null;
        target.audioVisualize = null;

        // Each listener captures the fragment, so it is removed from the view before the reference
        // is dropped.
        view7f0800a0.setOnClickListener(null);
        view7f0800a0 = null;
        view7f080067.setOnClickListener(null);
        view7f080067 = null;
        view7f08000d.setOnClickListener(null);
        view7f08000d = null;
    }
}
