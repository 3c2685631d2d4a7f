/*
 * Fills the four view fields of a LiveLockDialog and routes text changes on the input, and clicks
 * on submit, space and cancel, to the dialog's handlers. unbind nulls those fields and removes
 * every listener it added, and it can run only once.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveLockDialog_ViewBinding implements Unbinder {
    private LiveLockDialog target;

    /**
     * The views and the text watcher are kept so that unbind can detach exactly the listeners
     * attached here.
     */
    private View inputNumberView;
    private TextWatcher inputNumberTextWatcher;
    private View submitView;
    private View spaceView;
    private View cancelView;

    @UiThread
    public LiveLockDialog_ViewBinding(final LiveLockDialog target, View source) {
        this.target = target;

        View view;
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.et_input_number, "field 'etInputNumber' and method 'afterTextChanged'");
        target.etInputNumber = Utils.castView(view, R.id.et_input_number, "field 'etInputNumber'", EditText.class);
        inputNumberView = view;
        // Only onTextChanged forwards to the target, so the dialog's afterTextChanged handler runs
        // on every text change and the other two callbacks do nothing.
        inputNumberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // castParam turns the CharSequence into the Editable that the target method
                // declares.
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(inputNumberTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // Debounced clicks pass the clicked view so the target can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPush3 = Utils.findRequiredViewAsType(source, R.id.tv_push_3, "field 'tvPush3'", TextView.class);
        // Space and cancel also go to onViewClicked; the dialog dismisses on both ids.
        view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
        spaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_cancel, "method 'onViewClicked'");
        cancelView = view;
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
        // A local copy keeps the target reachable for clearing its fields after this.target is
        // nulled.
        LiveLockDialog target = this.target;
        // A second unbind throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dialog's view fields are nulled so that they no longer point at views after
        // unbinding.
        target.switchBtn = null;
        target.etInputNumber = null;
        target.tvSubmit = null;
        target.tvPush3 = null;

        ((TextView) inputNumberView).removeTextChangedListener(inputNumberTextWatcher);
        // The watcher is removed from the input before these references are dropped.
        inputNumberTextWatcher = null;
        inputNumberView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        spaceView.setOnClickListener(null);
        spaceView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
