/*
 * Connects the shop-manage fragment's layout to its fields. The constructor looks up each required
 * view in the given root view and stores it in a field of ShopManageChildFragment. It gives the
 * five action views (select all and the four batch buttons) debounced click listeners, and each of
 * those listeners forwards the clicked View to the fragment's single onViewClicked(View). unbind()
 * reverses all of this and may run only once. Each clickable view is also kept in a private field
 * here, because the fragment's own fields are nulled before the listeners are detached.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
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
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;
import com.shopping.shenzhen.view.ShapeText;

public class ShopManageChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private ShopManageChildFragment target;

  /**
   * These private copies let unbind detach each listener after the matching fragment field has
   * already been set to null.
   */
  private View viewIvAllCheck;

  private View viewTvBatchDelete;

  private View viewTvBatchSoldOut;

  private View viewTvBatchSoldAdd;

  private View viewTvBatchIstop;

  /**
   * Each findRequired call fails with an exception that names the field when the id is missing
   * from source or the view has the wrong type, so a layout change breaks binding at once rather
   * than leaving a null field.
   */
  @UiThread
  public ShopManageChildFragment_ViewBinding(final ShopManageChildFragment target, View source) {
    this.target = target;

    View view;
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", RefreshLottieHeader.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
    // Lookup and cast are split here because the raw View is needed for the listener and the
    // private copy; castView still checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_all_check, "field 'ivAllCheck' and method 'onViewClicked'");
    target.ivAllCheck = Utils.castView(view, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
    viewIvAllCheck = view;
    // A debounced listener drops a click that lands before the previous click's re-enable has run
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view passes itself in, so the fragment tells the actions apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.tvAllTip = Utils.findRequiredViewAsType(source, R.id.tv_all_tip, "field 'tvAllTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_delete, "field 'tvBatchDelete' and method 'onViewClicked'");
    target.tvBatchDelete = Utils.castView(view, R.id.tv_batch_delete, "field 'tvBatchDelete'", ShapeText.class);
    viewTvBatchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_sold_out, "field 'tvBatchSoldOut' and method 'onViewClicked'");
    target.tvBatchSoldOut = Utils.castView(view, R.id.tv_batch_sold_out, "field 'tvBatchSoldOut'", ShapeText.class);
    viewTvBatchSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_sold_add, "field 'tvBatchSoldAdd' and method 'onViewClicked'");
    target.tvBatchSoldAdd = Utils.castView(view, R.id.tv_batch_sold_add, "field 'tvBatchSoldAdd'", ShapeText.class);
    viewTvBatchSoldAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clSoldLayout = Utils.findRequiredViewAsType(source, R.id.cl_sold_layout, "field 'clSoldLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_istop, "field 'tvBatchIstop' and method 'onViewClicked'");
    target.tvBatchIstop = Utils.castView(view, R.id.tv_batch_istop, "field 'tvBatchIstop'", ShapeText.class);
    viewTvBatchIstop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clManageBottom = Utils.findRequiredViewAsType(source, R.id.cl_manage_bottom, "field 'clManageBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding reads into a local and nulls the field before clearing, so any later unbind call
    // hits the null check and throws.
    ShopManageChildFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshHeader = null;
    target.recycle = null;
    target.swipe = null;
    target.ivAllCheck = null;
    target.tvAllTip = null;
    target.tvBatchDelete = null;
    target.tvBatchSoldOut = null;
    target.tvBatchSoldAdd = null;
    target.clSoldLayout = null;
    target.tvBatchIstop = null;
    target.clManageBottom = null;

    // Detaching goes through the private copies because target's fields were nulled just above;
    // the views would otherwise keep listeners that reference the fragment.
    viewIvAllCheck.setOnClickListener(null);
    viewIvAllCheck = null;
    viewTvBatchDelete.setOnClickListener(null);
    viewTvBatchDelete = null;
    viewTvBatchSoldOut.setOnClickListener(null);
    viewTvBatchSoldOut = null;
    viewTvBatchSoldAdd.setOnClickListener(null);
    viewTvBatchSoldAdd = null;
    viewTvBatchIstop.setOnClickListener(null);
    viewTvBatchIstop = null;
  }
}
