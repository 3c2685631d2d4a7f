/*
 * Binds the three @BindView fields of the not-yet fragment to views found by id in its layout, and
 * releases them in unbind. Each lookup fails if the id is absent or the view has another type, and
 * a second unbind throws.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.PriceView;

public class BalanceManagerNotYetFragment_ViewBinding implements Unbinder {
  private BalanceManagerNotYetFragment target;

  @UiThread
  public BalanceManagerNotYetFragment_ViewBinding(BalanceManagerNotYetFragment target,
      View source) {
    this.target = target;

    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    target.rcycBalanceCount = Utils.findRequiredViewAsType(source, R.id.rcyc_balance_count, "field 'rcycBalanceCount'", RecyclerView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceManagerNotYetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // After this the fragment keeps no reference to these views.
    target.priceView = null;
    target.rcycBalanceCount = null;
    target.clHead = null;
  }
}
