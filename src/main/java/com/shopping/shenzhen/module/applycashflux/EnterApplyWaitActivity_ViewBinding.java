/*
 * Binds EnterApplyWaitActivity's status views and its back button from the inflated layout. Taps
 * on the button go to onViewClicked. unbind nulls the fields and detaches the listener, and it can
 * run only once.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

public class EnterApplyWaitActivity_ViewBinding implements Unbinder {
  private EnterApplyWaitActivity target;

  /**
   * Keeps the button separately so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View backView;

  @UiThread
  public EnterApplyWaitActivity_ViewBinding(final EnterApplyWaitActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // The view is found once, then cast to ShapeText for the field. The uncast view is reused for
    // the listener.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ShapeText.class);
    backView = view;
    // Debounced, so rapid double taps do not start CheckStatusActivity twice. The tapped view is
    // not passed, because onViewClicked takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterApplyWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.tvBack = null;

    // Detaching the listener drops the view's link to the activity held by the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
