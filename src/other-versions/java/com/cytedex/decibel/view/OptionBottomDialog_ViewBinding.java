/*
 * Binds eight clickable views of an OptionBottomDialog, cancel, the ten, twenty, thirty, sixty and
 * ninety layouts, retract and review, to same-named fields. Every tap goes to the dialog's
 * onViewClicked(View), which must branch on the view it receives. Only the two-argument
 * constructor exists, so the caller supplies the root view whose subtree holds all eight ids.
 * unbind nulls the eight fields and detaches each listener through a held reference.
 */
package com.cytedex.decibel.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.decibel.R;

public class OptionBottomDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state marks the bindings as
   * cleared.
   */
  private OptionBottomDialog target;

  /**
   * Each of the eight private View fields mirrors one target field so its listener can still be
   * removed after unbind has nulled that field.
   */
  private View cancelView;

  private View tenLayoutView;

  private View twentyLayoutView;

  private View thirtyLayoutView;

  private View sixtyLayoutView;

  private View ninetyLayoutView;

  private View retractView;

  private View reviewView;

  public OptionBottomDialog_ViewBinding(final OptionBottomDialog target, View source) {
    this.target = target;

    View view;
    // Every id is required: if one is missing from source or its cast fails, construction throws,
    // and the views bound before it keep their listeners with no binder returned to unbind them.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    cancelView = view;
    // target is final so the anonymous listeners can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_layout, "field 'tenLayout' and method 'onViewClicked'");
    target.tenLayout = Utils.castView(view, R.id.ten_layout, "field 'tenLayout'", RelativeLayout.class);
    tenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twenty_layout, "field 'twentyLayout' and method 'onViewClicked'");
    target.twentyLayout = Utils.castView(view, R.id.twenty_layout, "field 'twentyLayout'", RelativeLayout.class);
    twentyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirty_layout, "field 'thirtyLayout' and method 'onViewClicked'");
    target.thirtyLayout = Utils.castView(view, R.id.thirty_layout, "field 'thirtyLayout'", RelativeLayout.class);
    thirtyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sixty_layout, "field 'sixtyLayout' and method 'onViewClicked'");
    target.sixtyLayout = Utils.castView(view, R.id.sixty_layout, "field 'sixtyLayout'", RelativeLayout.class);
    sixtyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ninety_layout, "field 'ninetyLayout' and method 'onViewClicked'");
    target.ninetyLayout = Utils.castView(view, R.id.ninety_layout, "field 'ninetyLayout'", RelativeLayout.class);
    ninetyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retract, "field 'retract' and method 'onViewClicked'");
    // retract is the only view cast to TextView; the others must be RelativeLayouts in the layout
    // or the cast fails.
    target.retract = Utils.castView(view, R.id.retract, "field 'retract'", TextView.class);
    retractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.review, "field 'review' and method 'onViewClicked'");
    target.review = Utils.castView(view, R.id.review, "field 'review'", RelativeLayout.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OptionBottomDialog target = this.target;
    // Repeated unbind calls throw IllegalStateException, so callers such as KnifeKit.unbind must
    // release each binder only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tenLayout = null;
    target.twentyLayout = null;
    target.thirtyLayout = null;
    target.sixtyLayout = null;
    target.ninetyLayout = null;
    target.retract = null;
    target.review = null;

    // Clearing listeners drops the anonymous classes, which hold the dialog, so the views no
    // longer keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    tenLayoutView.setOnClickListener(null);
    tenLayoutView = null;
    twentyLayoutView.setOnClickListener(null);
    twentyLayoutView = null;
    thirtyLayoutView.setOnClickListener(null);
    thirtyLayoutView = null;
    sixtyLayoutView.setOnClickListener(null);
    sixtyLayoutView = null;
    ninetyLayoutView.setOnClickListener(null);
    ninetyLayoutView = null;
    retractView.setOnClickListener(null);
    retractView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
  }
}
