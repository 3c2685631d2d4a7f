/*
 * Binds ReportActivity's views from the given source by id with type checks, and sends taps on
 * tv_commit, riv_report and iv_close to the single onViewClicked, where the view id picks the
 * action. Each of those three clicks is debounced. The clicked views are also kept in this object,
 * so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept apart from the activity's fields so unbind can remove the listener after those fields are
   * set to null; rivReportView and closeView serve the same purpose.
   */
  private View submitView;

  private View rivReportView;

  private View closeView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    submitView = view;
    // Debouncing stops a quick double tap on submit from starting two validation and submit
    // passes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar and guidelines are only looked up and type-checked, and they get no listeners.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.gl = Utils.findRequiredViewAsType(source, R.id.gl, "field 'gl'", Guideline.class);
    target.gl2 = Utils.findRequiredViewAsType(source, R.id.gl2, "field 'gl2'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.riv_report, "field 'rivReport' and method 'onViewClicked'");
    target.rivReport = Utils.castView(view, R.id.riv_report, "field 'rivReport'", RoundedImageView.class);
    rivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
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
    ReportActivity target = this.target;
    // The binding's reference is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.toolbar = null;
    target.rvList = null;
    target.gl = null;
    target.gl2 = null;
    target.rivReport = null;
    target.ivClose = null;

    // Listeners are detached through the stored views because the activity's matching fields are
    // already null.
    submitView.setOnClickListener(null);
    submitView = null;
    rivReportView.setOnClickListener(null);
    rivReportView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
