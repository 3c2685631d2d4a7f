/*
 * Attaches AddLiveGoodsActivity's view fields to views looked up by id under the given root, and
 * routes taps on tv_add to onViewClicked. The constructor must run before the activity uses any of
 * these fields. Each required lookup throws if its view is missing or has the wrong type. unbind
 * reverses everything once.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

public class AddLiveGoodsActivity_ViewBinding implements Unbinder {
    private AddLiveGoodsActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View tvAddView;

    @UiThread
    public AddLiveGoodsActivity_ViewBinding(AddLiveGoodsActivity target, View view) {
        this.target = target;
        View tvAdd = Utils.findRequiredView(view, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(tvAdd, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = tvAdd;
        // Debouncing drops rapid repeat taps, so a double tap cannot call setResult and finish
        // twice.
        tvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.refreshHeader = Utils.findRequiredViewAsType(view, R.id.refresh_header, "field 'refreshHeader'", RefreshLottieHeader.class);
        target.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
        target.bottom = Utils.findRequiredView(view, R.id.bottom, "field 'bottom'");
        target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLiveGoodsActivity target = this.target;
        // A second unbind throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the target first so the instance counts as unbound, then nulls each view field so
        // the activity no longer holds the views.
        this.target = null;

        target.tvAdd = null;
        target.rvList = null;
        target.tvTips = null;
        target.toolbar = null;
        target.refreshHeader = null;
        target.swipe = null;
        target.bottom = null;
        target.line = null;

        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
