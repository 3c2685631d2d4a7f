/*
 * Binds the views of an inflated live-room layout to fields of a LiveRoomActivity, and later
 * releases them. The constructor looks up each view by id in the source view. Required lookups
 * throw if the id is missing. Optional lookups can leave the field null, so the activity must
 * check those fields before use. The close button gets a debouncing click listener that forwards
 * to target.onViewClicked. unbind nulls every field, detaches that listener, and may run only
 * once.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.video.FloatVideoView;
import com.shopping.shenzhen.view.CustomViewPager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  private LiveRoomActivity target;

  /**
   * Kept apart from target.ivClose so unbind can still reach the view and remove its listener
   * after the activity's fields have been cleared.
   */
  private View ivCloseView;

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    View view;
    target.mLiveView = Utils.findRequiredViewAsType(source, R.id.tx_pre_view, "field 'mLiveView'", TXCloudVideoView.class);
    target.floatView = Utils.findOptionalViewAsType(source, R.id.float_view, "field 'floatView'", FloatVideoView.class);
    target.txLinkHimView = Utils.findRequiredViewAsType(source, R.id.tx_link_him_view, "field 'txLinkHimView'", TXCloudVideoView.class);
    target.ivLinkMic = Utils.findRequiredViewAsType(source, R.id.iv_link_mic, "field 'ivLinkMic'", ImageView.class);
    target.clPlayLoadingHim = Utils.findOptionalViewAsType(source, R.id.cl_play_loading_him, "field 'clPlayLoadingHim'", ConstraintLayout.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'bgView'", ImageView.class);
    // The close view is found once as a plain View, then cast for the typed field and also stored
    // in ivCloseView, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // A debouncing listener collapses rapid repeated taps into one call, so the close handler does
    // not run several times for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPlayLoading = Utils.findOptionalViewAsType(source, R.id.cl_play_loading, "field 'clPlayLoading'", ConstraintLayout.class);
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.ivLinkLoading = Utils.findOptionalViewAsType(source, R.id.iv_link_loading, "field 'ivLinkLoading'", ImageView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind call throw
    // instead of clearing fields that are already gone.
    LiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveView = null;
    target.floatView = null;
    target.txLinkHimView = null;
    target.ivLinkMic = null;
    target.clPlayLoadingHim = null;
    target.bgView = null;
    target.ivClose = null;
    target.clPlayLoading = null;
    target.vHead = null;
    target.ivLinkLoading = null;
    target.vBottom = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // close view.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
