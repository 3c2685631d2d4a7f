/*
 * Connects the activity's view fields to views in its layout and routes taps on the add button to
 * the activity's onViewClicked. The add button's view is kept so unbind can remove its listener as
 * well as null the fields.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

public class FreightTemplateActivity_ViewBinding implements Unbinder {
  private FreightTemplateActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvNewAddView;

  @UiThread
  public FreightTemplateActivity_ViewBinding(final FreightTemplateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_new_add, "field 'tvNewAdd' and method 'onViewClicked'");
    target.tvNewAdd = Utils.castView(view, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    tvNewAddView = view;
    // ButterKnife's debouncing listener ignores a click that follows too soon after another, so a
    // double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", RefreshLottieHeader.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightTemplateActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewAdd = null;
    target.toolbar = null;
    target.refreshHeader = null;
    target.rvList = null;
    target.swipe = null;

    // The listener is removed as well, since it holds the activity through the final target
    // parameter.
    tvNewAddView.setOnClickListener(null);
    tvNewAddView = null;
  }
}
