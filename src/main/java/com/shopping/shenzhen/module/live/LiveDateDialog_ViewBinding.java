/*
 * Connects LiveDateDialog to its layout. The constructor looks up the three wheels and the year
 * label and stores them in the dialog's fields. It then routes clicks on the cancel text, the
 * finish text and the outside area to onViewClicked through debouncing listeners. unbind reverses
 * all of this and may run only once.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.shopping.shenzhen.R;

public class LiveDateDialog_ViewBinding implements Unbinder {
  private LiveDateDialog target;

  /**
   * The click views are kept so that unbind can detach their listeners.
   */
  private View cancelView;

  private View finishView;

  private View outsideCancelView;

  @UiThread
  public LiveDateDialog_ViewBinding(final LiveDateDialog target, View source) {
    this.target = target;

    View view;
    target.whDay = Utils.findRequiredViewAsType(source, R.id.wh_day, "field 'whDay'", WheelView.class);
    target.whHour = Utils.findRequiredViewAsType(source, R.id.wh_hour, "field 'whHour'", WheelView.class);
    target.whMin = Utils.findRequiredViewAsType(source, R.id.wh_min, "field 'whMin'", WheelView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // All three click views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onViewClicked'");
    outsideCancelView = view;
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
    LiveDateDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog fields are cleared so that it no longer holds these views.
    target.whDay = null;
    target.whHour = null;
    target.whMin = null;
    target.tvYear = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    outsideCancelView.setOnClickListener(null);
    outsideCancelView = null;
  }
}
