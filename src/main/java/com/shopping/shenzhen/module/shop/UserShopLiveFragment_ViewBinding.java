/*
 * Binds the fragment's recycle field to the R.id.recycleView view, and clears the field when
 * unbound.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class UserShopLiveFragment_ViewBinding implements Unbinder {
  private UserShopLiveFragment fragment;

  @UiThread
  public UserShopLiveFragment_ViewBinding(UserShopLiveFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if R.id.recycleView is missing from the layout, or is not a RecyclerView.
    fragment.recycle = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShopLiveFragment fragment = this.fragment;
    // Unbinding twice throws, because the first call cleared fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recycle = null;
  }
}
