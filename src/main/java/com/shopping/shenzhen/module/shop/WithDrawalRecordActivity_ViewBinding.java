/*
 * Binds the activity's refresh header, list and refresh layout fields to their views in the
 * layout, and sets all three back to null on unbind.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

public class WithDrawalRecordActivity_ViewBinding implements Unbinder {
  private WithDrawalRecordActivity activity;

  @UiThread
  public WithDrawalRecordActivity_ViewBinding(WithDrawalRecordActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if its id is missing from the layout or the view is of the wrong type, so
    // the activity never sees a null field while it is bound.
    activity.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", RefreshLottieHeader.class);
    activity.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    activity.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalRecordActivity activity = this.activity;
    // A second unbind call throws, because the first call cleared activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After these fields are cleared, a late network callback finds swipe null, which is why the
    // activity checks it before finishing the refresh.
    activity.refreshHeader = null;
    activity.recycle = null;
    activity.swipe = null;
  }
}
