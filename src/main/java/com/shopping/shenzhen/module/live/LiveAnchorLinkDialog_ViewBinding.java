/*
 * Fills LiveAnchorLinkDialog's view fields from its inflated layout and sends clicks on the space
 * view and the password label to the dialog's onViewClicked. The constructor looks up every id as
 * required, so a missing view throws at bind time. unbind nulls those fields and detaches both
 * click listeners. It can run only once per binding.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

public class LiveAnchorLinkDialog_ViewBinding implements Unbinder {
  /**
   * The target is nulled by unbind, and that null is how a repeated unbind is detected.
   */
  private LiveAnchorLinkDialog target;

  /**
   * The view is kept here so unbind can remove its click listener after the target's own field has
   * been cleared.
   */
  private View spaceView;

  private View passwordView;

  @UiThread
  public LiveAnchorLinkDialog_ViewBinding(final LiveAnchorLinkDialog target, View view) {
    this.target = target;

    View view1 = Utils.findRequiredView(view, R.id.space, "field 'space' and method 'onViewClicked'");
    target.space = view1;
    spaceView = view1;
    // The debouncing listener passes the tapped view to onViewClicked, which branches on the
    // view's id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bg = Utils.findRequiredView(view, R.id.bg, "field 'bg'");
    target.space2 = Utils.findRequiredViewAsType(view, R.id.space2, "field 'space2'", Space.class);
    target.tvLinkMic = Utils.findRequiredViewAsType(view, R.id.tv_link_mic, "field 'tvLinkMic'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(view, R.id.switch_btn, "field 'switchBtn'", SwitchCompat.class);
    // The view is looked up once as a plain View for the listener, then cast to TextView for the
    // field.
    View view2 = Utils.findRequiredView(view, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = Utils.castView(view2, R.id.tv_password, "field 'tvPassword'", TextView.class);
    passwordView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshHeader = Utils.findRequiredViewAsType(view, R.id.refresh_header, "field 'refreshHeader'", RefreshLottieHeader.class);
    target.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAnchorLinkDialog target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.bg = null;
    target.space2 = null;
    target.tvLinkMic = null;
    target.tvTips = null;
    target.switchBtn = null;
    target.tvPassword = null;
    target.rvList = null;
    target.refreshHeader = null;
    target.swipe = null;

    // The listeners are removed through the stored views, since the target's fields were nulled
    // just above.
    spaceView.setOnClickListener(null);
    spaceView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}
