/*
 * Connects a ShopCartFragment to its inflated layout. The constructor looks up twelve views by id
 * under the given root and stores them in the fragment's fields. Clicks on the edit, select,
 * settlement and delete views all go to the fragment's one onViewClicked method. Those four
 * clickable views are also kept here so that unbind can detach their listeners. unbind is valid
 * once after construction, and a second call throws.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.RefreshLottieHeader;

public class ShopCartFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ShopCartFragment target;

    /**
     * The clickable views are held apart from the fragment's fields because unbind nulls those
     * fields first and still needs these references to remove the listeners.
     */
    private View editView;
    private View selectView;
    private View settlementView;
    private View deleteView;

    @UiThread
    public ShopCartFragment_ViewBinding(final ShopCartFragment fragment, View source) {
        this.target = fragment;

        // findRequiredView throws an exception naming this description when the id is absent from
        // the layout, so a wrong id shows up at bind time instead of as a null field later.
        View found = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        fragment.tvEdit = Utils.castView(found, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        this.editView = found;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onViewClicked once; all four clickable views
        // share this handler.
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // Views that have no click handler are found and cast in one step.
        fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        fragment.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
        found = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        fragment.ivSelect = Utils.castView(found, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        this.selectView = found;
        selectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        fragment.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        found = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
        fragment.tvSettlement = Utils.castView(found, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
        this.settlementView = found;
        settlementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        fragment.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
        fragment.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
        fragment.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", RefreshLottieHeader.class);
        fragment.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        fragment.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
        found = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        fragment.tvDelete = Utils.castView(found, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.deleteView = found;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any further unbind call hits the exception above.
        target = null;

        // clear references
        fragment.tvEdit = null;
        fragment.toolbar = null;
        fragment.bottom = null;
        fragment.ivSelect = null;
        fragment.tvSelectAll = null;
        fragment.tvSettlement = null;
        fragment.tvHeji = null;
        fragment.priceView = null;
        fragment.refreshHeader = null;
        fragment.rvList = null;
        fragment.swipe = null;
        fragment.tvDelete = null;

        // clear listeners
        editView.setOnClickListener(null);
        // With its listener removed, the view no longer holds the anonymous listener that captures
        // the fragment, and nulling the field drops this binding's own reference.
        editView = null;

        selectView.setOnClickListener(null);
        selectView = null;
        
        settlementView.setOnClickListener(null);
        settlementView = null;
        
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
