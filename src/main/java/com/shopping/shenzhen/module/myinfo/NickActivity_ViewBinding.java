/*
 * Connects NickActivity's annotated fields and handlers to the inflated views. The constructor
 * looks up each required view, stores it in the target, and attaches a debounced click listener
 * for save and a text watcher for the name field. The view references and the watcher are kept so
 * unbind can detach them, and unbind may run only once.
 */
package com.shopping.shenzhen.module.myinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class NickActivity_ViewBinding implements Unbinder {

    private NickActivity target;
    private View tvSaveView;
    private View etNameView;
    private TextWatcher etNameTextWatcher;

    @UiThread
    public NickActivity_ViewBinding(final NickActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'afterTextChanged'");
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
        etNameView = view;
        // Only onTextChanged forwards anything: it passes the current text, cast to Editable, to
        // the target's afterTextChanged method; the other two callbacks do nothing.
        etNameTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged",
                      0, Editable.class));
            }

            public void afterTextChanged(Editable p0) {
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        };
        ((TextView) view).addTextChangedListener(etNameTextWatcher);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    }

    @CallSuper
    public void unbind() {
        NickActivity target = this.target;
        // A second unbind throws because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;
        target.etName = null;
        target.toolbar = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
        etNameTextWatcher = null;
        etNameView = null;

    }
}
