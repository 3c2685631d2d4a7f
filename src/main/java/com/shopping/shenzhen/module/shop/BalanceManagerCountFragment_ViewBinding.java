/*
 * Connects the settlement fragment's @BindView fields to views in its inflated layout and
 * disconnects them again. The constructor looks up each id in the source view and casts the view
 * to the field's type, failing when a view is missing or has another type. unbind may run only
 * once, and afterwards every bound field is null.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.PriceView;

public class BalanceManagerCountFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private BalanceManagerCountFragment target;

  @UiThread
  public BalanceManagerCountFragment_ViewBinding(BalanceManagerCountFragment target, View source) {
    this.target = target;

    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.tvNoYetCount = Utils.findRequiredViewAsType(source, R.id.tv_no_yet_count, "field 'tvNoYetCount'", PriceView.class);
    target.tvHadCount = Utils.findRequiredViewAsType(source, R.id.tv_had_count, "field 'tvHadCount'", PriceView.class);
    target.rcycBalanceCount = Utils.findRequiredViewAsType(source, R.id.rcyc_balance_count, "field 'rcycBalanceCount'", RecyclerView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clMoneyShow = Utils.findRequiredViewAsType(source, R.id.cl_money_show, "field 'clMoneyShow'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceManagerCountFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from referencing these views after unbinding.
    target.priceView = null;
    target.tvTixian = null;
    target.tvNoYetCount = null;
    target.tvHadCount = null;
    target.rcycBalanceCount = null;
    target.clHead = null;
    target.tvTitle = null;
    target.clMoneyShow = null;
  }
}
