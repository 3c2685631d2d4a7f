/*
 * Binds the views of the LiveAnchorInfoDialog layout to its annotated fields and sends clicks on
 * five views to its onViewClicked. The constructor looks up each view under the dialog's root,
 * fills the six fields, and keeps a reference to every clickable view. unbind later uses these
 * references to clear the fields and detach the listeners, and it fails if called twice.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveAnchorInfoDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; unbind sets this to null so that a repeated call can be
   * detected.
   */
  private LiveAnchorInfoDialog target;

  private View followView;

  private View reportView;

  private View spaceView;

  /**
   * The space, private-chat and shop views have no field on the dialog; they are looked up only to
   * receive a click listener and are kept here just for unbind.
   */
  private View privateChatView;

  private View gotoShopView;

  @UiThread
  public LiveAnchorInfoDialog_ViewBinding(LiveAnchorInfoDialog target, View view) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout or the view has a different type.
    target.cvAvatar = Utils.findRequiredViewAsType(view, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(view, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view2, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followView = view2;
    // Every listener forwards to the same onViewClicked, which tells the views apart by their id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view3, R.id.iv_report, "field 'ivReport'", ImageView.class);
    reportView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.space, "method 'onViewClicked'");
    spaceView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.tv_private_chat, "method 'onViewClicked'");
    privateChatView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.tv_goto_shop, "method 'onViewClicked'");
    gotoShopView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAnchorInfoDialog target = this.target;
    // this.target is nulled on the first call, so a second call fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatar = null;
    target.tvName = null;
    target.tvFollowCount = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.ivReport = null;

    // Listeners are removed through the kept references, which remain usable after the dialog's
    // fields have been cleared.
    this.followView.setOnClickListener(null);
    this.followView = null;
    this.reportView.setOnClickListener(null);
    this.reportView = null;
    this.spaceView.setOnClickListener(null);
    this.spaceView = null;
    this.privateChatView.setOnClickListener(null);
    this.privateChatView = null;
    this.gotoShopView.setOnClickListener(null);
    this.gotoShopView = null;
  }
}
