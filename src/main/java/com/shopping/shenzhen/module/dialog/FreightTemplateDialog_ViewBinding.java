/*
 * Binds FreightTemplateDialog's @BindView fields with ButterKnife. The constructor looks up each
 * id in the inflated view and assigns it to the matching field, and unbind sets those fields back
 * to null. findRequiredView throws an exception naming the field when an id is missing from the
 * layout.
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

public class FreightTemplateDialog_ViewBinding implements Unbinder {
  private FreightTemplateDialog target;

  @UiThread
  public FreightTemplateDialog_ViewBinding(FreightTemplateDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_new_add = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tv_new_add'", TextView.class);
    // viewLine1 and viewLine2 are plain View fields, so no type check is made for them.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", ShapeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightTemplateDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_new_add = null;
    target.viewLine1 = null;
    target.ivClose = null;
    target.recycleView = null;
    target.viewLine2 = null;
    target.tvSave = null;
  }
}
