/*
 * Binds BalanceManagerActivity's toolbar, indicator, pager and tips button from the given source
 * view, and routes tips-button clicks to onViewClicked; unbind clears them again.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BalanceManagerActivity_ViewBinding implements Unbinder {
  private BalanceManagerActivity target;

  private View qmarkView;

  @UiThread
  public BalanceManagerActivity_ViewBinding(BalanceManagerActivity activity, View source) {
    target = activity;
    activity.vpIndy = Utils.findRequiredViewAsType(source, R.id.vp_indy, "field 'vpIndy'", MagicIndicator.class);
    View qmark = Utils.findRequiredView(source, R.id.bn_qmark, "field 'bnQmark' and method 'onViewClicked'");
    activity.bnQmark = Utils.castView(qmark, R.id.bn_qmark, "field 'bnQmark'", ImageView.class);
    qmarkView = qmark;
    // Debounced, so clicks that arrive before the listener re-enables itself on the main thread
    // are dropped. This keeps a double tap from opening two popups.
    qmark.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceManagerActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpIndy = null;
    target.bnQmark = null;
    target.toolbar = null;
    target.viewpager = null;

    // Detaching the listener drops the view's reference to the activity.
    qmarkView.setOnClickListener(null);
    qmarkView = null;
  }
}
