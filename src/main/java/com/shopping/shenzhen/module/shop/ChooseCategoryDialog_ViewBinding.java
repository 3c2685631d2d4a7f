/*
 * Attaches the dialog's title, tab indicator and pager views to its fields by id, failing if any
 * is missing or of another type, and clears them again on unbind.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChooseCategoryDialog_ViewBinding implements Unbinder {
  private ChooseCategoryDialog target;

  @UiThread
  public ChooseCategoryDialog_ViewBinding(ChooseCategoryDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCategoryDialog target = this.target;
    // The first unbind drops target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
