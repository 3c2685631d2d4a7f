/*
 * Fills the six @BindView fields of LiveContributionDetailActivity from its content view and
 * clears them on unbind. No click listeners are installed, so unbinding only drops references.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.CusRefreshLayout;

public class LiveContributionDetailActivity_ViewBinding implements Unbinder {
  private LiveContributionDetailActivity target;

  @UiThread
  public LiveContributionDetailActivity_ViewBinding(LiveContributionDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the activity's
    // layout must contain all six ids with these types.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveContributionDetailActivity target = this.target;
    // Unbinding twice throws; the local copy keeps the activity reachable while its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tvButton = null;
    target.clEmpty = null;
  }
}
