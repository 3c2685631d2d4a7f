/*
 * Connects UserShopActivity's layout to its fields. The constructor looks up twenty views in
 * source and stores them in the activity, checking each view's type. Four of them (avatar, share,
 * preview, edit) get debounced click listeners, and all four forward the clicked View to
 * onViewClicked(View), so the activity tells them apart by id. iv_back is only looked up and gets
 * no listener here. unbind() nulls every field, detaches the four listeners through the private
 * copies and throws on a second call.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserShopActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards and used as the already-cleared check.
   */
  private UserShopActivity target;

  /**
   * Private copies of the four clickable views, kept so that unbind can detach their listeners
   * after the activity fields are nulled.
   */
  private View viewIvAvatar;

  private View viewIvShare;

  private View viewTvPreview;

  private View viewIvEdit;

  /**
   * Every lookup is required, so the layout must contain all twenty ids with compatible view
   * types, or construction throws.
   */
  @UiThread
  public UserShopActivity_ViewBinding(final UserShopActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.llNickLayout = Utils.findRequiredViewAsType(source, R.id.ll_nick_layout, "field 'llNickLayout'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The avatar is fetched as a plain View first so it can be stored and given a listener, and is
    // then cast to RoundedImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTitleAvatar = Utils.findRequiredViewAsType(source, R.id.iv_title_avatar, "field 'ivTitleAvatar'", RoundedImageView.class);
    target.tvTitleNick = Utils.findRequiredViewAsType(source, R.id.tv_title_nick, "field 'tvTitleNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as the avatar; the passed view's id is what separates share from the other
        // actions.
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The id is R.id.viewpager while the field is viewPager; the quoted string only names the
    // field in error messages.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tv_preview' and method 'onViewClicked'");
    target.tv_preview = Utils.castView(view, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    viewTvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Type checked as ImageView, so the layout element with this id must be an ImageView or
    // binding fails.
    target.view_top = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'view_top'", ImageView.class);
    // Checked against LinearLayout, so the layout element with this id must be a LinearLayout.
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDesc'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The fourth and last clickable view; it routes to the same onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onViewClicked'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_root_view = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rl_root_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShopActivity target = this.target;
    // Guards against double unbind, which would otherwise dereference the nulled view fields
    // below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeat call fails the guard even though the fields below are nulled
    // afterwards.
    this.target = null;

    target.ivTopBg = null;
    target.tvNick = null;
    target.llNickLayout = null;
    target.tvDesc = null;
    target.ivAvatar = null;
    target.ivTitleAvatar = null;
    target.tvTitleNick = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.toolbar = null;
    target.indicator = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.tv_preview = null;
    target.view_top = null;
    target.rlDesc = null;
    target.iv_back = null;
    target.iv_edit = null;
    target.rl_root_view = null;

    // Listeners are removed so that the views no longer hold the activity through the anonymous
    // listeners.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvPreview.setOnClickListener(null);
    viewTvPreview = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
  }
}
