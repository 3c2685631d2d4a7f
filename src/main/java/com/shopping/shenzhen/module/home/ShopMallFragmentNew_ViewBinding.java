/*
 * Connects a ShopMallFragmentNew instance to its inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's fields, and gives every clickable view a debounced
 * listener that forwards to the fragment's single onViewClicked handler. The clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after clearing the
 * fragment's references. The constructor must run on the UI thread with a fully inflated source
 * view, and unbind may be called only once.
 */
package com.shopping.shenzhen.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.LoopViewPager;
import com.shopping.shenzhen.view.ShapeText;
import com.shopping.shenzhen.view.SmScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopMallFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private ShopMallFragmentNew target;

  /**
   * This and the following View fields hold the clickable views only so unbind can remove their
   * listeners; the last six, from clAnchorLayoutView on, have no matching field on the fragment.
   */
  private View ivHeadView;

  private View tvNickView;

  private View tvCopyView;

  private View ivManageView;

  private View tvInviteAnchorView;

  private View llAllLiveView;

  private View ivStarLiveView;

  private View ivCreateForecastView;

  private View ivForecastManageView;

  private View ivHistoryNumView;

  private View ivShopManageView;

  private View ivMyStoreView;

  private View ivMarketSourceView;

  private View ivOrderManageView;

  private View ivAnchorCrmView;

  private View ivFreightSampleView;

  private View ivBecomeSupplierView;

  private View clAnchorLayoutView;

  private View clLiveLayoutView;

  private View clFansLayoutView;

  private View ivLinkMicView;

  private View ivSupportAccountView;

  private View ivComputerView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the constructor
   * throw, with the quoted field and method names in the message, so the layout and the fragment's
   * fields must stay in step.
   */
  @UiThread
  public ShopMallFragmentNew_ViewBinding(final ShopMallFragmentNew target, View source) {
    this.target = target;

    // Views without a click handler use a single lookup-and-cast call.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    // Reused for each clickable view: looked up untyped, cast into the fragment field, saved for
    // unbind, then given a listener.
    View view;
    // The description names both the field and the click method; it only shows up in the exception
    // message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the found view against the declared type, here CircleImageView, and fails if
    // the layout holds a different view.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // Kept on the binding as well because unbind nulls the fragment field first and still needs
    // this view to detach its listener.
    ivHeadView = view;
    // The anonymous listener captures the final target parameter, which is why unbind must remove
    // it to release the fragment; debouncing drops repeat clicks that arrive before the listener
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share onViewClicked, so the fragment must tell them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onViewClicked'");
    target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
    tvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text views: stored on the fragment without listeners, so unbind only has to
    // clear their fields.
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tvTip1'", TextView.class);
    target.tvNumContent = Utils.findRequiredViewAsType(source, R.id.tv_num_content, "field 'tvNumContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout_1, "field 'llLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_manage, "field 'ivManage' and method 'onViewClicked'");
    target.ivManage = Utils.castView(view, R.id.iv_manage, "field 'ivManage'", ImageView.class);
    ivManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAnchorNumTip = Utils.findRequiredViewAsType(source, R.id.tv_anchor_num_tip, "field 'tvAnchorNumTip'", TextView.class);
    target.tvAnchorNum = Utils.findRequiredViewAsType(source, R.id.tv_anchor_num, "field 'tvAnchorNum'", TextView.class);
    target.tvLiveCountTip = Utils.findRequiredViewAsType(source, R.id.tv_live_count_tip, "field 'tvLiveCountTip'", TextView.class);
    target.tvLiveCount = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'tvLiveCount'", TextView.class);
    target.tvMyFansTip = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_tip, "field 'tvMyFansTip'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    // Cast as LinearLayout like llLayout1; changing the container type in the layout must be
    // matched in the fragment field and in this cast.
    target.llLayout22 = Utils.findRequiredViewAsType(source, R.id.ll_layout_22, "field 'llLayout22'", LinearLayout.class);
    target.ivInviteImage = Utils.findRequiredViewAsType(source, R.id.iv_invite_image, "field 'ivInviteImage'", ImageView.class);
    target.tvInviteContent = Utils.findRequiredViewAsType(source, R.id.tv_invite_content, "field 'tvInviteContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_anchor, "field 'tvInviteAnchor' and method 'onViewClicked'");
    // The invite button is cast as ShapeText, so the layout must declare that custom view at
    // tv_invite_anchor.
    target.tvInviteAnchor = Utils.castView(view, R.id.tv_invite_anchor, "field 'tvInviteAnchor'", ShapeText.class);
    tvInviteAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clInviteLayout = Utils.findRequiredViewAsType(source, R.id.cl_invite_layout, "field 'clInviteLayout'", ConstraintLayout.class);
    // Taken as a plain View with no cast, so any view type at this id is accepted.
    target.viewInviteBottom = Utils.findRequiredView(source, R.id.view_invite_bottom, "field 'viewInviteBottom'");
    // A standard ViewPager, separate from the LoopViewPager bound a few lines below.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.cl_banner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'cl_banner'", ConstraintLayout.class);
    // Typed as LoopViewPager, the pager type that BaseBannerAdapter.setViewPager accepts.
    target.viewPager_banner = Utils.findRequiredViewAsType(source, R.id.viewPager_banner, "field 'viewPager_banner'", LoopViewPager.class);
    // A second MagicIndicator, separate from the indicator bound next to viewpager.
    target.indicator_banner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicator_banner'", MagicIndicator.class);
    target.tvMyLive = Utils.findRequiredViewAsType(source, R.id.tv_my_live, "field 'tvMyLive'", TextView.class);
    target.tvCheckAllLive = Utils.findRequiredViewAsType(source, R.id.tv_check_all_live, "field 'tvCheckAllLive'", TextView.class);
    target.ivRightArrowLive = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow_live, "field 'ivRightArrowLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_live, "field 'llAllLive' and method 'onViewClicked'");
    // A whole row takes clicks here, cast as LinearLayout.
    target.llAllLive = Utils.castView(view, R.id.ll_all_live, "field 'llAllLive'", LinearLayout.class);
    llAllLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewLineMyLive, viewLineMyShop and viewLineOther are all taken as plain View with no type
    // check.
    target.viewLineMyLive = Utils.findRequiredView(source, R.id.view_line_my_live, "field 'viewLineMyLive'");
    view = Utils.findRequiredView(source, R.id.iv_star_live, "field 'ivStarLive' and method 'onViewClicked'");
    // Cast as TextView, as are the other menu entries through ivFreightSample, so the layout must
    // hold text views at these ids.
    target.ivStarLive = Utils.castView(view, R.id.iv_star_live, "field 'ivStarLive'", TextView.class);
    ivStarLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_forecast, "field 'ivCreateForecast' and method 'onViewClicked'");
    target.ivCreateForecast = Utils.castView(view, R.id.iv_create_forecast, "field 'ivCreateForecast'", TextView.class);
    ivCreateForecastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forecast_manage, "field 'ivForecastManage' and method 'onViewClicked'");
    target.ivForecastManage = Utils.castView(view, R.id.iv_forecast_manage, "field 'ivForecastManage'", TextView.class);
    ivForecastManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_num, "field 'ivHistoryNum' and method 'onViewClicked'");
    target.ivHistoryNum = Utils.castView(view, R.id.iv_history_num, "field 'ivHistoryNum'", TextView.class);
    ivHistoryNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the live entries, bound after its children; order does not matter because each
    // lookup searches the whole source tree.
    target.clMyLive = Utils.findRequiredViewAsType(source, R.id.cl_my_live, "field 'clMyLive'", ConstraintLayout.class);
    target.tvMyShop = Utils.findRequiredViewAsType(source, R.id.tv_my_shop, "field 'tvMyShop'", TextView.class);
    target.viewLineMyShop = Utils.findRequiredView(source, R.id.view_line_my_shop, "field 'viewLineMyShop'");
    view = Utils.findRequiredView(source, R.id.iv_shop_manage, "field 'ivShopManage' and method 'onViewClicked'");
    target.ivShopManage = Utils.castView(view, R.id.iv_shop_manage, "field 'ivShopManage'", TextView.class);
    ivShopManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_store, "field 'ivMyStore' and method 'onViewClicked'");
    target.ivMyStore = Utils.castView(view, R.id.iv_my_store, "field 'ivMyStore'", TextView.class);
    ivMyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_market_source, "field 'ivMarketSource' and method 'onViewClicked'");
    target.ivMarketSource = Utils.castView(view, R.id.iv_market_source, "field 'ivMarketSource'", TextView.class);
    ivMarketSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_manage, "field 'ivOrderManage' and method 'onViewClicked'");
    target.ivOrderManage = Utils.castView(view, R.id.iv_order_manage, "field 'ivOrderManage'", TextView.class);
    ivOrderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the shop entries, also looked up after them.
    target.clMyShop = Utils.findRequiredViewAsType(source, R.id.cl_my_shop, "field 'clMyShop'", ConstraintLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.viewLineOther = Utils.findRequiredView(source, R.id.view_line_other, "field 'viewLineOther'");
    view = Utils.findRequiredView(source, R.id.iv_anchor_crm, "field 'ivAnchorCrm' and method 'onViewClicked'");
    target.ivAnchorCrm = Utils.castView(view, R.id.iv_anchor_crm, "field 'ivAnchorCrm'", TextView.class);
    ivAnchorCrmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_freight_sample, "field 'ivFreightSample' and method 'onViewClicked'");
    target.ivFreightSample = Utils.castView(view, R.id.iv_freight_sample, "field 'ivFreightSample'", TextView.class);
    ivFreightSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clOther = Utils.findRequiredViewAsType(source, R.id.cl_other, "field 'clOther'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_become_supplier, "field 'ivBecomeSupplier' and method 'onViewClicked'");
    // Unlike the menu entries above it, this one is cast as ImageView.
    target.ivBecomeSupplier = Utils.castView(view, R.id.iv_become_supplier, "field 'ivBecomeSupplier'", ImageView.class);
    ivBecomeSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SmScrollView and AutoToolbar are custom types; the cast fails if the layout uses a plain
    // scroll view or toolbar at these ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    // From here on, views are found only to receive clicks: the description names just the method,
    // and no fragment field is set, so the fragment cannot reach them directly.
    view = Utils.findRequiredView(source, R.id.cl_anchor_layout, "method 'onViewClicked'");
    clAnchorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_live_layout, "method 'onViewClicked'");
    clLiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fans_layout, "method 'onViewClicked'");
    clFansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_link_mic, "method 'onViewClicked'");
    ivLinkMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_support_account, "method 'onViewClicked'");
    ivSupportAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the 23 listeners; unbind removes them in the same order they were added.
    view = Utils.findRequiredView(source, R.id.iv_computer, "method 'onViewClicked'");
    ivComputerView = view;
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
    // Copied to a local so the field can be nulled before the clearing starts.
    ShopMallFragmentNew target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first means a later call still reports the bindings as cleared, even if clearing
    // below throws.
    this.target = null;

    // Clears every view field the constructor set on the fragment, so the fragment keeps no views
    // once released; using them afterwards gives a NullPointerException.
    target.ivTopBg = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvStatusText = null;
    target.tvTip1 = null;
    target.tvNumContent = null;
    target.tvCopy = null;
    target.llLayout1 = null;
    target.ivManage = null;
    target.tvAnchorNumTip = null;
    target.tvAnchorNum = null;
    target.tvLiveCountTip = null;
    target.tvLiveCount = null;
    target.tvMyFansTip = null;
    target.tvMyFans = null;
    target.llLayout22 = null;
    target.ivInviteImage = null;
    target.tvInviteContent = null;
    target.tvInviteAnchor = null;
    target.clInviteLayout = null;
    target.viewInviteBottom = null;
    target.viewpager = null;
    target.indicator = null;
    target.cl_banner = null;
    target.viewPager_banner = null;
    target.indicator_banner = null;
    target.tvMyLive = null;
    target.tvCheckAllLive = null;
    target.ivRightArrowLive = null;
    target.llAllLive = null;
    target.viewLineMyLive = null;
    target.ivStarLive = null;
    target.ivCreateForecast = null;
    target.ivForecastManage = null;
    target.ivHistoryNum = null;
    target.clMyLive = null;
    target.tvMyShop = null;
    target.viewLineMyShop = null;
    target.ivShopManage = null;
    target.ivMyStore = null;
    target.ivMarketSource = null;
    target.ivOrderManage = null;
    target.clMyShop = null;
    target.tvOther = null;
    target.viewLineOther = null;
    target.ivAnchorCrm = null;
    target.ivFreightSample = null;
    target.clOther = null;
    target.ivBecomeSupplier = null;
    target.scrollView = null;
    target.title = null;
    target.toolbar = null;

    // Each listener holds the fragment through its captured target, so it is removed before the
    // view reference is dropped, letting the views and the fragment be collected apart.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNickView.setOnClickListener(null);
    tvNickView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivManageView.setOnClickListener(null);
    ivManageView = null;
    tvInviteAnchorView.setOnClickListener(null);
    tvInviteAnchorView = null;
    llAllLiveView.setOnClickListener(null);
    llAllLiveView = null;
    ivStarLiveView.setOnClickListener(null);
    ivStarLiveView = null;
    ivCreateForecastView.setOnClickListener(null);
    ivCreateForecastView = null;
    ivForecastManageView.setOnClickListener(null);
    ivForecastManageView = null;
    ivHistoryNumView.setOnClickListener(null);
    ivHistoryNumView = null;
    ivShopManageView.setOnClickListener(null);
    ivShopManageView = null;
    ivMyStoreView.setOnClickListener(null);
    ivMyStoreView = null;
    ivMarketSourceView.setOnClickListener(null);
    ivMarketSourceView = null;
    ivOrderManageView.setOnClickListener(null);
    ivOrderManageView = null;
    ivAnchorCrmView.setOnClickListener(null);
    ivAnchorCrmView = null;
    ivFreightSampleView.setOnClickListener(null);
    ivFreightSampleView = null;
    ivBecomeSupplierView.setOnClickListener(null);
    ivBecomeSupplierView = null;
    clAnchorLayoutView.setOnClickListener(null);
    clAnchorLayoutView = null;
    clLiveLayoutView.setOnClickListener(null);
    clLiveLayoutView = null;
    clFansLayoutView.setOnClickListener(null);
    clFansLayoutView = null;
    ivLinkMicView.setOnClickListener(null);
    ivLinkMicView = null;
    ivSupportAccountView.setOnClickListener(null);
    ivSupportAccountView = null;
    // After this the binding holds no references at all.
    ivComputerView.setOnClickListener(null);
    ivComputerView = null;
  }
}
