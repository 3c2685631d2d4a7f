/*
 * Binds LogisterActivity's views for Butter Knife. The constructor looks up each required view by
 * id in the source view and stores it in the matching activity field. It routes clicks on tv_copy
 * through a debouncing listener to onViewClicked. unbind clears those fields and the listener, and
 * it can run only once.
 */
package com.shopping.shenzhen.module.order;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LogisterActivity_ViewBinding implements Unbinder {
    private LogisterActivity target;

    /**
     * The tv_copy view is kept here so unbind can still remove its listener after the activity's
     * field has been cleared.
     */
    private View viewTvCopy;

    @UiThread
    public LogisterActivity_ViewBinding(final LogisterActivity target, View source) {
        this.target = target;

        View view;
        target.rvExpress = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'rvExpress'", RecyclerView.class);
        // The description string goes into the error raised when the view is missing, and it names
        // both the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        viewTvCopy = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvLogisticNo = Utils.findRequiredViewAsType(source, R.id.tv_logistic_no, "field 'tvLogisticNo'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.stubError = Utils.findRequiredViewAsType(source, R.id.stub_error, "field 'stubError'", ViewStub.class);
        target.contentFrame = Utils.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisterActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExpress = null;
        target.tv_copy = null;
        target.tvStatus = null;
        target.tvCompany = null;
        target.tvLogisticNo = null;
        target.tvCount = null;
        target.stubError = null;
        target.contentFrame = null;

        // The listener is removed so the view no longer calls into the activity that has been
        // unbound.
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
    }
}
