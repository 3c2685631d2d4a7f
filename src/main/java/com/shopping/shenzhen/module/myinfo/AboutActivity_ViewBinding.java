/*
 * Connects AboutActivity to its inflated layout. The constructor finds the version label and the
 * two clickable rows in the source view and stores the fields on the target. It wraps each row's
 * click in ButterKnife's DebouncingOnClickListener, which forwards to onViewClicked. unbind undoes
 * all of this and may run only once per binding.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class AboutActivity_ViewBinding implements Unbinder {
	private AboutActivity target;
	private View viewWxNum;
	private View viewVersion;

	@UiThread
	public AboutActivity_ViewBinding(AboutActivity target, View source) {
		this.target = target;

		target.tvCurVersion = Utils.findRequiredViewAsType(source, R.id.tv_cur_version, "field 'tvCurVersion'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.rl_wx_num, "field 'rl_wx_num' and method 'onViewClicked'");
		target.rl_wx_num = Utils.castView(view, R.id.rl_wx_num, "field 'rl_wx_num'", RelativeLayout.class);
		// The row views are kept so unbind can detach their listeners. rl_version has no field on
		// the target, so this reference is its only handle.
		viewWxNum = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0) {
				target.onViewClicked( p0);
			}
		} );
		view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
		viewVersion = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0) {
				target.onViewClicked( p0);
			}
		} );
	}

	@Override
	@CallSuper
	public void unbind() {
		AboutActivity target = this.target;
		// A second call finds target already null and throws.
		if (target == null) throw new IllegalStateException( "Bindings already cleared.");
		this.target = null;

		target.tvCurVersion = null;
		target.rl_wx_num = null;

		viewWxNum.setOnClickListener(null);
		viewWxNum = null;
		viewVersion.setOnClickListener(null);
		viewVersion = null;
	}
}
