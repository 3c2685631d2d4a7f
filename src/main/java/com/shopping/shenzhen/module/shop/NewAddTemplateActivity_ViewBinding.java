/*
 * Connects NewAddTemplateActivity to its layout: the constructor looks up each view by id in the
 * given root, checks its type and stores it in the matching activity field. Four of those views
 * also get click listeners that all call the activity's single onViewClicked, and the binding
 * keeps its own references to them. unbind clears every activity field and detaches those
 * listeners, so the activity's fields point at views only between construction and unbind.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class NewAddTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private NewAddTemplateActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View viewSave;

  private View viewFreeProvince;

  private View viewTakeMoneyProvince;

  private View viewDelete;

  @UiThread
  public NewAddTemplateActivity_ViewBinding(final NewAddTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it, throwing with the
    // description if not.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and type check for views that need no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvTemplateNameTip = Utils.findRequiredViewAsType(source, R.id.tv_template_name_tip, "field 'tvTemplateNameTip'", TextView.class);
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvFreeProviceTip = Utils.findRequiredViewAsType(source, R.id.tv_free_provice_tip, "field 'tvFreeProviceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_provice, "field 'tvFreeProvice' and method 'onViewClicked'");
    target.tvFreeProvice = Utils.castView(view, R.id.tv_free_provice, "field 'tvFreeProvice'", TextView.class);
    viewFreeProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvTakeMoneyProviceTip = Utils.findRequiredViewAsType(source, R.id.tv_take_money_provice_tip, "field 'tvTakeMoneyProviceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_money_provice, "field 'tvTakeMoneyProvice' and method 'onViewClicked'");
    target.tvTakeMoneyProvice = Utils.castView(view, R.id.tv_take_money_provice, "field 'tvTakeMoneyProvice'", TextView.class);
    viewTakeMoneyProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
    target.tvOneShopExpressTip = Utils.findRequiredViewAsType(source, R.id.tv_one_shop_express_tip, "field 'tvOneShopExpressTip'", TextView.class);
    target.tvOneShopExpressYuan = Utils.findRequiredViewAsType(source, R.id.tv_one_shop_express_yuan, "field 'tvOneShopExpressYuan'", TextView.class);
    target.etOneShopExpressPrice = Utils.findRequiredViewAsType(source, R.id.et_one_shop_express_price, "field 'etOneShopExpressPrice'", EditText.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'viewLine4'");
    target.tvMoreShopExpressTip = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_express_tip, "field 'tvMoreShopExpressTip'", TextView.class);
    target.tvMoreShopExpressYuan = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_express_yuan, "field 'tvMoreShopExpressYuan'", TextView.class);
    target.etMoreShopExpressPrice = Utils.findRequiredViewAsType(source, R.id.et_more_shop_express_price, "field 'etMoreShopExpressPrice'", EditText.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'viewLine5'");
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line_6, "field 'viewLine6'");
    target.tvFreeExpressNumTip = Utils.findRequiredViewAsType(source, R.id.tv_free_express_num_tip, "field 'tvFreeExpressNumTip'", TextView.class);
    target.tvFreeExpressNumYuan = Utils.findRequiredViewAsType(source, R.id.tv_free_express_num_yuan, "field 'tvFreeExpressNumYuan'", TextView.class);
    target.etFreeExpressNum = Utils.findRequiredViewAsType(source, R.id.et_free_express_num, "field 'etFreeExpressNum'", EditText.class);
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Delete is bound whether or not the activity is editing; initData only toggles its
    // visibility.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fee block whose visibility refreshFreeAreaViews switches.
    target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddTemplateActivity target = this.target;
    // A second call to unbind fails fast here rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.toolbar = null;
    target.tvTemplateNameTip = null;
    target.etTemplateName = null;
    target.viewLine1 = null;
    target.tvFreeProviceTip = null;
    target.tvFreeProvice = null;
    target.viewLine2 = null;
    target.tvTakeMoneyProviceTip = null;
    target.tvTakeMoneyProvice = null;
    target.viewLine3 = null;
    target.tvOneShopExpressTip = null;
    target.tvOneShopExpressYuan = null;
    target.etOneShopExpressPrice = null;
    target.viewLine4 = null;
    target.tvMoreShopExpressTip = null;
    target.tvMoreShopExpressYuan = null;
    target.etMoreShopExpressPrice = null;
    target.viewLine5 = null;
    target.viewLine6 = null;
    target.tvFreeExpressNumTip = null;
    target.tvFreeExpressNumYuan = null;
    target.etFreeExpressNum = null;
    target.cl1 = null;
    target.tvTip = null;
    target.tv_delete = null;
    target.cl_layout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewFreeProvince.setOnClickListener(null);
    viewFreeProvince = null;
    viewTakeMoneyProvince.setOnClickListener(null);
    viewTakeMoneyProvince = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
