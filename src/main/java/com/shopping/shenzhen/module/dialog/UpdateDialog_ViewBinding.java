/*
 * Looks up the dialog's background image, content text and three ShapeText views in a given root
 * view and stores them in the dialog's fields, routing clicks on the sp_think and sp_update views
 * to the dialog's onViewClicked. The two clickable views are also kept here so that unbind can
 * detach their listeners after it clears the dialog's fields, and unbind may run only once.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.ShapeText;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    private View spThinkView;

    private View spUpdateView;

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        View view;
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Found as a plain View first because the same view is both cast into a field and given a
        // listener; a missing id makes ButterKnife throw with this description.
        view = Utils.findRequiredView(source, R.id.sp_think, "field 'spThink' and method 'onViewClicked'");
        target.spThink = Utils.castView(view, R.id.sp_think, "field 'spThink'", ShapeText.class);
        spThinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_update, "field 'spUpdate' and method 'onViewClicked'");
        target.spUpdate = Utils.castView(view, R.id.sp_update, "field 'spUpdate'", ShapeText.class);
        spUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.spVersion = Utils.findRequiredViewAsType(source, R.id.sp_version, "field 'spVersion'", ShapeText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.tvContent = null;
        target.spThink = null;
        target.spUpdate = null;
        target.spVersion = null;

        spThinkView.setOnClickListener(null);
        spThinkView = null;
        spUpdateView.setOnClickListener(null);
        spUpdateView = null;
    }
}
