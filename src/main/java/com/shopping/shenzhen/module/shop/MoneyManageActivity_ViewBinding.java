/*
 * Puts the three views from the inflated layout into MoneyManageActivity's annotated fields and
 * clears them again on unbind. Each lookup fails with an exception naming the field when the id is
 * missing or the view has the wrong type.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MoneyManageActivity_ViewBinding implements Unbinder {
  private MoneyManageActivity target;

  @UiThread
  public MoneyManageActivity_ViewBinding(MoneyManageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyManageActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
