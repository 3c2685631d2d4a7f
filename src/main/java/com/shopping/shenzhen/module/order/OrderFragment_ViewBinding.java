/*
 * Binds OrderFragment's rvOrder field to the RecyclerView with id recycle in the given view, and
 * throws if the layout lacks that id. unbind clears the field and the stored fragment, so a second
 * unbind throws IllegalStateException.
 */
package com.shopping.shenzhen.module.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class OrderFragment_ViewBinding implements Unbinder {
	private OrderFragment fragment;

	@UiThread
	public OrderFragment_ViewBinding(OrderFragment target, View source) {

		this.fragment = target;

		target.rvOrder = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'rvOrder'",
			RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OrderFragment target = this.fragment;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;

		target.rvOrder = null;
	}
}
