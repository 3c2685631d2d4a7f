/*
 * Fills ShopTypeChooseDialog's six view fields from an inflated layout and clears them on unbind.
 * No click listeners are attached here, because the dialog sets its own in onViewCreated.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class ShopTypeChooseDialog_ViewBinding implements Unbinder {
  private ShopTypeChooseDialog target;

  @UiThread
  public ShopTypeChooseDialog_ViewBinding(ShopTypeChooseDialog target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class throws
    // IllegalStateException during binding.
    target.vBg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'vBg'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivAgencyShop = Utils.findRequiredViewAsType(source, R.id.iv_agency_shop, "field 'ivAgencyShop'", ImageView.class);
    target.ivShopSelf = Utils.findRequiredViewAsType(source, R.id.iv_shop_self, "field 'ivShopSelf'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeChooseDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.close = null;
    target.title = null;
    target.ivAgencyShop = null;
    target.ivShopSelf = null;
    target.root = null;
  }
}
