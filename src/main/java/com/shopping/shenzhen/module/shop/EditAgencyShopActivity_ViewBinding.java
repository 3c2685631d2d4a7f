/*
 * Connects the activity's view fields to the views with matching ids in its layout, and releases
 * them again. The constructor looks up each id in the source view and stores the cast view in the
 * target's field. unbind clears those fields so the activity no longer holds its views.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class EditAgencyShopActivity_ViewBinding implements Unbinder {
  private EditAgencyShopActivity target;

  /**
   * Each lookup requires its view to exist in the layout. If an id is missing, or the view is of
   * another type, the lookup throws, and the quoted field name in the message shows which field
   * failed.
   */
  @UiThread
  public EditAgencyShopActivity_ViewBinding(EditAgencyShopActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    // viewBg1 and viewLineRefund are declared as plain View, so no cast is needed for them.
    target.viewBg1 = Utils.findRequiredView(source, R.id.view_bg_1, "field 'viewBg1'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAgencyNum = Utils.findRequiredViewAsType(source, R.id.tv_agency_num, "field 'tvAgencyNum'", TextView.class);
    target.tvCommissionRateTip = Utils.findRequiredViewAsType(source, R.id.tv_commission_rate_tip, "field 'tvCommissionRateTip'", TextView.class);
    target.ivCommissionExplain = Utils.findRequiredViewAsType(source, R.id.iv_commission_explain, "field 'ivCommissionExplain'", ImageView.class);
    target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commission_rate, "field 'tvCommissionRate'", TextView.class);
    target.viewLineRefund = Utils.findRequiredView(source, R.id.view_line_refund, "field 'viewLineRefund'");
    target.tvCanRefundDayTip = Utils.findRequiredViewAsType(source, R.id.tv_can_refund_day_tip, "field 'tvCanRefundDayTip'", TextView.class);
    target.tvCanRefundDay = Utils.findRequiredViewAsType(source, R.id.tv_can_refund_day, "field 'tvCanRefundDay'", TextView.class);
    target.clLayout1 = Utils.findRequiredViewAsType(source, R.id.cl_layout_1, "field 'clLayout1'", ConstraintLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvBatchSetting = Utils.findRequiredViewAsType(source, R.id.tv_batch_setting, "field 'tvBatchSetting'", ShapeText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", ShapeText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAgencyShopActivity target = this.target;
    // A second unbind throws instead of running again, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added to one list has to be added
    // to the other.
    target.toolbar = null;
    target.viewBg1 = null;
    target.ivImage = null;
    target.tvShopName = null;
    target.tvAgencyNum = null;
    target.tvCommissionRateTip = null;
    target.ivCommissionExplain = null;
    target.tvCommissionRate = null;
    target.viewLineRefund = null;
    target.tvCanRefundDayTip = null;
    target.tvCanRefundDay = null;
    target.clLayout1 = null;
    target.recycleView = null;
    target.tvBatchSetting = null;
    target.tvSave = null;
    target.llBottom = null;
  }
}
