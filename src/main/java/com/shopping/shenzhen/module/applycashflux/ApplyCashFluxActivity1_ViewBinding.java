/*
 * Binds the views of ApplyCashFluxActivity1's layout into that activity's fields with
 * ButterKnife's lookup helpers, and wires three of them to the activity's onViewClicked method.
 * The constructor fills every field from the source view. It also attaches a debouncing click
 * listener to the help text, the business-licence image and the next button. unbind later sets
 * those same fields back to null and detaches the listeners. The two methods are paired: unbind
 * relies on the constructor having stored the clickable views, and a second unbind call fails
 * because target is cleared on the first one.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

/**
 * Implements Unbinder so whoever holds this object can release the activity's view references with
 * a single unbind call.
 */
public class ApplyCashFluxActivity1_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private ApplyCashFluxActivity1 target;

  /**
   * This view and the two below are kept only so unbind can remove the click listeners installed
   * in the constructor; the activity's own fields are nulled separately.
   */
  private View viewTvHelp;

  private View viewIvBusinessLicense;

  private View viewTvNext;

  /**
   * Must run on the main thread, as the annotation states; source is the root whose descendants
   * are looked up by id.
   */
  @UiThread
  public ApplyCashFluxActivity1_ViewBinding(final ApplyCashFluxActivity1 target, View source) {
    this.target = target;

    // Reused scratch reference for the three clickable views; each is looked up once, then cast,
    // stored and given a listener.
    View view;
    // Each findRequiredView call throws IllegalStateException naming the field when the id is
    // absent from source. The AsType form also throws when the view has a different class. So a
    // layout edit that drops or retypes an id fails here, at bind time, rather than later as a
    // null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tvNum4'", TextView.class);
    target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_1, "field 'ivBg1'", ImageView.class);
    target.tvShopInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_tip, "field 'tvShopInfoTip'", TextView.class);
    target.tvShopNameTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_tip, "field 'tvShopNameTip'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.viewLine5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'viewLine5'");
    target.tvBusinessNumberTip = Utils.findRequiredViewAsType(source, R.id.tv_business_number_tip, "field 'tvBusinessNumberTip'", TextView.class);
    target.etBusinessNumber = Utils.findRequiredViewAsType(source, R.id.et_business_number, "field 'etBusinessNumber'", EditText.class);
    target.viewLineBusinessNumber = Utils.findRequiredView(source, R.id.view_line_business_number, "field 'viewLineBusinessNumber'");
    target.tvOperatorNameTip = Utils.findRequiredViewAsType(source, R.id.tv_operator_name_tip, "field 'tvOperatorNameTip'", TextView.class);
    target.etOperatorName = Utils.findRequiredViewAsType(source, R.id.et_operator_name, "field 'etOperatorName'", EditText.class);
    target.viewLineOperatorName = Utils.findRequiredView(source, R.id.view_line_operator_name, "field 'viewLineOperatorName'");
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'tvAddressTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line_6, "field 'viewLine6'");
    target.tvDetailAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_tip, "field 'tvDetailAddressTip'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.viewLine7 = Utils.findRequiredView(source, R.id.view_line_7, "field 'viewLine7'");
    target.clLayout1 = Utils.findRequiredViewAsType(source, R.id.cl_layout_1, "field 'clLayout1'", ConstraintLayout.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
    target.tvEmailTip = Utils.findRequiredViewAsType(source, R.id.tv_email_tip, "field 'tvEmailTip'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into tv_help and also kept
    // for listener removal; the description names both the field and the method, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'onViewClicked'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    viewTvHelp = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a double tap calls onViewClicked once; the clicked view p0 is passed
    // through unchanged because all three listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.viewLine10 = Utils.findRequiredView(source, R.id.view_line_10, "field 'viewLine10'");
    target.tvBusinessLicenseTip = Utils.findRequiredViewAsType(source, R.id.tv_business_license_tip, "field 'tvBusinessLicenseTip'", TextView.class);
    // Same pattern as tv_help: the licence image is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    viewIvBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBusinessLicenseReverse = Utils.findRequiredViewAsType(source, R.id.iv_business_license_reverse, "field 'ivBusinessLicenseReverse'", ImageView.class);
    target.llBusinessLicenseLayout = Utils.findRequiredViewAsType(source, R.id.ll_business_license_layout, "field 'llBusinessLicenseLayout'", LinearLayout.class);
    target.tvBusinessLicenseContentTip = Utils.findRequiredViewAsType(source, R.id.tv_business_license_content_tip, "field 'tvBusinessLicenseContentTip'", TextView.class);
    target.clLayout2 = Utils.findRequiredViewAsType(source, R.id.cl_layout_2, "field 'clLayout2'", ConstraintLayout.class);
    // The next button is cast to ShapeText; castView throws if the layout declares another class
    // for tv_next.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", ShapeText.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_line_email = Utils.findRequiredView(source, R.id.view_line_email, "field 'view_line_email'");
  }

  /**
   * CallSuper means any subclass that overrides unbind must call this version so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and clears this.target before nulling fields, so a second call
    // sees null and throws instead of touching the activity again.
    ApplyCashFluxActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one list has to
    // be added to the other.
    target.toolbar = null;
    target.tvNum1 = null;
    target.viewLine1 = null;
    target.tvNum2 = null;
    target.viewLine2 = null;
    target.tvNum3 = null;
    target.viewLine3 = null;
    target.tvNum4 = null;
    target.ivBg1 = null;
    target.tvShopInfoTip = null;
    target.tvShopNameTip = null;
    target.etShopName = null;
    target.viewLine5 = null;
    target.tvBusinessNumberTip = null;
    target.etBusinessNumber = null;
    target.viewLineBusinessNumber = null;
    target.tvOperatorNameTip = null;
    target.etOperatorName = null;
    target.viewLineOperatorName = null;
    target.tvAddressTip = null;
    target.tvAddress = null;
    target.viewLine6 = null;
    target.tvDetailAddressTip = null;
    target.etDetailAddress = null;
    target.viewLine7 = null;
    target.clLayout1 = null;
    target.tvPhoneTip = null;
    target.etPhone = null;
    target.viewLine8 = null;
    target.tvEmailTip = null;
    target.tv_help = null;
    target.etEmail = null;
    target.viewLine10 = null;
    target.tvBusinessLicenseTip = null;
    target.ivBusinessLicense = null;
    target.ivBusinessLicenseReverse = null;
    target.llBusinessLicenseLayout = null;
    target.tvBusinessLicenseContentTip = null;
    target.clLayout2 = null;
    target.tvNext = null;
    target.view_line_email = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were nulled just above; this drops the anonymous listeners' reference to the
    // activity.
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
    viewIvBusinessLicense.setOnClickListener(null);
    viewIvBusinessLicense = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
