/*
 * ButterKnife binding for ChooseProvinceDialog. The constructor looks up each annotated view in
 * the inflated layout by id and assigns it to the matching field, and unbind sets those fields
 * back to null.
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

public class ChooseProvinceDialog_ViewBinding implements Unbinder {
  private ChooseProvinceDialog target;

  @UiThread
  public ChooseProvinceDialog_ViewBinding(ChooseProvinceDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so the layout ids and field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", ShapeText.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvAllTip = Utils.findRequiredViewAsType(source, R.id.tv_all_tip, "field 'tvAllTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProvinceDialog target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.recycleView = null;
    target.tvSave = null;
    target.ivCheck = null;
    target.tvAllTip = null;
  }
}
