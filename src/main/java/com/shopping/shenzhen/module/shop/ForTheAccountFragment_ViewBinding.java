/*
 * ButterKnife binding that fills the fragment's recycle field from the inflated view and clears it
 * again on unbind.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class ForTheAccountFragment_ViewBinding implements Unbinder {
  private ForTheAccountFragment fragment;

  @UiThread
  public ForTheAccountFragment_ViewBinding(ForTheAccountFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if the layout has no R.id.recycleView or if that view is not a RecyclerView.
    fragment.recycle = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForTheAccountFragment fragment = this.fragment;
    // The fragment reference is nulled on the first unbind, so a second unbind throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recycle = null;
  }
}
