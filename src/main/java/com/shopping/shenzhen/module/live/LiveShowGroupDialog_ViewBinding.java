/*
 * Connects the group dialog's views to its fields using ButterKnife lookups on the given source
 * view. Taps on space, bn_cancel and tv_copy all go to the dialog's single onViewClicked, and a
 * long press on iv_code goes to onViewLongClicked. The four views that carry listeners are also
 * kept in this object, so unbind can detach those listeners after the dialog's fields are cleared.
 * Construction must happen on the UI thread, and unbind may run only once per binding.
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

public class LiveShowGroupDialog_ViewBinding implements Unbinder {
  private LiveShowGroupDialog target;

  /**
   * Kept apart from target.space so the listener can still be removed after unbind has nulled the
   * dialog's fields; cancelView, ivCodeView and copyView exist for the same reason.
   */
  private View spaceView;

  private View cancelView;

  private View ivCodeView;

  private View copyView;

  @UiThread
  public LiveShowGroupDialog_ViewBinding(LiveShowGroupDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string goes
    // into that error message, so a layout change shows up at bind time rather than as a later
    // null.
    view = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onViewClicked'");
    target.space = view;
    spaceView = view;
    // Routing through DebouncingOnClickListener stops a quick double tap from calling
    // onViewClicked twice; the dialog tells the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bn_cancel, "field 'bnCancel' and method 'onViewClicked'");
    // The view found above is type-checked as an ImageView here, so one lookup serves both the
    // field and the click listener.
    target.bnCancel = Utils.castView(view, R.id.bn_cancel, "field 'bnCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewLongClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // The long press is not debounced, and onViewLongClicked's boolean is returned to Android,
    // where true marks the press as consumed and false lets it continue.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked();
      }
    });
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveShowGroupDialog target = this.target;
    // A second unbind fails here because the binding's own reference is cleared on the next line
    // before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.bg = null;
    target.tvMore = null;
    target.bnCancel = null;
    target.tvContent = null;
    target.ivCode = null;
    target.bottom = null;
    target.tvCopy = null;
    target.tvWx = null;

    // Listeners are removed through the stored views because the dialog's fields were set to null
    // just above.
    spaceView.setOnClickListener(null);
    spaceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ivCodeView.setOnLongClickListener(null);
    ivCodeView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
