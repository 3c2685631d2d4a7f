/*
 * Finds tv_toast in the dialog's inflated view and stores it in tvToast; unbind() clears that
 * field and throws if it is called a second time.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class ToastDialogFragment_ViewBinding implements Unbinder {
  private ToastDialogFragment target;

  @UiThread
  public ToastDialogFragment_ViewBinding(ToastDialogFragment target, View source) {
    this.target = target;

    // Fails with an exception naming tvToast if the layout has no tv_toast or it is not a
    // TextView.
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToastDialogFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvToast = null;
  }
}
