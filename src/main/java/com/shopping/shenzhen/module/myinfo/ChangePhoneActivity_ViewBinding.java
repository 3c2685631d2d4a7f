/*
 * Assigns ChangePhoneActivity's title, resend-code label, submit label, phone label and code input
 * from the inflated source view, each by id and type. The activity sets its own click listeners,
 * so none are attached here. unbind sets all five fields to null after clearing target, and a
 * second call throws IllegalStateException.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
	private ChangePhoneActivity target;

	@UiThread
	public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
		target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChangePhoneActivity target = this.target;
		// This null check on target is the only guard against unbinding twice.
		if (target == null) throw new IllegalStateException( "Bindings already cleared.");
		this.target = null;

		target.title = null;
		target.tv_code = null;
		target.tv_edit = null;
        target.tv_phone = null;
        target.et_phone = null;
	}
}
