/*
 * Binds BalanceDetailActivity's annotated fields to views found in the given source, and sends
 * clicks on tv_tixian and bn_qmark to onViewClicked; unbind reverses all of this.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.PriceView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the activity fields are
   * cleared.
   */
  private View tixianView;
  private View qmarkView;

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity activity, View source) {
    target = activity;
    activity.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    View tixian = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    activity.tvTixian = Utils.castView(tixian, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tixianView = tixian;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts, so a fast double tap calls onViewClicked once.
    tixian.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    activity.vpIndy = Utils.findRequiredViewAsType(source, R.id.vp_indy, "field 'vpIndy'", MagicIndicator.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    activity.cl_head = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", ConstraintLayout.class);
    View qmark = Utils.findRequiredView(source, R.id.bn_qmark, "method 'onViewClicked'");
    qmarkView = qmark;
    qmark.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceView = null;
    target.tvTixian = null;
    target.tvTip = null;
    target.vpIndy = null;
    target.viewPager = null;
    target.cl_head = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    tixianView.setOnClickListener(null);
    tixianView = null;
    qmarkView.setOnClickListener(null);
    qmarkView = null;
  }
}
