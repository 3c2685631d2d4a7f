/*
 * Binds the 18 views of EnterApplyActivity4's layout into the activity's fields through
 * ButterKnife and clears them again in unbind. It sets no listeners, only field references.
 */
package com.shopping.shenzhen.module.enterapply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

public class EnterApplyActivity4_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private EnterApplyActivity4 target;

  @UiThread
  public EnterApplyActivity4_ViewBinding(EnterApplyActivity4 target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException when the id is missing from the layout,
    // and the AsType form also when the view has another class; the quoted text names the field in
    // that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    // The line views are bound as plain View, so any view class in the layout is accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tvNum4'", TextView.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'viewLine4'");
    target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_1, "field 'ivBg1'", ImageView.class);
    target.tvShopInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_tip, "field 'tvShopInfoTip'", TextView.class);
    target.tvShopInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_desc, "field 'tvShopInfoDesc'", TextView.class);
    target.tvOnlineShopNameTip = Utils.findRequiredViewAsType(source, R.id.tv_online_shop_name_tip, "field 'tvOnlineShopNameTip'", TextView.class);
    target.etOnlineShopName = Utils.findRequiredViewAsType(source, R.id.et_online_shop_name, "field 'etOnlineShopName'", EditText.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'viewLine5'");
    target.tvShopTypeTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_tip, "field 'tvShopTypeTip'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", ShapeText.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterApplyActivity4 target = this.target;
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first and the local copy is used to null the fields; after this the
    // activity must not touch any bound view field.
    this.target = null;

    target.toolbar = null;
    target.tvNum1 = null;
    target.viewLine1 = null;
    target.tvNum2 = null;
    target.viewLine2 = null;
    target.tvNum3 = null;
    target.viewLine3 = null;
    target.tvNum4 = null;
    target.viewLine4 = null;
    target.ivBg1 = null;
    target.tvShopInfoTip = null;
    target.tvShopInfoDesc = null;
    target.tvOnlineShopNameTip = null;
    target.etOnlineShopName = null;
    target.viewLine5 = null;
    target.tvShopTypeTip = null;
    target.tvCommit = null;
    target.tvShopType = null;
  }
}
