/*
 * Butter Knife binding for ApplyCashFluxAddressDialog: the constructor resolves the title, the tab
 * indicator and the pager by id from the dialog's root view and throws if any is absent or of the
 * wrong type. unbind nulls them and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ApplyCashFluxAddressDialog_ViewBinding implements Unbinder {
  private ApplyCashFluxAddressDialog target;

  @UiThread
  public ApplyCashFluxAddressDialog_ViewBinding(ApplyCashFluxAddressDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCashFluxAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
