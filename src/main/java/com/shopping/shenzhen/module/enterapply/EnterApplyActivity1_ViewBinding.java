/*
 * Butter Knife binding for EnterApplyActivity1, wiring each @BindView field of the activity to its
 * view in the layout. The constructor looks up every view by id in source and assigns it to the
 * matching field on the target, casting to the field type where one is given. unbind reverses this
 * by setting all those fields to null, and it may be called only once per binding. Until unbind is
 * called, the binding keeps a reference to the activity.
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

public class EnterApplyActivity1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private EnterApplyActivity1 target;

  @UiThread
  public EnterApplyActivity1_ViewBinding(EnterApplyActivity1 target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of the wrong type makes the call fail with an
    // exception whose message names the field from the description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    // Plain View fields need no cast, so the untyped required lookup is used for the divider
    // lines.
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
    target.tvShopNameTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_tip, "field 'tvShopNameTip'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'viewLine5'");
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvAddressTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line_6, "field 'viewLine6'");
    target.tvDetailAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_tip, "field 'tvDetailAddressTip'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.viewLine7 = Utils.findRequiredView(source, R.id.view_line_7, "field 'viewLine7'");
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
    target.tvEmailTip = Utils.findRequiredViewAsType(source, R.id.tv_email_tip, "field 'tvEmailTip'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", ShapeText.class);
  }

  /**
   * Clears the binding; must not run twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterApplyActivity1 target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even if the field clearing below were interrupted a later
    // call would still be refused.
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to its views after
    // unbinding.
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
    target.tvShopNameTip = null;
    target.etShopName = null;
    target.viewLine5 = null;
    target.tvAddressTip = null;
    target.tvAddress = null;
    target.viewLine6 = null;
    target.tvDetailAddressTip = null;
    target.etDetailAddress = null;
    target.viewLine7 = null;
    target.tvPhoneTip = null;
    target.etPhone = null;
    target.viewLine8 = null;
    target.tvEmailTip = null;
    target.etEmail = null;
    target.tvNext = null;
  }
}
