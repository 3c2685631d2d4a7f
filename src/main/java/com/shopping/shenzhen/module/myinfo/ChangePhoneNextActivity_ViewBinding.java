/*
 * Binds the views of ChangePhoneNextActivity. The constructor looks up each view id in source and
 * assigns it to the matching field, failing at once if a required view is absent or of another
 * type. unbind sets those fields back to null.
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

public class ChangePhoneNextActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null target means the bindings were already released.
     */
    private ChangePhoneNextActivity target;

    @UiThread
    public ChangePhoneNextActivity_ViewBinding(ChangePhoneNextActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvCode'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneNextActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tv_edit = null;
        target.mTvCode = null;
        target.et_phone = null;
        target.et_code = null;
    }
}
