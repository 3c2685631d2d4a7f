/*
 * Binds the market source activity's toolbar, tab indicator and pager from the layout into its
 * fields through ButterKnife's Unbinder, and clears them again in unbind. If any of the three ids
 * is missing from the layout, the constructor fails with the quoted field description. No click
 * listeners are attached here. unbind sets target to null first, so calling it a second time
 * throws.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketSourceActivity_ViewBinding implements Unbinder {
	private MarketSourceActivity target;

	@UiThread
	public MarketSourceActivity_ViewBinding(MarketSourceActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MarketSourceActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.indicator = null;
		target.viewPager = null;
	}
}
