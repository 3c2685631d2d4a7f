/*
 * Connects the close icon in a LiveLoadingDialog view to the dialog's onViewClicked and removes
 * that link again in unbind, which can only run once.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveLoadingDialog_ViewBinding implements Unbinder {
    private LiveLoadingDialog target;

    private View closeView;

    @UiThread
    public LiveLoadingDialog_ViewBinding(final LiveLoadingDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_close is missing, using the given description in its
        // message.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        // Debounced so that rapid repeat taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
