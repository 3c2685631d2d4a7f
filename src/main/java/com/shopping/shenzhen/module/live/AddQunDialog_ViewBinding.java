/*
 * Connects an AddQunDialog to its inflated views: the constructor finds each required view by id,
 * stores the ones the dialog declares as fields, and sends a long press on the code image and taps
 * on the copy and close views to the dialog's handlers. Call unbind only once. It nulls the
 * dialog's view fields and detaches the listeners, and a second call throws.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class AddQunDialog_ViewBinding implements Unbinder {
  private AddQunDialog target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  private View viewIvCode;

  private View viewTvCopy;

  private View viewIvClose;

  @UiThread
  public AddQunDialog_ViewBinding(AddQunDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewLongClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    viewIvCode = view;
    // The dialog's return value decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onViewLongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVxCode = Utils.findRequiredViewAsType(source, R.id.tv_vx_code, "field 'tvVxCode'", TextView.class);
    // The close view has no field on the dialog; it is looked up only to get a click handler. It
    // and the copy view both call the same onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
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
    AddQunDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivCode = null;
    target.tvCopy = null;
    target.tvVxCode = null;

    viewIvCode.setOnLongClickListener(null);
    viewIvCode = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
