/*
 * Binds AddressListActivity's views with ButterKnife. The constructor looks up the RecyclerView
 * into target.recycle and routes clicks on the add-address button to target.onViewClicked(). It
 * keeps the button so unbind() can detach its listener. unbind() may run once; it clears the
 * target, the field and the listener.
 */
package com.shopping.shenzhen.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View bnAddAddressView;

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bn_add_address, "method 'onViewClicked'");
    bnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind() finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycle = null;

    bnAddAddressView.setOnClickListener(null);
    bnAddAddressView = null;
  }
}
