/*
 * Connects AddHelpAccountActivity's annotated fields to the views found by id in a given root
 * view, failing if a required view is absent or, for typed fields, of the wrong type. No click
 * listeners are set here; the activity wires its save button itself. unbind clears the target and
 * every field, and calling it a second time throws.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class AddHelpAccountActivity_ViewBinding implements Unbinder {
  private AddHelpAccountActivity target;

  @UiThread
  public AddHelpAccountActivity_ViewBinding(AddHelpAccountActivity target, View source) {
    this.target = target;

    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvAccountTip = Utils.findRequiredViewAsType(source, R.id.tv_account_tip, "field 'tvAccountTip'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // The two divider lines are looked up as plain View objects, so no type check or cast is done
    // for them.
    target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
    target.tvRemarkNameTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_name_tip, "field 'tvRemarkNameTip'", TextView.class);
    target.etRemarkName = Utils.findRequiredViewAsType(source, R.id.et_remark_name, "field 'etRemarkName'", EditText.class);
    target.viewLineRemarkName = Utils.findRequiredView(source, R.id.view_line_remark_name, "field 'viewLineRemarkName'");
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHelpAccountActivity target = this.target;
    // The target reference is the guard: it is nulled on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.toolbar = null;
    target.tvAccountTip = null;
    target.etAccount = null;
    target.viewLine8 = null;
    target.tvRemarkNameTip = null;
    target.etRemarkName = null;
    target.viewLineRemarkName = null;
    target.clLayout = null;
  }
}
