/*
 * Binds the link-invitation dialog's views and clicks for ButterKnife. The constructor finds the
 * avatar, name and time views by id, assigns them to the dialog's fields, and attaches debouncing
 * click listeners on the two buttons that call the dialog's onViewClicked. A required view that is
 * missing makes the lookup throw. unbind undoes this by clearing the fields and listeners.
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

public class LiveAnchorLinkRecvDialog_ViewBinding implements Unbinder {
  private LiveAnchorLinkRecvDialog target;

  /**
   * Kept so that unbind can detach the button's listener.
   */
  private View shapeLeftView;

  private View shapeRightView;

  @UiThread
  public LiveAnchorLinkRecvDialog_ViewBinding(final LiveAnchorLinkRecvDialog target, View source) {
    this.target = target;

    View view;
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shape_left, "method 'onViewClicked'");
    shapeLeftView = view;
    // Both buttons forward to the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_right, "method 'onViewClicked'");
    shapeRightView = view;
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
    LiveAnchorLinkRecvDialog target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatar = null;
    target.tvName = null;
    target.tvTime = null;

    // Detaching the listeners stops the buttons from calling a dialog that has been unbound.
    shapeLeftView.setOnClickListener(null);
    shapeLeftView = null;
    shapeRightView.setOnClickListener(null);
    shapeRightView = null;
  }
}
