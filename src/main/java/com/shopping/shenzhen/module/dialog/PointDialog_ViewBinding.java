/*
 * Links a PointDialog to its inflated layout. It finds tv_delect and tv_cancel, stores them in the
 * dialog's fields and sends their taps to onViewClicked. unbind clears the fields and listeners,
 * and a second unbind throws.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class PointDialog_ViewBinding implements Unbinder {
  private PointDialog target;

  private View deleteClickView;

  private View cancelClickView;

  @UiThread
  public PointDialog_ViewBinding(PointDialog target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once, cast into the dialog field and also kept in its own field
    // here so unbind can detach its listener. A missing or wrongly typed view fails immediately
    // with a message naming the field.
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tv_delect' and method 'onViewClicked'");
    target.tv_delect = Utils.castView(view, R.id.tv_delect, "field 'tv_delect'", TextView.class);
    deleteClickView = view;
    // Debounced, so a quick burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw.
    this.target = null;

    target.tv_delect = null;
    target.tv_cancel = null;

    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
