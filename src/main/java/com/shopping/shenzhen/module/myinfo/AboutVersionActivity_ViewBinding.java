/*
 * Binds AboutVersionActivity's tvContent field to R.id.tv_content in the constructor and sets it
 * back to null in unbind. unbind throws IllegalStateException if the binding was already cleared.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class AboutVersionActivity_ViewBinding implements Unbinder {
	private AboutVersionActivity target;

	@UiThread
	public AboutVersionActivity_ViewBinding(AboutVersionActivity target, View source) {
		this.target = target;

		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Clearing this.target first is what makes a repeat unbind detectable.
		AboutVersionActivity target = this.target;
		if (target == null) throw new IllegalStateException( "Bindings already cleared.");
		this.target = null;

		target.tvContent = null;
	}
}
