/*
 * Connects WelcomeActivity's layout views to its fields and sends clicks on view_bg and v_jump to
 * onViewClicked through debounced listeners. unbind clears those fields and listeners and can run
 * only once per binding.
 */
package com.shopping.shenzhen.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.scaleVideo.ScalableVideoView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewBgClickTarget;

  private View vJumpClickTarget;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ScalableVideoView.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = Utils.castView(view, R.id.view_bg, "field 'viewBg'", ImageView.class);
    // Both clickable views are kept so that unbind can detach their listeners.
    viewBgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_jump, "field 'vJump' and method 'onViewClicked'");
    target.vJump = view;
    vJumpClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSystemMaintain = Utils.findRequiredViewAsType(source, R.id.tv_system_maintain, "field 'tvSystemMaintain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.viewBg = null;
    target.ivBottom = null;
    target.tvJump = null;
    target.vJump = null;
    target.tvSystemMaintain = null;

    // Removing the listeners drops their reference to the activity.
    viewBgClickTarget.setOnClickListener(null);
    viewBgClickTarget = null;
    vJumpClickTarget.setOnClickListener(null);
    vJumpClickTarget = null;
  }
}
