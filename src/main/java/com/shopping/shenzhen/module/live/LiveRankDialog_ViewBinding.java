/*
 * Looks up the views of a LiveRankDialog's inflated layout and stores them in the dialog's fields.
 * It also routes clicks on four views (contribute, rank, space and cancel) to the dialog's single
 * onViewClicked handler. The constructor must run once, with the inflated root as source. Every
 * lookup is required, so a layout missing any of these ids fails at bind time rather than later.
 * unbind undoes both steps: it clears the dialog's fields and detaches the four listeners. It may
 * be called only once, because the target reference it nulls is also its guard.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;
import com.shopping.shenzhen.view.ShapeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRankDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which is how a second unbind
   * is detected.
   */
  private LiveRankDialog target;

  /**
   * The clickable views are kept here, separately from the dialog's fields, so unbind can still
   * reach them to remove their listeners after it has nulled the target's fields.
   */
  private View tvContributeView;

  private View tvRankView;

  private View spaceView;

  private View bnCancelView;

  @UiThread
  public LiveRankDialog_ViewBinding(final LiveRankDialog target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws an IllegalStateException if the id is absent or the
    // view has another type, and the quoted description names the field in that message.
    target.shapeTop = Utils.findRequiredViewAsType(source, R.id.shape_top, "field 'shapeTop'", ShapeView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", RefreshLottieHeader.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", CusRefreshLayout.class);
    target.tvNotOn = Utils.findRequiredViewAsType(source, R.id.tv_not_on, "field 'tvNotOn'", TextView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both; a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_contribute, "field 'tvContribute' and method 'onViewClicked'");
    target.tvContribute = Utils.castView(view, R.id.tv_contribute, "field 'tvContribute'", TextView.class);
    tvContributeView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the reset from
    // the previous click has run on the main thread, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShowTips = Utils.findRequiredViewAsType(source, R.id.tv_show_tips, "field 'tvShowTips'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'tvInviteTips'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.myRankShadow = Utils.findRequiredView(source, R.id.my_rank_shadow, "field 'myRankShadow'");
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clMyRank = Utils.findRequiredViewAsType(source, R.id.cl_my_rank, "field 'clMyRank'", ConstraintLayout.class);
    // The space view gets only a listener and no field on the dialog; the handler must tell it
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_cancel, "method 'onViewClicked'");
    bnCancelView = view;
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
    LiveRankDialog target = this.target;
    // A second unbind fails loudly instead of silently nulling fields of a target that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the dialog object lives on; dialog code
    // that runs after this sees null in each of them.
    target.shapeTop = null;
    target.tvInvite = null;
    target.refreshHeader = null;
    target.rvList = null;
    target.swipe = null;
    target.tvNotOn = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.tvPeople = null;
    target.tvContribute = null;
    target.tvShowTips = null;
    target.switchBtn = null;
    target.tvEndTime = null;
    target.tvInviteTips = null;
    target.myRankShadow = null;
    target.tvMyRank = null;
    target.tvRank = null;
    target.clMyRank = null;

    // Detaching listeners removes the views' references to the anonymous listeners, each of which
    // captures the dialog.
    tvContributeView.setOnClickListener(null);
    tvContributeView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    bnCancelView.setOnClickListener(null);
    bnCancelView = null;
  }
}
