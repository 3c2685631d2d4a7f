/*
 * Finds LiveAnnounceMoveDialog's views, fills its four @BindView fields and routes clicks on
 * cancel, back and finish to its onViewClicked. unbind reverses all of that. The fields are
 * assigned directly on the target dialog, so they hold views only between construction and unbind.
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
import com.shopping.shenzhen.view.LiveStyleLayout;
import com.shopping.shenzhen.view.ViewDragLayout;

public class LiveAnnounceMoveDialog_ViewBinding implements Unbinder {
  private LiveAnnounceMoveDialog target;

  private View cancelView;

  private View backView;

  private View finishView;

  @UiThread
  public LiveAnnounceMoveDialog_ViewBinding(final LiveAnnounceMoveDialog target, View source) {
    this.target = target;

    View view;
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.dragLayout, "field 'dragLayout'", ViewDragLayout.class);
    // tv_cancel is both a field and a click target, so one lookup serves both: castView checks its
    // type, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveStyleLayout = Utils.findRequiredViewAsType(source, R.id.live_style_layout, "field 'liveStyleLayout'", LiveStyleLayout.class);
    // tv_finish has a listener but no field, so it is held only here in finishView so that unbind
    // can clear it.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so its fields can still be
    // nulled; a second call throws.
    LiveAnnounceMoveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragLayout = null;
    target.tvCancel = null;
    target.ivBack = null;
    target.liveStyleLayout = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
