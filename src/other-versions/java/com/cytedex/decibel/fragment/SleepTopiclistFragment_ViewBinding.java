/*
 * Binds SleepTopiclistFragment's track and album lists, their labels and the network-error views
 * from a source view into the fragment's fields. The constructor does every lookup and attaches
 * the one click listener. unbind nulls those eight fields and detaches the listener. It can run
 * only once, since it clears target first and throws on a repeat.
 */
package com.cytedex.decibel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.decibel.R;

/**
 * err_click is wired the same way as in SleepFragment: it calls onViewClicked without passing the
 * view.
 */
public class SleepTopiclistFragment_ViewBinding implements Unbinder {
    private SleepTopiclistFragment target;

    private View errClickView;

    public SleepTopiclistFragment_ViewBinding(final SleepTopiclistFragment target, View source) {
        this.target = target;

        // Both lists must be XRecyclerView. A layout with a plain RecyclerView here fails the type
        // check at bind time.
        target.trackLayout = Utils.findRequiredViewAsType(source, R.id.track_layout, "field 'trackLayout'", XRecyclerView.class);
        target.albumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout, "field 'albumLayout'", XRecyclerView.class);
        // Lookup goes by R id, not field name, so the layout must keep the ids tarck_txt and
        // tarck_x_txt for trackTxt and trackXTxt.
        target.trackTxt = Utils.findRequiredViewAsType(source, R.id.tarck_txt, "field 'trackTxt'", TextView.class);
        target.albumTxt = Utils.findRequiredViewAsType(source, R.id.album_txt, "field 'albumTxt'", TextView.class);
        target.trackXTxt = Utils.findRequiredViewAsType(source, R.id.tarck_x_txt, "field 'trackXTxt'", TextView.class);
        target.albumXTxt = Utils.findRequiredViewAsType(source, R.id.album_x_txt, "field 'albumXTxt'", TextView.class);
        // Fetched untyped first and stored, because unbind needs the view itself to remove the
        // listener after errClick has been nulled.
        errClickView = Utils.findRequiredView(source, R.id.err_click, "field 'errClick' and method 'onViewClicked'");
        target.errClick = Utils.castView(errClickView, R.id.err_click, "field 'errClick'", ImageView.class);
        errClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // Each lookup is independent. A throw here leaves every field assigned above, and the
        // listener, already set on the fragment.
        target.netErr = Utils.findRequiredViewAsType(source, R.id.net_err, "field 'netErr'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SleepTopiclistFragment target = this.target;
        // A second call throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trackLayout = null;
        target.albumLayout = null;
        target.trackTxt = null;
        target.albumTxt = null;
        target.trackXTxt = null;
        target.albumXTxt = null;
        target.errClick = null;
        target.netErr = null;

        // Removing the listener releases the fragment captured by the anonymous class.
        errClickView.setOnClickListener(null);
        errClickView = null;
    }
}
