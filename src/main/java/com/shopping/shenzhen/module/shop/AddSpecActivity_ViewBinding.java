/*
 * Connects the add-spec screen's layout to its activity. The constructor looks up each required
 * view by id and assigns it to the activity's fields. No listeners are attached here, because the
 * activity wires its save action itself. unbind() clears those fields once.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class AddSpecActivity_ViewBinding implements Unbinder {
  private AddSpecActivity target;

  /**
   * Must run on the UI thread. Any missing id or wrong view class stops binding with an exception.
   * Fields listed after the failing one stay unset.
   */
  @UiThread
  public AddSpecActivity_ViewBinding(AddSpecActivity target, View source) {
    this.target = target;

    target.tvSave = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvSpec1Tip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_spec_1_tip, "field 'tvSpec1Tip'", TextView.class);
    target.etSpec1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_spec_1, "field 'etSpec1'", EditText.class);
    target.viewLine1 = butterknife.internal.Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvSpec2Tip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_spec_2_tip, "field 'tvSpec2Tip'", TextView.class);
    target.etSpec2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_spec_2, "field 'etSpec2'", EditText.class);
    target.cl1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
  }

  /**
   * Only nulls the activity's view fields, since no listeners were added here. Overrides must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSpecActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSave = null;
    target.toolbar = null;
    target.tvSpec1Tip = null;
    target.etSpec1 = null;
    target.viewLine1 = null;
    target.tvSpec2Tip = null;
    target.etSpec2 = null;
    target.cl1 = null;
  }
}
