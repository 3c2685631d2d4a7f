/*
 * Fills FloatVideoView's controller field from the inflated layout and clears it again on unbind.
 */
package com.shopping.shenzhen.module.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class FloatVideoView_ViewBinding implements Unbinder {
  private FloatVideoView target;

  @UiThread
  public FloatVideoView_ViewBinding(FloatVideoView target, View source) {
    this.target = target;

    // Throws if the layout has no tcc_float view or the view is not a TCControllerFloat.
    target.mControllerFloat = Utils.findRequiredViewAsType(source, R.id.tcc_float, "field 'mControllerFloat'", TCControllerFloat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatVideoView target = this.target;
    // An instance can unbind only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the controller field is null, so later use of it in FloatVideoView fails.
    target.mControllerFloat = null;
  }
}
