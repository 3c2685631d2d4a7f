/*
 * Connects OrderPayActivity's annotated fields to the views in its layout and routes clicks on the
 * address area, the pay button and the two payment icons to onViewClicked. The constructor looks
 * up each view by id inside source; findRequiredView throws IllegalStateException naming the field
 * when an id is missing, so the layout must contain all of them. unbind must come after the
 * constructor and run once: it nulls every field set here and removes the four click listeners
 * whose views it kept.
 */
package com.shopping.shenzhen.module.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private OrderPayActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View addressBgView;
  private View alipayView;
  private View wxView;
  private View payView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address_bg, "field 'addressBg' and method 'onViewClicked'");
    target.addressBg = view;
    addressBgView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvPayDesc'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    // castView checks that the view found above is an ImageView and throws naming the field if it
    // is not.
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'clPay'", ConstraintLayout.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tvAddressEmpty'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", ShapeText.class);
    target.et_leave_message = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'et_leave_message'", EditText.class);
    // The note field and its clear icon get no click wiring here; the activity attaches their
    // listeners itself in initListeners.
    target.iv_clear_message=Utils.findRequiredViewAsType(source,R.id.iv_clear_message,"field 'iv_clear_message'",ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressBg = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.rvOrder = null;
    target.tvPayDesc = null;
    target.tvAlipay = null;
    target.ivAlipay = null;
    target.tvWx = null;
    target.ivWx = null;
    target.clPay = null;
    target.bottom = null;
    target.tvHeji = null;
    target.priceView = null;
    target.tvPay = null;
    target.tvAddressEmpty = null;
    target.ivAddress = null;
    target.tvDefault = null;
    target.et_leave_message=null;
    target.iv_clear_message=null;

    // Listeners are taken off the kept views, which may outlive the activity, so a late click
    // cannot call into the released target.
    addressBgView.setOnClickListener(null);
    addressBgView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
