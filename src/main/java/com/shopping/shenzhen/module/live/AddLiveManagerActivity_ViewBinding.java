/*
 * Attaches AddLiveManagerActivity's recycler, bottom bar and add button to views found by id under
 * the given root, and routes debounced taps on tv_add to onViewClicked. Missing or wrongly typed
 * views throw during construction. unbind reverses the wiring.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class AddLiveManagerActivity_ViewBinding implements Unbinder {
    private AddLiveManagerActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View tvAddView;

    @UiThread
    public AddLiveManagerActivity_ViewBinding(AddLiveManagerActivity target, View view) {
        this.target = target;
        target.rcyc = Utils.findRequiredViewAsType(view, R.id.rcyc_manager, "field 'rcyc'", RecyclerView.class);
        target.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        View tvAdd = Utils.findRequiredView(view, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
        target.tv_add = Utils.castView(tvAdd, R.id.tv_add, "field 'tv_add'", TextView.class);
        tvAddView = tvAdd;
        tvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLiveManagerActivity target = this.target;
        // Unbinding twice throws, so it must be called once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcyc = null;
        target.rlBottom = null;
        target.tv_add = null;

        // Detaching the listener stops later taps from reaching a released activity.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
