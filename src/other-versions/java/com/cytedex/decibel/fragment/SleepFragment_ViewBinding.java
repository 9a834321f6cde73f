/*
 * Finds each view that SleepFragment's fields need inside a source view and assigns it straight
 * onto the fragment, throwing during construction if an id is missing or the view has the wrong
 * type. The constructor does all the wiring at once. unbind reverses it by nulling the same nine
 * fields and detaching the click listener. unbind works only once, because it clears the held
 * target first and throws if called again.
 */
package com.cytedex.decibel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.view.ColorClipTabLayout;

/**
 * Binds SleepFragment's views. err_click is the only view with a listener.
 */
public class SleepFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect bindings that were
     * already cleared.
     */
    private SleepFragment target;

    private View errClickView;

    public SleepFragment_ViewBinding(final SleepFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // given class, so a layout change fails here rather than leaving a null field.
        target.typeTab = Utils.findRequiredViewAsType(source, R.id.type_tab, "field 'typeTab'", ColorClipTabLayout.class);
        target.typeViewPager = Utils.findRequiredViewAsType(source, R.id.type_viewPager, "field 'typeViewPager'", ViewPager.class);
        // The raw view is kept so that unbind can detach its listener. The cast below throws if
        // err_click is not an ImageView.
        errClickView = Utils.findRequiredView(source, R.id.err_click, "field 'errClick' and method 'onViewClicked'");
        target.errClick = Utils.castView(errClickView, R.id.err_click, "field 'errClick'", ImageView.class);
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap reaches onViewClicked once.
        errClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onViewClicked takes no argument, so the clicked view is not passed on. Another
                // view wired to it could not be told apart.
                target.onViewClicked();
            }
        });
        // If any lookup from here on throws, the fields assigned above stay set on the fragment
        // and the listener stays attached.
        target.netErr = Utils.findRequiredViewAsType(source, R.id.net_err, "field 'netErr'", RelativeLayout.class);
        target.playFirstImg = Utils.findRequiredViewAsType(source, R.id.play_first_img, "field 'playFirstImg'", ImageView.class);
        target.playFirstTitle = Utils.findRequiredViewAsType(source, R.id.play_first_title, "field 'playFirstTitle'", TextView.class);
        target.playStateLayout = Utils.findRequiredViewAsType(source, R.id.play_state_layout, "field 'playStateLayout'", LinearLayout.class);
        target.errIcon = Utils.findRequiredViewAsType(source, R.id.err_icon, "field 'errIcon'", ImageView.class);
        target.errTxt = Utils.findRequiredViewAsType(source, R.id.err_txt, "field 'errTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's fields are reset
        // through the local.
        SleepFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind call hits the check above and throws instead of
        // running again.
        this.target = null;

        target.typeTab = null;
        target.typeViewPager = null;
        target.errClick = null;
        target.netErr = null;
        target.playFirstImg = null;
        target.playFirstTitle = null;
        target.playStateLayout = null;
        target.errIcon = null;
        target.errTxt = null;

        // The anonymous listener captures target, so removing it drops the view's last reference
        // to the fragment from this binding.
        errClickView.setOnClickListener(null);
        errClickView = null;
    }
}
