/*
 * Wires the live preview screen's views into its activity. The constructor looks up each view by
 * id in the given root, stores typed references in the activity's fields, and sends clicks from
 * six views to the activity's single onViewClicked handler, which tells them apart by the view it
 * receives. The click targets are also kept in this object's own fields so that unbind can detach
 * their listeners later. unbind clears the activity's fields and listeners, and it refuses a
 * second call.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; null here marks the bindings as already
   * cleared.
   */
  private LivePreviewActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The share and play buttons
   * have no activity field, so these fields are the only handles on them.
   */
  private View ivAvatarView;

  private View tvNameView;

  private View tvAddQunView;

  private View bnMoreView;

  private View bnShareView;

  private View bnPlayView;

  @UiThread
  public LivePreviewActivity_ViewBinding(LivePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type. A layout change therefore fails here rather than as a
    // later null.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given a listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
    // re-enabled it, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLiveButton = Utils.findRequiredViewAsType(source, R.id.tv_live_button, "field 'tvLiveButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_qun, "field 'tv_add_qun' and method 'onViewClicked'");
    target.tv_add_qun = Utils.castView(view, R.id.tv_add_qun, "field 'tv_add_qun'", TextView.class);
    tvAddQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bn_more, "field 'bnMore' and method 'onViewClicked'");
    target.bnMore = Utils.castView(view, R.id.bn_more, "field 'bnMore'", ImageView.class);
    bnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycle'", RecyclerView.class);
    // Share and play are only click sources; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.bn_share, "method 'onViewClicked'");
    bnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_play, "method 'onViewClicked'");
    bnPlayView = view;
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
    LivePreviewActivity target = this.target;
    // A repeated unbind throws here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLeftTime = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvLiveButton = null;
    target.tv_add_qun = null;
    target.tv_follow = null;
    target.bnMore = null;
    target.recycle = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvAddQunView.setOnClickListener(null);
    tvAddQunView = null;
    bnMoreView.setOnClickListener(null);
    bnMoreView = null;
    bnShareView.setOnClickListener(null);
    bnShareView = null;
    bnPlayView.setOnClickListener(null);
    bnPlayView = null;
  }
}
