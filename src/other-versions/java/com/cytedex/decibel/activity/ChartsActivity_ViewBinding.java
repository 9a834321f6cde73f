/*
 * Looks up the views of a ChartsActivity layout by id, stores each one in the matching activity
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one searches any root it is given, so
 * binding must happen after the layout is inflated. No click listeners are attached here, so
 * unbind only nulls fields. The target reference is the only state kept, and it makes a second
 * unbind fail.
 */
package com.cytedex.decibel.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.decibel.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ChartsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind clears it, and
     * unbind treats null as a sign that it already ran.
     */
    private ChartsActivity target;

    public ChartsActivity_ViewBinding(ChartsActivity target) {
        // Uses the decor view as the search root because it contains the content set by
        // setContentView, so the activity's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public ChartsActivity_ViewBinding(ChartsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // from source or the view is not of the given class. A layout edit that drops or retypes a
        // view therefore fails at bind time rather than later as a null pointer.
        target.mainTitleTxt = Utils.findRequiredViewAsType(source, R.id.main_title_txt, "field 'mainTitleTxt'", TextView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        target.mainTitleLyt = Utils.findRequiredViewAsType(source, R.id.main_title_lyt, "field 'mainTitleLyt'", RelativeLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChartView.class);
        target.avgTxt = Utils.findRequiredViewAsType(source, R.id.avg_txt, "field 'avgTxt'", TextView.class);
        target.max = Utils.findRequiredViewAsType(source, R.id.max, "field 'max'", TextView.class);
        target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", TextView.class);
        target.avg = Utils.findRequiredViewAsType(source, R.id.avg, "field 'avg'", TextView.class);
        target.minTxt = Utils.findRequiredViewAsType(source, R.id.min_txt, "field 'minTxt'", TextView.class);
        target.maxTxt = Utils.findRequiredViewAsType(source, R.id.max_txt, "field 'maxTxt'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
        target.removeItem = Utils.findRequiredViewAsType(source, R.id.remove_item, "field 'removeItem'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.startImg = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'startImg'", ImageView.class);
        target.mediaSeekbar = Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'mediaSeekbar'", SeekBar.class);
        target.resultTxt = Utils.findRequiredViewAsType(source, R.id.result_txt, "field 'resultTxt'", TextView.class);
        target.resultLyout = Utils.findRequiredViewAsType(source, R.id.result_lyout, "field 'resultLyout'", LinearLayout.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
        target.ttView = Utils.findRequiredViewAsType(source, R.id.tt_view, "field 'ttView'", FrameLayout.class);
        target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
        target.ttDetails = Utils.findRequiredViewAsType(source, R.id.tt_details, "field 'ttDetails'", TextView.class);
        target.ttImg = Utils.findRequiredViewAsType(source, R.id.tt_img, "field 'ttImg'", ImageView.class);
        // Here the field name does not follow the id: adLayout is filled from tt_lin.
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.tt_lin, "field 'adLayout'", LinearLayout.class);
        target.historyImg = Utils.findRequiredViewAsType(source, R.id.history_img, "field 'historyImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before clearing, so a repeated
        // call finds null and throws instead of running again.
        ChartsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to a view hierarchy it should
        // no longer touch after unbind.
        target.mainTitleTxt = null;
        target.titleBack = null;
        target.mainTitleLyt = null;
        target.lineChart = null;
        target.avgTxt = null;
        target.max = null;
        target.min = null;
        target.avg = null;
        target.minTxt = null;
        target.maxTxt = null;
        target.backImg = null;
        target.removeItem = null;
        target.textView = null;
        target.startImg = null;
        target.mediaSeekbar = null;
        target.resultTxt = null;
        target.resultLyout = null;
        target.timeTxt = null;
        target.ttView = null;
        target.ttTitle = null;
        target.ttDetails = null;
        target.ttImg = null;
        target.adLayout = null;
        target.historyImg = null;
    }
}
