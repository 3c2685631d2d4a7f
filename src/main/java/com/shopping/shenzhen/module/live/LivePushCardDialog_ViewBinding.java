/*
 * Binds the push card dialog's avatar, name and fan-count views into its fields and sends clicks
 * on the follow and close views to its onViewClicked handler. The two click views are kept here
 * only so unbind can detach their listeners. unbind clears everything and throws if called twice.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePushCardDialog_ViewBinding implements Unbinder {
  private LivePushCardDialog target;

  private View tvFocusView;

  private View ivCloseView;

  @UiThread
  public LivePushCardDialog_ViewBinding(LivePushCardDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    View view;
    // Follow and close have no field on the dialog; they are only click sources.
    view = Utils.findRequiredView(source, R.id.tv_focus, "method 'onViewClicked'");
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    LivePushCardDialog target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatar = null;
    target.tvName = null;
    target.tvFans = null;

    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
