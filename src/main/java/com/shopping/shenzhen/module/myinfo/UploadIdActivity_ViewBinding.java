/*
 * Binds UploadIdActivity's five @BindView fields to the views with matching ids under the given
 * root view, and nulls them again on unbind. The constructor must run before the activity touches
 * those fields.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class UploadIdActivity_ViewBinding implements Unbinder {
  private UploadIdActivity target;

  @UiThread
  public UploadIdActivity_ViewBinding(UploadIdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent from the
    // layout or the view is not of the given class.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.iv_img_front_default = Utils.findRequiredViewAsType(source, R.id.iv_img_front_default, "field 'iv_img_front_default'", ImageView.class);
    target.iv_img_back_default = Utils.findRequiredViewAsType(source, R.id.iv_img_back_default, "field 'iv_img_back_default'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIdActivity target = this.target;
    // target is cleared below, so a second unbind call fails here instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_id = null;
    target.tv_commit = null;
    target.iv_img_front_default = null;
    target.iv_img_back_default = null;
  }
}
