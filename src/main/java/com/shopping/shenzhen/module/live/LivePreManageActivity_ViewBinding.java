/*
 * Wires the activity's rvList field to the RecyclerView with id rv_list in the given source view,
 * and fails if that view is absent. unbind nulls the field, and a second unbind throws.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.shopping.shenzhen.R;

public class LivePreManageActivity_ViewBinding implements Unbinder {
	private LivePreManageActivity target;

	@UiThread
	public LivePreManageActivity_ViewBinding(LivePreManageActivity target, View source) {
		this.target = target;

		target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LivePreManageActivity target = this.target;
		// target is nulled on the first unbind, so any later call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
	}
}
