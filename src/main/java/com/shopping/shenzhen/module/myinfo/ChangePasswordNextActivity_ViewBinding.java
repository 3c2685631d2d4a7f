/*
 * Binds ChangePasswordNextActivity's two input fields and its submit label by id in the
 * constructor; findRequiredViewAsType fails if a view is missing or has another type. unbind sets
 * the three fields to null and clears target, so any later unbind throws IllegalStateException.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class ChangePasswordNextActivity_ViewBinding implements Unbinder {
	private ChangePasswordNextActivity target;

	@UiThread
	public ChangePasswordNextActivity_ViewBinding(ChangePasswordNextActivity target, View source) {
		this.target = target;

		target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
		target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
		target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChangePasswordNextActivity target = this.target;
		if (target == null) throw new IllegalStateException( "Bindings already cleared.");
		// Setting target to null before the fields are cleared marks this binding as used up.
		this.target = null;

		target.et_code = null;
		target.et_phone = null;
		target.tv_edit = null;
	}
}
