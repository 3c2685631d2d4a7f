/*
 * Connects the add-shop screen's layout to its activity: the constructor looks up every required
 * view in the root view and stores it in the activity's fields. It also attaches listeners that
 * forward clicks, the market switch's check changes and the tag field's text edits to the
 * activity's handler methods. Views that get a listener are also kept in this object's own fields.
 * unbind() can then clear the activity's fields and detach each of those listeners. The binding is
 * meant to be created once and unbound once; a second unbind() fails.
 */
package com.shopping.shenzhen.module.shop;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.BabushkaText;
import com.shopping.shenzhen.view.ShapeText;

public class AddShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private AddShopActivity target;

  /**
   * Each view-typed field below holds a view that had a listener attached, so unbind() can remove
   * that listener after the activity's own field for it is cleared. Views bound without a listener
   * are not kept here.
   */
  private View viewTvUpload;

  private View viewTvAddShopTip;

  private View viewTvShopType;

  private View viewTvExpressTemplate;

  private View viewTvSpecName;

  private View viewTvAddShopSpecTip;

  /**
   * Declared as a plain View, so unbind() casts it to CompoundButton to clear the checked
   * listener.
   */
  private View viewScAddShopToMarket;

  private View viewEtInputTag;

  /**
   * Kept because removeTextChangedListener removes a watcher only when given the same instance
   * that was added.
   */
  private TextWatcher etInputTagTextWatcher;

  private View viewTvDefaultLabel1;

  private View viewTvDefaultLabel2;

  private View viewTvDefaultLabel3;

  private View viewIvCloseCustomLabel1;

  private View viewIvCloseCustomLabel2;

  private View viewIvCloseCustomLabel3;

  private View viewTvAddCustomLabel;

  private View viewTvSure;

  /**
   * Must run on the UI thread. source is the root to search, usually the activity's content view.
   * Each lookup fails with an exception if the id is absent or the view has the wrong class, so a
   * layout missing any of these ids cannot be bound at all. Lookups run in declaration order; the
   * first missing id stops binding, and the fields after it stay null.
   */
  @UiThread
  public AddShopActivity_ViewBinding(AddShopActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so it can be typed, stored and
    // wired in turn.
    View view;
    // The description string only appears in the error message when the lookup or cast fails; it
    // names the field and the handler that depend on this id.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = butterknife.internal.Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", ShapeText.class);
    viewTvUpload = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // again after an accepted click. Its enabled flag is shared by all instances, so a click on
    // one bound view briefly blocks clicks on every other debounced view as well.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen calls the same onViewClicked, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Bound with a type check only; no listener, so no copy is kept for unbind().
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_add_shop_tip, "field 'tvAddShopTip' and method 'onViewClicked'");
    target.tvAddShopTip = butterknife.internal.Utils.castView(view, R.id.tv_add_shop_tip, "field 'tvAddShopTip'", BabushkaText.class);
    viewTvAddShopTip = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etShopName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.tvShopTypeTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_type_tip, "field 'tvShopTypeTip'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType' and method 'onViewClicked'");
    target.tvShopType = butterknife.internal.Utils.castView(view, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    viewTvShopType = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMarketPriceTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_market_price_tip, "field 'tvMarketPriceTip'", TextView.class);
    target.tvMarketPriceYuan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_market_price_yuan, "field 'tvMarketPriceYuan'", TextView.class);
    target.etMarketPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_market_price, "field 'etMarketPrice'", EditText.class);
    // Bound as a plain View, so any view class in the layout is accepted for this id.
    target.viewLine4 = butterknife.internal.Utils.findRequiredView(source, R.id.view_line_4, "field 'viewLine4'");
    target.tvCommissionRateTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_commission_rate_tip, "field 'tvCommissionRateTip'", TextView.class);
    target.tvCommissionRate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_commission_rate, "field 'tvCommissionRate'", TextView.class);
    target.etCommissionRate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_commission_rate, "field 'etCommissionRate'", EditText.class);
    target.cl1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
    target.tvExpressTemplateTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_express_template_tip, "field 'tvExpressTemplateTip'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_express_template, "field 'tvExpressTemplate' and method 'onViewClicked'");
    target.tvExpressTemplate = butterknife.internal.Utils.castView(view, R.id.tv_express_template, "field 'tvExpressTemplate'", TextView.class);
    viewTvExpressTemplate = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clExpressTemplate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_express_template, "field 'clExpressTemplate'", ConstraintLayout.class);
    // Field name kept exactly as the activity declares it; the binding assigns by that name.
    target.et_can_refund_day = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_can_refund_day, "field 'et_can_refund_day'", EditText.class);
    target.tvShopPictureDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_picture_desc, "field 'tvShopPictureDesc'", TextView.class);
    target.tvShopPictureTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_picture_tip, "field 'tvShopPictureTip'", TextView.class);
    target.rvShopPicture = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_shop_picture, "field 'rvShopPicture'", RecyclerView.class);
    target.viewLine6 = butterknife.internal.Utils.findRequiredView(source, R.id.view_line_6, "field 'viewLine6'");
    target.tvShopDetailDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_desc, "field 'tvShopDetailDesc'", TextView.class);
    target.tvShopDetailTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_tip, "field 'tvShopDetailTip'", TextView.class);
    target.rvShopDetailPic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_shop_detail_pic, "field 'rvShopDetailPic'", RecyclerView.class);
    target.clPictureLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_picture_layout, "field 'clPictureLayout'", ConstraintLayout.class);
    target.tvLimit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.clShopPicture = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_shop_picture, "field 'clShopPicture'", ConstraintLayout.class);
    target.clShopTypeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_shop_type_layout, "field 'clShopTypeLayout'", ConstraintLayout.class);
    target.tvSpecNameTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_spec_name_tip, "field 'tvSpecNameTip'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_spec_name, "field 'tvSpecName' and method 'onViewClicked'");
    target.tvSpecName = butterknife.internal.Utils.castView(view, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
    viewTvSpecName = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clSpecNameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_spec_name_layout, "field 'clSpecNameLayout'", ConstraintLayout.class);
    target.recycleShopSpec = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_shop_spec, "field 'recycleShopSpec'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_add_shop_spec_tip, "field 'tvAddShopSpecTip' and method 'onViewClicked'");
    target.tvAddShopSpecTip = butterknife.internal.Utils.castView(view, R.id.tv_add_shop_spec_tip, "field 'tvAddShopSpecTip'", TextView.class);
    viewTvAddShopSpecTip = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopLabelTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_label_tip, "field 'tvShopLabelTip'", TextView.class);
    target.clShopLabelLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_shop_label_layout, "field 'clShopLabelLayout'", ConstraintLayout.class);
    target.viewLineRefund = butterknife.internal.Utils.findRequiredView(source, R.id.view_line_refund, "field 'viewLineRefund'");
    target.tvCanRefundDayTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_can_refund_day_tip, "field 'tvCanRefundDayTip'", TextView.class);
    target.tvCanRefundDayContentTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_can_refund_day_content_tip, "field 'tvCanRefundDayContentTip'", TextView.class);
    target.cl_add_shop_to_market = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_add_shop_to_market, "field 'cl_add_shop_to_market'", ConstraintLayout.class);
    // The switch's handler is OnCheckedChanged with a capital O, matching the activity's method
    // name exactly.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.sc_add_shop_to_market, "field 'sc_add_shop_to_market' and method 'OnCheckedChanged'");
    target.sc_add_shop_to_market = butterknife.internal.Utils.castView(view, R.id.sc_add_shop_to_market, "field 'sc_add_shop_to_market'", SwitchCompat.class);
    // Stored so unbind() can remove the checked-change listener.
    viewScAddShopToMarket = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Not debounced. Android calls this listener on every change of checked state, including
        // calls to setChecked from code, so setting the switch programmatically also reaches the
        // activity's handler.
        target.OnCheckedChanged(buttonView, isChecked);
      }
    });
    // The three default-label views and, further down, the three close icons and the add-label
    // button all share onViewClicked; each has its own listener instance and stored field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_default_label_1, "field 'tv_default_label_1' and method 'onViewClicked'");
    target.tv_default_label_1 = butterknife.internal.Utils.castView(view, R.id.tv_default_label_1, "field 'tv_default_label_1'", TextView.class);
    viewTvDefaultLabel1 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_default_label_2, "field 'tv_default_label_2' and method 'onViewClicked'");
    target.tv_default_label_2 = butterknife.internal.Utils.castView(view, R.id.tv_default_label_2, "field 'tv_default_label_2'", TextView.class);
    viewTvDefaultLabel2 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_default_label_3, "field 'tv_default_label_3' and method 'onViewClicked'");
    target.tv_default_label_3 = butterknife.internal.Utils.castView(view, R.id.tv_default_label_3, "field 'tv_default_label_3'", TextView.class);
    viewTvDefaultLabel3 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three custom-label fields are requested as TextView, so any TextView subclass in the
    // layout, including an EditText, passes the type check.
    target.rl_custom_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_custom_label, "field 'rl_custom_label'", RelativeLayout.class);
    target.et_custom_label_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_custom_label_1, "field 'et_custom_label_1'", TextView.class);
    target.et_custom_label_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_custom_label_2, "field 'et_custom_label_2'", TextView.class);
    target.et_custom_label_3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_custom_label_3, "field 'et_custom_label_3'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_close_custom_label_1, "field 'iv_close_custom_label_1' and method 'onViewClicked'");
    target.iv_close_custom_label_1 = butterknife.internal.Utils.castView(view, R.id.iv_close_custom_label_1, "field 'iv_close_custom_label_1'", ImageView.class);
    viewIvCloseCustomLabel1 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_close_custom_label_2, "field 'iv_close_custom_label_2' and method 'onViewClicked'");
    target.iv_close_custom_label_2 = butterknife.internal.Utils.castView(view, R.id.iv_close_custom_label_2, "field 'iv_close_custom_label_2'", ImageView.class);
    viewIvCloseCustomLabel2 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_close_custom_label_3, "field 'iv_close_custom_label_3' and method 'onViewClicked'");
    target.iv_close_custom_label_3 = butterknife.internal.Utils.castView(view, R.id.iv_close_custom_label_3, "field 'iv_close_custom_label_3'", ImageView.class);
    viewIvCloseCustomLabel3 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_add_custom_label, "field 'tv_add_custom_label' and method 'onViewClicked'");
    target.tv_add_custom_label = butterknife.internal.Utils.castView(view, R.id.tv_add_custom_label, "field 'tv_add_custom_label'", ShapeText.class);
    viewTvAddCustomLabel = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cl_edit_tags = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_edit_tags, "field 'cl_edit_tags'", ConstraintLayout.class);
    // The handler named here is afterTextChanged, but the watcher below calls it from
    // onTextChanged.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.et_input_tag, "field 'et_input_tag' and method 'afterTextChanged'");
    target.et_input_tag = butterknife.internal.Utils.castView(view, R.id.et_input_tag, "field 'et_input_tag'", EditText.class);
    viewEtInputTag = view;
    // Added to the tag field once the whole watcher is built; only onTextChanged has a body, while
    // beforeTextChanged and afterTextChanged do nothing.
    etInputTagTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam casts the CharSequence to Editable and throws if it is not one; an EditText
        // passes its Editable here. Because this runs in onTextChanged, the activity sees each
        // edit before any afterTextChanged watchers on the field run.
        target.afterTextChanged(butterknife.internal.Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etInputTagTextWatcher);
    // The confirm view is the last binding; it also routes to onViewClicked.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = butterknife.internal.Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that even if a later step throws, the binding counts as released.
    this.target = null;

    // Drops the activity's references to views. The listeners still point at the activity, because
    // they captured the constructor's target parameter and not this field, so each one is detached
    // below.
    target.tvUpload = null;
    target.toolbar = null;
    target.tvAddShopTip = null;
    target.etShopName = null;
    target.tvShopTypeTip = null;
    target.tvShopType = null;
    target.tvMarketPriceTip = null;
    target.tvMarketPriceYuan = null;
    target.etMarketPrice = null;
    target.viewLine4 = null;
    target.tvCommissionRateTip = null;
    target.tvCommissionRate = null;
    target.etCommissionRate = null;
    target.cl1 = null;
    target.tvExpressTemplateTip = null;
    target.tvExpressTemplate = null;
    target.clExpressTemplate = null;
    target.et_can_refund_day = null;
    target.tvShopPictureDesc = null;
    target.tvShopPictureTip = null;
    target.rvShopPicture = null;
    target.viewLine6 = null;
    target.tvShopDetailDesc = null;
    target.tvShopDetailTip = null;
    target.rvShopDetailPic = null;
    target.clPictureLayout = null;
    target.tvLimit = null;
    target.clShopPicture = null;
    target.clShopTypeLayout = null;
    target.tvSpecNameTip = null;
    target.tvSpecName = null;
    target.clSpecNameLayout = null;
    target.recycleShopSpec = null;
    target.tvAddShopSpecTip = null;
    target.tvShopLabelTip = null;
    target.clShopLabelLayout = null;
    target.viewLineRefund = null;
    target.tvCanRefundDayTip = null;
    target.tvCanRefundDayContentTip = null;
    target.cl_add_shop_to_market = null;
    target.sc_add_shop_to_market = null;
    target.tv_default_label_1 = null;
    target.tv_default_label_2 = null;
    target.tv_default_label_3 = null;
    target.rl_custom_label = null;
    target.et_custom_label_1 = null;
    target.et_custom_label_2 = null;
    target.et_custom_label_3 = null;
    target.iv_close_custom_label_1 = null;
    target.iv_close_custom_label_2 = null;
    target.iv_close_custom_label_3 = null;
    target.tv_add_custom_label = null;
    target.cl_edit_tags = null;
    target.et_input_tag = null;
    target.tv_sure = null;

    // Listeners are removed through this object's saved views, since the activity's fields were
    // already cleared above.
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
    viewTvAddShopTip.setOnClickListener(null);
    viewTvAddShopTip = null;
    viewTvShopType.setOnClickListener(null);
    viewTvShopType = null;
    viewTvExpressTemplate.setOnClickListener(null);
    viewTvExpressTemplate = null;
    viewTvSpecName.setOnClickListener(null);
    viewTvSpecName = null;
    viewTvAddShopSpecTip.setOnClickListener(null);
    viewTvAddShopSpecTip = null;
    ((CompoundButton) viewScAddShopToMarket).setOnCheckedChangeListener(null);
    viewScAddShopToMarket = null;
    viewTvDefaultLabel1.setOnClickListener(null);
    viewTvDefaultLabel1 = null;
    viewTvDefaultLabel2.setOnClickListener(null);
    viewTvDefaultLabel2 = null;
    viewTvDefaultLabel3.setOnClickListener(null);
    viewTvDefaultLabel3 = null;
    viewIvCloseCustomLabel1.setOnClickListener(null);
    viewIvCloseCustomLabel1 = null;
    viewIvCloseCustomLabel2.setOnClickListener(null);
    viewIvCloseCustomLabel2 = null;
    viewIvCloseCustomLabel3.setOnClickListener(null);
    viewIvCloseCustomLabel3 = null;
    viewTvAddCustomLabel.setOnClickListener(null);
    viewTvAddCustomLabel = null;
    ((TextView) viewEtInputTag).removeTextChangedListener(etInputTagTextWatcher);
    // Nulled only after the removal above, which needed this same instance.
    etInputTagTextWatcher = null;
    viewEtInputTag = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
