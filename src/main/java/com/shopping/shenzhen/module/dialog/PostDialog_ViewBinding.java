/*
 * Fills the six view fields of a PostDialog from its inflated layout and clears them again in
 * unbind. No click listeners are attached here, because PostDialog sets its own in onViewCreated.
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

public class PostDialog_ViewBinding implements Unbinder {
  private PostDialog target;

  @UiThread
  public PostDialog_ViewBinding(PostDialog target, View source) {
    this.target = target;

    // Every view is required. A missing id or wrong type fails here with a message naming the
    // field, instead of leaving it null.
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
    PostDialog target = this.target;
    // unbind works once, since the cleared target makes a second call throw. Nulling the fields
    // lets the dialog drop its views.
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
