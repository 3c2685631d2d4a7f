/*
 * Wires LiveMoreDialog to its inflated layout: it finds eleven views by id, stores the tip layout
 * in clTips, and routes every one of their clicks to onViewClicked(View). Each clicked view is
 * also kept in a field here so unbind can later detach its listener. The constructor must run
 * after the layout is inflated, and unbind may run only once; a second call throws.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveMoreDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private LiveMoreDialog target;

  /**
   * Held only so unbind can clear this view's click listener; the same holds for the other view
   * fields.
   */
  private View viewClTips;

  private View viewSpace;

  private View viewBnCancel;

  private View viewTvAnnouncement;

  private View viewTvAddGroup;

  private View viewTvMirror;

  private View viewTvSwitch;

  private View viewTvLookData;

  private View viewTvFocusCard;

  private View viewTvContribute;

  private View viewTvLock;

  @UiThread
  public LiveMoreDialog_ViewBinding(final LiveMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, using the description string to name
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.cl_tips, "field 'clTips' and method 'onViewClicked'");
    // castView confirms the found view is a ConstraintLayout before it is assigned, failing with
    // the same field description otherwise.
    target.clTips = Utils.castView(view, R.id.cl_tips, "field 'clTips'", ConstraintLayout.class);
    viewClTips = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, on top of
    // the isFastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background space has no field; only its click is bound, and onViewClicked treats it the
    // same as cancel.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    viewSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here each view is found, kept for unbind, and given the same forwarding listener;
    // onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.bn_cancel, "method 'onViewClicked'");
    viewBnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_announcement, "method 'onViewClicked'");
    viewTvAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_group, "method 'onViewClicked'");
    viewTvAddGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mirror, "method 'onViewClicked'");
    viewTvMirror = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_data, "method 'onViewClicked'");
    viewTvLookData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus_card, "method 'onViewClicked'");
    viewTvFocusCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contribute, "method 'onViewClicked'");
    viewTvContribute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock, "method 'onViewClicked'");
    viewTvLock = view;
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
    LiveMoreDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught even if later steps fail.
    this.target = null;

    // Only clTips was injected into the dialog, so it is the only target field reset.
    target.clTips = null;

    // Each stored view drops its listener, so those views no longer reference the dialog after
    // unbind.
    viewClTips.setOnClickListener(null);
    viewClTips = null;
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewBnCancel.setOnClickListener(null);
    viewBnCancel = null;
    viewTvAnnouncement.setOnClickListener(null);
    viewTvAnnouncement = null;
    viewTvAddGroup.setOnClickListener(null);
    viewTvAddGroup = null;
    viewTvMirror.setOnClickListener(null);
    viewTvMirror = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewTvLookData.setOnClickListener(null);
    viewTvLookData = null;
    viewTvFocusCard.setOnClickListener(null);
    viewTvFocusCard = null;
    viewTvContribute.setOnClickListener(null);
    viewTvContribute = null;
    viewTvLock.setOnClickListener(null);
    viewTvLock = null;
  }
}
