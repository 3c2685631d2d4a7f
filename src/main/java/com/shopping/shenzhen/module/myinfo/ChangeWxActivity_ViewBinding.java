/*
 * Binds the four views of ChangeWxActivity by id in the constructor, failing at once if a required
 * view is absent or of another type. unbind sets those fields back to null.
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

public class ChangeWxActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind throws IllegalStateException instead of clearing the
     * fields twice.
     */
    private ChangeWxActivity target;

    @UiThread
    public ChangeWxActivity_ViewBinding(ChangeWxActivity target, View source) {
        this.target = target;

        target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        target.tv_wx_phone = Utils.findRequiredViewAsType(source, R.id.tv_wx_phone, "field 'tv_wx_phone'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeWxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_edit = null;
        target.tv_wx_phone = null;
        target.tv_code = null;
        target.et_phone = null;
    }
}
