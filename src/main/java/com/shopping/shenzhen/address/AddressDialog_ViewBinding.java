/*
 * ButterKnife-style binder for AddressDialog's three @BindView fields. The constructor looks up
 * each id in the inflated view and stores it in the dialog's fields, and unbind clears them again.
 * Only one unbind is allowed per binding.
 */
package com.shopping.shenzhen.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog dialog;

  @UiThread
  public AddressDialog_ViewBinding(AddressDialog dialog, View source) {
    this.dialog = dialog;

    dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    dialog.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    dialog.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialog dialog = this.dialog;
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.tvTitle = null;
    dialog.indicator = null;
    dialog.viewPager = null;
  }
}
