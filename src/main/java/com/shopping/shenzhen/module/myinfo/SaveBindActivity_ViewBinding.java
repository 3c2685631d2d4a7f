/*
 * Wires SaveBindActivity to its layout. Four text views are looked up by id and type into the
 * target's fields. Three rows get debounced click listeners that all call onViewClicked with the
 * clicked view, which then switches on its id. The rows are kept only so unbind can clear their
 * listeners. unbind clears fields and listeners and throws on a second call.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class SaveBindActivity_ViewBinding implements Unbinder {
    private SaveBindActivity target;
    private View wxView;
    private View phoneView;
    private View passwordView;

    @UiThread
    public SaveBindActivity_ViewBinding(final SaveBindActivity target, View source) {
        this.target = target;

        View view;
        // These fields get no listeners; a missing id or wrong view type fails here at bind time.
        target.tv_change_wx = Utils.findRequiredViewAsType(source, R.id.tv_change_wx, "field 'tv_change_wx'", TextView.class);
        target.tv_change_phone = Utils.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'tv_change_phone'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // These rows have no field in the activity; the references exist only for unbind.
        view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_password, "method 'onViewClicked'");
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        SaveBindActivity target = this.target;
        // target is cleared first, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_change_wx = null;
        target.tv_change_phone = null;
        target.tv_version = null;
        target.tv_phone = null;

        wxView.setOnClickListener(null);
        wxView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;

    }
}
