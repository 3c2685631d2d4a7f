/*
 * Binds ShopNameOrDescActivity's save button, title, toolbar and input field into its fields. The
 * save view gets a debounced click listener that calls onViewClicked(). The input field gets a
 * TextWatcher that forwards every text change to the activity's afterTextChanged(Editable).
 * unbind() clears the fields and removes both the listener and the watcher, and throws if called
 * twice.
 */
package com.shopping.shenzhen.module.shop;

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

public class ShopNameOrDescActivity_ViewBinding implements Unbinder {
  private ShopNameOrDescActivity target;

  private View viewTvSave;

  /**
   * The view and the exact watcher instance are kept so that unbind can remove that same object;
   * removing a different watcher would leave this one attached.
   */
  private View viewEtName;

  private TextWatcher etNameTextWatcher;

  @UiThread
  public ShopNameOrDescActivity_ViewBinding(final ShopNameOrDescActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity has one click handler and it takes no arguments, so the view is not passed.
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'afterTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    viewEtName = view;
    // Only onTextChanged forwards to the activity. castParam checks that the CharSequence is an
    // Editable, which holds for an EditText's text, and fails with the method names if it is not.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNameOrDescActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSave = null;
    target.tv_title = null;
    target.toolbar = null;
    target.etName = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    ((TextView) viewEtName).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    viewEtName = null;
  }
}
