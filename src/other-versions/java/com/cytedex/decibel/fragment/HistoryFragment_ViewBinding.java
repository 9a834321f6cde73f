/*
 * Looks up the views of a HistoryFragment inside a supplied root view, assigns them to the
 * fragment's fields, and nulls them again on unbind. It attaches no listeners, and the target
 * reference is its only state.
 */
package com.cytedex.decibel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.decibel.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent or the view
     * has another class, so the root must already contain every id.
     */
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        target.hisRecyclerView = Utils.findRequiredViewAsType(source, R.id.his_recyclerView, "field 'hisRecyclerView'", RecyclerView.class);
        target.playFirstImg = Utils.findRequiredViewAsType(source, R.id.play_first_img, "field 'playFirstImg'", ImageView.class);
        target.playFirstTitle = Utils.findRequiredViewAsType(source, R.id.play_first_title, "field 'playFirstTitle'", TextView.class);
        target.playStateLayout = Utils.findRequiredViewAsType(source, R.id.play_state_layout, "field 'playStateLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.historyNoFound = Utils.findRequiredViewAsType(source, R.id.history_no_found, "field 'historyNoFound'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // A repeated unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hisRecyclerView = null;
        target.playFirstImg = null;
        target.playFirstTitle = null;
        target.playStateLayout = null;
        target.title = null;
        target.line = null;
        target.historyNoFound = null;
    }
}
