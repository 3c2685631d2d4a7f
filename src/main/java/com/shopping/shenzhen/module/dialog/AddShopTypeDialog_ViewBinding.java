/*
 * Binds the category dialog's views with ButterKnife. The constructor finds each required view by
 * id in the inflated layout and stores it in the dialog's matching field, and a missing or wrongly
 * typed view throws at bind time. unbind clears those fields again.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.ShapeText;

public class AddShopTypeDialog_ViewBinding implements Unbinder {
  private AddShopTypeDialog target;

  @UiThread
  public AddShopTypeDialog_ViewBinding(AddShopTypeDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", ShapeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopTypeDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine1 = null;
    target.ivClose = null;
    target.recycleView = null;
    target.viewLine2 = null;
    target.tvSave = null;
  }
}
