/*
 * Connects LiveSetPushDialog to its layout. It assigns the switch field and routes the three click
 * targets to onViewClicked. unbind() clears the field and detaches those listeners, and it may run
 * only once.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveSetPushDialog_ViewBinding implements Unbinder {
  private LiveSetPushDialog target;

  private View viewSpace;

  private View viewBnCancel;

  private View viewSendPush;

  @UiThread
  public LiveSetPushDialog_ViewBinding(final LiveSetPushDialog target, View source) {
    this.target = target;

    View view;
    // No listener is bound to the switch here. The dialog attaches its own checked-change listener
    // in onViewCreated.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchCompat.class);
    // None of the three click targets is stored on the dialog. They are kept here only so unbind()
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    viewSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_cancel, "method 'onViewClicked'");
    viewBnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_push, "method 'onViewClicked'");
    viewSendPush = view;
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
    LiveSetPushDialog target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBtn = null;

    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewBnCancel.setOnClickListener(null);
    viewBnCancel = null;
    viewSendPush.setOnClickListener(null);
    viewSendPush = null;
  }
}
