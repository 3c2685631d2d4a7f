/*
 * Binds the tip dialog's submit button to its tvSubmit field and routes clicks on submit, space
 * and cancel to its onViewClicked. unbind clears that field, detaches the three listeners and
 * throws if called twice.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveRankTipDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private LiveRankTipDialog target;

  private View tvSubmitView;

  private View spaceView;

  private View bnCancelView;

  @UiThread
  public LiveRankTipDialog_ViewBinding(final LiveRankTipDialog target, View source) {
    this.target = target;

    View view;
    // The submit view is both a field and a click source, so a single required lookup serves both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Space and cancel have no fields; the dialog's handler tells them apart by id, and both only
    // dismiss.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_cancel, "method 'onViewClicked'");
    bnCancelView = view;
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
    LiveRankTipDialog target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;

    // Listeners are removed through the saved views because the target's field has just been
    // nulled.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    bnCancelView.setOnClickListener(null);
    bnCancelView = null;
  }
}
