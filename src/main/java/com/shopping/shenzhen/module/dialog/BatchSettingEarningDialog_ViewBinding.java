/*
 * Generated ButterKnife binding for the batch earnings dialog. The constructor fills every view
 * field on the dialog. It also attaches debouncing click listeners to the two tab labels and the
 * cancel and confirm buttons, and each listener forwards to the dialog's onViewClick. unbind nulls
 * the fields, detaches those four listeners and then drops its own references.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.ShapeText;

public class BatchSettingEarningDialog_ViewBinding implements Unbinder {
  private BatchSettingEarningDialog target;

  /**
   * These four views are kept only so unbind can remove the click listeners it attached.
   */
  private View ratioClickView;
  private View moneyClickView;
  private View cancelClickView;
  private View sureClickView;

  @UiThread
  public BatchSettingEarningDialog_ViewBinding(BatchSettingEarningDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and then used both for the typed field, via castView,
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_earning_ratio, "field 'tvEarningRatio' and method 'onViewClick'");
    target.tvEarningRatio = Utils.castView(view, R.id.tv_earning_ratio, "field 'tvEarningRatio'", TextView.class);
    ratioClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click's frame has passed, which stops a double tap from running onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    view = Utils.findRequiredView(source, R.id.tv_earning_money, "field 'tvEarningMoney' and method 'onViewClick'");
    target.tvEarningMoney = Utils.castView(view, R.id.tv_earning_money, "field 'tvEarningMoney'", TextView.class);
    moneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    // The close icon gets no listener here; the dialog attaches it in onViewCreated, so unbind
    // leaves it in place.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rlInputLayout = Utils.findRequiredViewAsType(source, R.id.rl_input_layout, "field 'rlInputLayout'", RelativeLayout.class);
    target.tvContentTip = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'tvContentTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ShapeText.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", ShapeText.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchSettingEarningDialog target = this.target;
    // Clearing target first makes any second unbind fail fast instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarningRatio = null;
    target.viewLine1 = null;
    target.tvEarningMoney = null;
    target.viewLine2 = null;
    target.ivClose = null;
    target.tvInputTip = null;
    target.etInput = null;
    target.rlInputLayout = null;
    target.tvContentTip = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llBottom = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the dialog.
    ratioClickView.setOnClickListener(null);
    ratioClickView = null;
    moneyClickView.setOnClickListener(null);
    moneyClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
