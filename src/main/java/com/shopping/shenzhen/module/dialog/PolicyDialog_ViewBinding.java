/*
 * Links a PolicyDialog to its inflated layout. It stores tv_content in tvContent and sends taps on
 * tv_left_btn and tv_right_btn to onViewClicked, which tells them apart by id. unbind clears the
 * field and both listeners, and it throws if called twice.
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

public class PolicyDialog_ViewBinding implements Unbinder {
  private PolicyDialog target;

  private View leftBtnClickView;

  private View rightBtnClickView;

  @UiThread
  public PolicyDialog_ViewBinding(PolicyDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The two buttons have no dialog field. They are kept here only so unbind can remove their
    // debounced listeners, and a missing id fails at once.
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "method 'onViewClicked'");
    leftBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "method 'onViewClicked'");
    rightBtnClickView = view;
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
    PolicyDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    leftBtnClickView.setOnClickListener(null);
    leftBtnClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
  }
}
