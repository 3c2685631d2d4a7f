/*
 * Looks up ApplyCashFluxActivity3's views by id, assigns seven of them to its fields and routes
 * clicks on four views to its onViewClicked, and unbind reverses both. tv_next gets a listener but
 * no field, because the activity has no bound field for it. Create the binding once the layout is
 * inflated, and call unbind at most once.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class ApplyCashFluxActivity3_ViewBinding implements Unbinder {
    private ApplyCashFluxActivity3 target;

    /**
     * Each field keeps one view that was given a listener: view20 is the account type, view22 the
     * opening bank, view21 the bank address and view8 the next button. They are kept only so
     * unbind can remove those listeners.
     */
    private View view20;
    private View view22;
    private View view21;
    private View view8;

    @UiThread
    public ApplyCashFluxActivity3_ViewBinding(final ApplyCashFluxActivity3 target, View source) {
        this.target = target;

        View view;
        // Fetched untyped first so the same reference can be cast into the field and also kept for
        // unbind. A missing id or wrong type throws an IllegalStateException here.
        view = Utils.findRequiredView(source, R.id.tv_account_type_right, "field 'tvAccountTypeRight' and method 'onViewClicked'");
        target.tvAccountTypeRight = Utils.castView(view, R.id.tv_account_type_right, "field 'tvAccountTypeRight'", TextView.class);
        view20 = view;
        // Every listener calls the same onViewClicked, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBusinessNumber = Utils.findRequiredViewAsType(source, R.id.et_business_number, "field 'etBusinessNumber'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_open_bank_right, "field 'tvOpenBankRight' and method 'onViewClicked'");
        target.tvOpenBankRight = Utils.castView(view, R.id.tv_open_bank_right, "field 'tvOpenBankRight'", TextView.class);
        view22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_bank_address_right, "field 'tvOpenBankAddressRight' and method 'onViewClicked'");
        target.tvOpenBankAddressRight = Utils.castView(view, R.id.tv_open_bank_address_right, "field 'tvOpenBankAddressRight'", TextView.class);
        view21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_account_type = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tv_account_type'", TextView.class);
        target.view_line_5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'view_line_5'");
        // tv_next is found without a cast, so any view type is accepted. If it is missing, the
        // error message names only the method.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCashFluxActivity3 target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountTypeRight = null;
        target.etBusinessNumber = null;
        target.etBankNum = null;
        target.tvOpenBankRight = null;
        target.tvOpenBankAddressRight = null;
        target.tv_account_type = null;
        target.view_line_5 = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        view20.setOnClickListener(null);
        view20 = null;
        view22.setOnClickListener(null);
        view22 = null;
        view21.setOnClickListener(null);
        view21 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}
