/*
 * ButterKnife binding for CreatLiveChooseDialog. It looks up the close, schedule, live-now and
 * background views, assigns the matching fields, and routes clicks on all four to onViewClicked,
 * which tells them apart by view id. The four clickable views are also kept here so unbind can
 * remove their listeners after clearing the dialog's fields.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class CreatLiveChooseDialog_ViewBinding implements Unbinder {
  private CreatLiveChooseDialog target;

  /**
   * These view references exist only so unbind can detach the listeners; the background view has
   * no matching field on the dialog.
   */
  private View closeView;

  private View subscribeLiveView;

  private View liveNowView;

  private View bgView;

  @UiThread
  public CreatLiveChooseDialog_ViewBinding(final CreatLiveChooseDialog target, View source) {
    this.target = target;

    // Each clickable view is found once and then cast for its field, so a missing id produces one
    // error naming both the field and the click method.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.iv_close, "field 'close'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops further clicks until its queued re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subscribe_live, "field 'iv_subscribe_live' and method 'onViewClicked'");
    target.iv_subscribe_live = Utils.castView(view, R.id.iv_subscribe_live, "field 'iv_subscribe_live'", ImageView.class);
    subscribeLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_now, "field 'iv_live_now' and method 'onViewClicked'");
    target.iv_live_now = Utils.castView(view, R.id.iv_live_now, "field 'iv_live_now'", ImageView.class);
    liveNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cl_dialog_root = Utils.findRequiredViewAsType(source, R.id.cl_dialog_root, "field 'cl_dialog_root'", ConstraintLayout.class);
    target.cl_dialog_all_root = Utils.findRequiredViewAsType(source, R.id.cl_dialog_all_root, "field 'cl_dialog_all_root'", ConstraintLayout.class);
    // The background is bound for clicks only, with no field assigned.
    view = Utils.findRequiredView(source, R.id.bg, "method 'onViewClicked'");
    bgView = view;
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
    CreatLiveChooseDialog target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.iv_subscribe_live = null;
    target.iv_live_now = null;
    target.cl_dialog_root = null;
    target.cl_dialog_all_root = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // at the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    subscribeLiveView.setOnClickListener(null);
    subscribeLiveView = null;
    liveNowView.setOnClickListener(null);
    liveNowView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
