/*
 * Assigns the refresh header, RecyclerView and refresh layout of the market source page fragment
 * from the inflated view through ButterKnife's Unbinder, and sets them to null again in unbind. A
 * missing id makes the constructor fail with the quoted field description. Because unbind clears
 * these fields, fragment callbacks that can run later must check them, as loadData does for swipe.
 * A second call to unbind throws.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

public class MarketSourceChildFragment_ViewBinding implements Unbinder {
	private MarketSourceChildFragment target;

	@UiThread
	public MarketSourceChildFragment_ViewBinding(MarketSourceChildFragment target, View source) {
		this.target = target;

		target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", RefreshLottieHeader.class);
		target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
		target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MarketSourceChildFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshHeader = null;
		target.recycle = null;
		target.swipe = null;
	}
}
