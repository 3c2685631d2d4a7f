/*
 * Connects a PayDialog to its inflated layout. The constructor looks up each view by id and stores
 * it in the dialog's matching field. It also sends taps on iv_alipay, iv_wx and tv_pay to the
 * dialog's onViewClicked. unbind reverses this by clearing those fields and listeners.
 * Construction happens on the UI thread, and unbind may run only once per binding.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

public class PayDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled here. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PayDialog target;

  /**
   * The three clickable views are kept in these fields, apart from the dialog's own fields, so
   * unbind can still detach their listeners after the dialog fields are nulled.
   */
  private View alipayClickView;

  private View wxClickView;

  private View payClickView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id or a view of the wrong type fails right here with a
    // message naming the field, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", PriceView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    // Each clickable view is found once, cast into the dialog field, remembered for unbind, then
    // given a listener. All three listeners call the same onViewClicked, so that method must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    alipayClickView = view;
    // DebouncingOnClickListener collapses a quick burst of taps into one doClick call, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'clPay'", ConstraintLayout.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", ShapeText.class);
    payClickView = view;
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
    PayDialog target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine1 = null;
    target.ivClose = null;
    target.tvTip = null;
    target.tvPayMoney = null;
    target.viewLine2 = null;
    target.tvAlipay = null;
    target.ivAlipay = null;
    target.tvWx = null;
    target.ivWx = null;
    target.clPay = null;
    target.viewLine3 = null;
    target.tvPay = null;

    // Detaching the listeners drops the references from these views back to the dialog.
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
