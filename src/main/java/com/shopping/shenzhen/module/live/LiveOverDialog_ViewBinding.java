/*
 * Binds LiveOverDialog's six fields to views in its layout and routes clicks on tv_button to the
 * no-argument onViewClicked(); unbind nulls the fields, removes that listener, and throws if
 * called a second time.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;

public class LiveOverDialog_ViewBinding implements Unbinder {
  private LiveOverDialog target;

  private View viewTvButton;

  @UiThread
  public LiveOverDialog_ViewBinding(final LiveOverDialog target, View source) {
    this.target = target;

    View view;
    // bg is declared as a plain View, so it is found without a type check.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_button is both a field and a click target, so it is looked up once, cast to TextView, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    viewTvButton = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so one
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOverDialog target = this.target;
    // A second unbind sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.title = null;
    target.rivImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvButton = null;

    // Removing the listener leaves the button with no reference back to the dialog.
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
  }
}
