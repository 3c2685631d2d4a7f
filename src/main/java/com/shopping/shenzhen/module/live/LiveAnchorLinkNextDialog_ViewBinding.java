/*
 * Fills LiveAnchorLinkNextDialog's avatar, nickname, animation and cancel views by id, throwing if
 * any of them is missing. Cancel clicks reach the dialog's onViewClicked through a debouncing
 * listener. unbind clears those fields, detaches the listener and throws if it is called a second
 * time.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.shopping.shenzhen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveAnchorLinkNextDialog_ViewBinding implements Unbinder {
  private LiveAnchorLinkNextDialog target;

  /**
   * The cancel view is held so unbind can detach its listener after the target's field has been
   * nulled.
   */
  private View cancelView;

  @UiThread
  public LiveAnchorLinkNextDialog_ViewBinding(final LiveAnchorLinkNextDialog target, View source) {
    this.target = target;

    target.cvAvatarMy = Utils.findRequiredViewAsType(source, R.id.cv_avatar_my, "field 'cvAvatarMy'", CircleImageView.class);
    target.tvMyNick = Utils.findRequiredViewAsType(source, R.id.tv_my_nick, "field 'tvMyNick'", TextView.class);
    target.cvAvatarHim = Utils.findRequiredViewAsType(source, R.id.cv_avatar_him, "field 'cvAvatarHim'", CircleImageView.class);
    target.tvHimNick = Utils.findRequiredViewAsType(source, R.id.tv_him_nick, "field 'tvHimNick'", TextView.class);
    target.lottieLink = Utils.findRequiredViewAsType(source, R.id.lottie_link, "field 'lottieLink'", LottieAnimationView.class);
    // The view is found once as a View for the listener, then cast to TextView for the field.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    LiveAnchorLinkNextDialog target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatarMy = null;
    target.tvMyNick = null;
    target.cvAvatarHim = null;
    target.tvHimNick = null;
    target.lottieLink = null;
    target.tvCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
