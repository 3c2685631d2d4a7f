/*
 * Assigns the activity's three annotated view fields from the inflated layout, and clears them
 * again on unbind.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class HelpAccountActivity_ViewBinding implements Unbinder {
  private HelpAccountActivity target;

  /**
   * Each lookup fails if the id is missing or the view has another type, naming the field in the
   * error.
   */
  @UiThread
  public HelpAccountActivity_ViewBinding(HelpAccountActivity target, View source) {
    this.target = target;

    target.bnQmark = Utils.findRequiredViewAsType(source, R.id.bn_qmark, "field 'bnQmark'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAccountActivity target = this.target;
    // A second unbind throws instead of passing silently; the target reference is dropped before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnQmark = null;
    target.toolbar = null;
    target.recycleView = null;
  }
}
