/*
 * Binds the views of a MainActivity layout into the activity's fields and sends clicks on four
 * container views to the activity's single onClick(View). Three of those clickable views are also
 * stored in fields, while camera_ly only gets a listener. This object keeps its own reference to
 * each clickable view, so unbind can detach the listeners after nulling the activity fields.
 * Binding must follow inflation of the layout, and unbind may run only once.
 */
package com.cytedex.decibel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.decibel.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Holds a clickable view so unbind can remove its listener. This matters most for camera_ly,
     * which the activity has no field for.
     */
    private View view7f08009e;

    private View view7f0800d8;

    private View view7f0800db;

    private View view7f08007b;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.functionOtherImg = Utils.findRequiredViewAsType(source, R.id.function_other_img, "field 'functionOtherImg'", ImageView.class);
        target.functionOtherTxt = Utils.findRequiredViewAsType(source, R.id.function_other_txt, "field 'functionOtherTxt'", TextView.class);
        target.functionToolboxImg = Utils.findRequiredViewAsType(source, R.id.function_toolbox_img, "field 'functionToolboxImg'", ImageView.class);
        target.functionToolboxTxt = Utils.findRequiredViewAsType(source, R.id.function_toolbox_txt, "field 'functionToolboxTxt'", TextView.class);
        target.bottonIndicateContainer = Utils.findRequiredViewAsType(source, R.id.botton_indicate_container, "field 'bottonIndicateContainer'", LinearLayout.class);
        // 绑定监听事件
        view7f08009e = Utils.findRequiredView(source, R.id.db_home_ly, "field 'dbHomeLy' and method 'onClick'");
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // LinearLayout. On success, the field and the stored listener view are one object.
        target.dbHomeLy = Utils.castView(view7f08009e, R.id.db_home_ly, "field 'dbHomeLy'", LinearLayout.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
        // re-enable runs on the main thread, so a fast double tap reaches onClick once. onClick
        // gets the clicked view and can tell the four sources apart by id.
        view7f08009e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // 绑定监听事件
        view7f0800d8 = Utils.findRequiredView(source, R.id.his_ly, "field 'hisLy' and method 'onClick'");
        target.hisLy = Utils.castView(view7f0800d8, R.id.his_ly, "field 'hisLy'", LinearLayout.class);
        view7f0800d8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.hisZmImg = Utils.findRequiredViewAsType(source, R.id.his_zm_img, "field 'hisZmImg'", ImageView.class);
        target.hisZmTxt = Utils.findRequiredViewAsType(source, R.id.his_zm_txt, "field 'hisZmTxt'", TextView.class);
        // 绑定监听事件
        view7f0800db = Utils.findRequiredView(source, R.id.his_zm_ly, "field 'hisZmLy' and method 'onClick'");
        target.hisZmLy = Utils.castView(view7f0800db, R.id.his_zm_ly, "field 'hisZmLy'", LinearLayout.class);
        view7f0800db.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // 绑定监听事件
        view7f08007b = Utils.findRequiredView(source, R.id.camera_ly, "method 'onClick'");
        view7f08007b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.functionOtherImg = null;
        target.functionOtherTxt = null;
        target.functionToolboxImg = null;
        target.functionToolboxTxt = null;
        target.bottonIndicateContainer = null;
        target.dbHomeLy = null;
        target.hisLy = null;
        target.hisZmImg = null;
        target.hisZmTxt = null;
        target.hisZmLy = null;

        // Listeners are removed from the views themselves, because each listener captures the
        // activity and would keep it reachable from the view tree.
        view7f08009e.setOnClickListener(null);
        view7f08009e = null;
        view7f0800d8.setOnClickListener(null);
        view7f0800d8 = null;
        view7f0800db.setOnClickListener(null);
        view7f0800db = null;
        view7f08007b.setOnClickListener(null);
        view7f08007b = null;
    }
}
