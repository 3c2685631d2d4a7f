/*
 * Binds the amount label and refund button of DepositActivity by id. Refund clicks go to
 * onViewClicked through a debouncing listener that ignores rapid repeat taps.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View bnRefundView;

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bn_refund, "field 'bnRefund' and method 'onViewClicked'");
    target.bnRefund = Utils.castView(view, R.id.bn_refund, "field 'bnRefund'", TextView.class);
    // The button view is kept so unbind can remove its click listener.
    bnRefundView = view;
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
    DepositActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.bnRefund = null;

    bnRefundView.setOnClickListener(null);
    bnRefundView = null;
  }
}
