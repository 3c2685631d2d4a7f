/*
 * Binds ShareSaveImgDialog's fields to views in an inflated layout and later releases them. The
 * two image views are only looked up and cast. The two cancel views and two save views also get a
 * debounced listener that calls the dialog's onViewClicked, and they are remembered here so unbind
 * can remove those listeners. Every lookup is required, so the layout must contain all six ids
 * even though the dialog shows one set at a time.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class ShareSaveImgDialog_ViewBinding implements Unbinder {
  private ShareSaveImgDialog target;

  /**
   * These are kept only so unbind can detach the listeners. All four are non-null between
   * construction and unbind.
   */
  private View ivCancelForStoreView;

  private View ivCancelView;

  private View tvSaveView;

  private View tvSaveForStoreView;

  @UiThread
  public ShareSaveImgDialog_ViewBinding(final ShareSaveImgDialog target, View source) {
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_img_for_store = Utils.findRequiredViewAsType(source, R.id.iv_img_for_store, "field 'iv_img_for_store'", ImageView.class);
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_cancel_for_store, "field 'iv_cancel_for_store' and method 'onViewClicked'");
    target.iv_cancel_for_store = Utils.castView(view, R.id.iv_cancel_for_store, "field 'iv_cancel_for_store'", ImageView.class);
    ivCancelForStoreView = view;
    // Repeat taps are debounced, so one tap gives one onViewClicked call; this matters because a
    // save click starts a file write.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onViewClicked'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_for_store, "field 'tv_save_for_store' and method 'onViewClicked'");
    target.tv_save_for_store = Utils.castView(view, R.id.tv_save_for_store, "field 'tv_save_for_store'", TextView.class);
    tvSaveForStoreView = view;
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
    ShareSaveImgDialog target = this.target;
    // Calling unbind a second time throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_img_for_store = null;
    target.iv_cancel_for_store = null;
    target.iv_cancel = null;
    target.tv_save = null;
    target.tv_save_for_store = null;

    // No null checks are needed, since the constructor either set every one of these or threw.
    ivCancelForStoreView.setOnClickListener(null);
    ivCancelForStoreView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSaveForStoreView.setOnClickListener(null);
    tvSaveForStoreView = null;
  }
}
