/*
 * Binds ButterKnife click handling for the announcement style dialog. The constructor looks up
 * five views by id, the space area, cancel and the three style images. Each gets a debouncing
 * listener that forwards to the dialog's single onViewClicked, which tells them apart by view id.
 * No views are assigned into the dialog's fields, so unbind only detaches the listeners, drops its
 * own references and clears the target. A second unbind throws. Each lookup is a required one, so
 * the layout must contain all five ids or construction fails.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveAnnounceChooseDialog_ViewBinding implements Unbinder {
  private LiveAnnounceChooseDialog target;

  /**
   * Each stored view exists only so that unbind can remove its listener.
   */
  private View spaceView;

  private View cancelView;

  private View style1View;

  private View style2View;

  private View style3View;

  @UiThread
  public LiveAnnounceChooseDialog_ViewBinding(final LiveAnnounceChooseDialog target,
      View source) {
    this.target = target;

    View view;
    // The order in which listeners are attached has no effect on behaviour, because each one calls
    // the same handler.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_style1, "method 'onViewClicked'");
    style1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_style2, "method 'onViewClicked'");
    style2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_style3, "method 'onViewClicked'");
    style3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a repeated call fails here before touching the views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    spaceView.setOnClickListener(null);
    spaceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    style1View.setOnClickListener(null);
    style1View = null;
    style2View.setOnClickListener(null);
    style2View = null;
    style3View.setOnClickListener(null);
    style3View = null;
  }
}
