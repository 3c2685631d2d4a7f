/*
 * Connects a ShopMallFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by resource id under source and stores it in a fragment field.
 * For 23 of those views it also keeps a local reference and attaches a debouncing click listener
 * that forwards to the fragment's single onViewClicked method. unbind reverses all of this: it
 * clears every fragment field, detaches every listener it added and drops its own references, and
 * it may run only once. The fragment fields hold views only between construction and unbind.
 */
package com.shopping.shenzhen.module.home;

import static butterknife.internal.Utils.b;
import static butterknife.internal.Utils.c;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.ShapeText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so holders can keep this object through that interface and need only call
 * unbind.
 */
public class ShopMallFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; it is non-null from construction until unbind, which sets it
   * to null and uses that null as the already-unbound marker.
   */
  private ShopMallFragment target;

  /**
   * Each View field below holds one view that was given a click listener, kept only so unbind can
   * detach that listener; views without a listener are reachable only through the fragment's own
   * fields.
   */
  private View tvCopyView;
  private View ivBecomeSupplierView;
  private View ivSwitchView;
  private View ivHiddenView;
  private View tvWithdrawalView;
  private View tvInviteFriendView;
  private View tvInviteAnchorView;
  private View llAllOrderView;
  private View clUnpaidView;
  private View clUnsendGoodsView;
  private View clUntakeGoodsView;
  private View clAfterSaleView;
  private View ivBusinessManageView;
  private View ivMoneyManageView;
  private View ivFreightSampleView;
  private View ivMyFansView;
  private View ivShopFitmentView;
  private View ivMyShopView;
  private View clInviteFriendLayoutView;
  private View clInviteAnchorLayoutView;
  private View ivStartLiveView;
  private View ivBannerView;
  private View tvCheckDetailView;

  /**
   * Must run on the main thread, with source being a root that contains every id used here.
   * Lookups run top to bottom, so if a required id is missing, construction stops at that point
   * with an exception. The fragment fields assigned before it stay set and the rest stay
   * untouched.
   */
  @UiThread
  public ShopMallFragment_ViewBinding(final ShopMallFragment target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view: it holds the looked-up view just long enough to
    // store it in the fragment field, save it in the matching View field and attach the listener.
    View view;
    // Views with no click handling go straight from source to a fragment field through b, given
    // the id, a description naming that field, and the class the field is declared as.
    target.ivTopBg = b(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivHead = b(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNick = b(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvTip1 = b(source, R.id.tv_tip_1, "field 'tvTip1'", TextView.class);
    target.tvNumContent = b(source, R.id.tv_num_content, "field 'tvNumContent'", TextView.class);
    // findRequiredView throws IllegalStateException when source has no view with this id; its
    // description names both the field and onViewClicked, so the failure message says which
    // binding needed the view.
    view = findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    // c is given the view already found rather than source, so the id is searched once for both
    // the field and the listener.
    target.tvCopy =c(view, R.id.tv_copy, "field 'tvCopy'", ShapeText.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view even after the fragment
    // field has been set to null.
    tvCopyView = view;
    // DebouncingOnClickListener filters rapid repeat taps and passes accepted ones to doClick. The
    // anonymous class captures the constructor's final target parameter, not this.target, so it
    // keeps calling the fragment until the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same fragment method, which receives the clicked
        // view and so has to tell the cases apart by it, for example by its id R.id.tv_copy.
        target.onViewClicked(v);
      }
    });
    target.llLayout1 = b(source, R.id.ll_layout_1, "field 'llLayout1'", LinearLayout.class);
    view = findRequiredView(source, R.id.iv_become_supplier, "field 'ivBecomeSupplier' and method 'onViewClicked'");
    target.ivBecomeSupplier = c(view, R.id.iv_become_supplier, "field 'ivBecomeSupplier'", ImageView.class);
    ivBecomeSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = c(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneyTip = b(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    view = findRequiredView(source, R.id.iv_hidden, "field 'ivHidden' and method 'onViewClicked'");
    target.ivHidden = c(view, R.id.iv_hidden, "field 'ivHidden'", ImageView.class);
    ivHiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = b(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
    target.tvWithdrawal = c(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", ShapeText.class);
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewLine1 is declared as a plain View, so the result of findRequiredView is stored as is;
    // its description names only the field because no listener is attached.
    target.viewLine1 = findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvTodayInmoneyTip = b(source, R.id.tv_today_inmoney_tip, "field 'tvTodayInmoneyTip'", TextView.class);
    target.tvTodayInmoney = b(source, R.id.tv_today_inmoney, "field 'tvTodayInmoney'", TextView.class);
    target.tvAllInmoneyTip = b(source, R.id.tv_all_inmoney_tip, "field 'tvAllInmoneyTip'", TextView.class);
    target.tvAllInmoney = b(source, R.id.tv_all_inmoney, "field 'tvAllInmoney'", TextView.class);
    target.llData1 = b(source, R.id.ll_data_1, "field 'llData1'", LinearLayout.class);
    target.tvForTheTip = b(source, R.id.tv_for_the_tip, "field 'tvForTheTip'", TextView.class);
    target.tvForTheInmoney = b(source, R.id.tv_for_the_inmoney, "field 'tvForTheInmoney'", TextView.class);
    target.tvTodayOrderTip = b(source, R.id.tv_today_order_tip, "field 'tvTodayOrderTip'", TextView.class);
    target.tvTodayOrderNum = b(source, R.id.tv_today_order_num, "field 'tvTodayOrderNum'", TextView.class);
    target.tvTodayOrderMoneyTip = b(source, R.id.tv_today_order_money_tip, "field 'tvTodayOrderMoneyTip'", TextView.class);
    target.tvTodayOrderMoney = b(source, R.id.tv_today_order_money, "field 'tvTodayOrderMoney'", TextView.class);
    target.llData2 = b(source, R.id.ll_data_2, "field 'llData2'", LinearLayout.class);
    target.cl1 = b(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
    target.tvInviteTip = b(source, R.id.tv_invite_tip, "field 'tvInviteTip'", TextView.class);
    target.tvHasInviteFriendTip = b(source, R.id.tv_has_invite_friend_tip, "field 'tvHasInviteFriendTip'", TextView.class);
    target.tvHasInviteFriendNum = b(source, R.id.tv_has_invite_friend_num, "field 'tvHasInviteFriendNum'", TextView.class);
    view = findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onViewClicked'");
    target.tvInviteFriend = c(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", ShapeText.class);
    tvInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHasInviteAnchorTip = b(source, R.id.tv_has_invite_anchor_tip, "field 'tvHasInviteAnchorTip'", TextView.class);
    target.tvHasInviteAnchorNum = b(source, R.id.tv_has_invite_anchor_num, "field 'tvHasInviteAnchorNum'", TextView.class);
    view = findRequiredView(source, R.id.tv_invite_anchor, "field 'tvInviteAnchor' and method 'onViewClicked'");
    target.tvInviteAnchor = c(view, R.id.tv_invite_anchor, "field 'tvInviteAnchor'", ShapeText.class);
    tvInviteAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clInvite = b(source, R.id.cl_invite, "field 'clInvite'", ConstraintLayout.class);
    target.tvShopTip = b(source, R.id.tv_shop_tip, "field 'tvShopTip'", TextView.class);
    target.tvAllOrder = b(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.ivRightArrow = b(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    // The listener goes on the ll_all_order container itself, not on the tvAllOrder text or
    // ivRightArrow image bound just above.
    view = findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder' and method 'onViewClicked'");
    target.llAllOrder = c(view, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    llAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLine2 = findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.ivUnpaid = b(source, R.id.iv_unpaid, "field 'ivUnpaid'", ImageView.class);
    target.tvUnpaidTip = b(source, R.id.tv_unpaid_tip, "field 'tvUnpaidTip'", TextView.class);
    target.tvUnpaidNum = b(source, R.id.tv_unpaid_num, "field 'tvUnpaidNum'", TextView.class);
    // Each order-status cell (unpaid, unsend goods, untake goods, after sale) has the same shape:
    // icon, tip and count bound without listeners, then the enclosing ConstraintLayout given the
    // click listener.
    view = findRequiredView(source, R.id.cl_unpaid, "field 'clUnpaid' and method 'onViewClicked'");
    target.clUnpaid = c(view, R.id.cl_unpaid, "field 'clUnpaid'", ConstraintLayout.class);
    clUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUnsendGoods = b(source, R.id.iv_unsend_goods, "field 'ivUnsendGoods'", ImageView.class);
    target.tvUnsendGoodsTip = b(source, R.id.tv_unsend_goods_tip, "field 'tvUnsendGoodsTip'", TextView.class);
    target.tvUnsendGoodsNum = b(source, R.id.tv_unsend_goods_num, "field 'tvUnsendGoodsNum'", TextView.class);
    view = findRequiredView(source, R.id.cl_unsend_goods, "field 'clUnsendGoods' and method 'onViewClicked'");
    target.clUnsendGoods = c(view, R.id.cl_unsend_goods, "field 'clUnsendGoods'", ConstraintLayout.class);
    clUnsendGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUntakeGoods = b(source, R.id.iv_untake_goods, "field 'ivUntakeGoods'", ImageView.class);
    target.tvUntakeGoodsTip = b(source, R.id.tv_untake_goods_tip, "field 'tvUntakeGoodsTip'", TextView.class);
    target.tvUntakeGoodsNum = b(source, R.id.tv_untake_goods_num, "field 'tvUntakeGoodsNum'", TextView.class);
    view = findRequiredView(source, R.id.cl_untake_goods, "field 'clUntakeGoods' and method 'onViewClicked'");
    target.clUntakeGoods = c(view, R.id.cl_untake_goods, "field 'clUntakeGoods'", ConstraintLayout.class);
    clUntakeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAfterSale = b(source, R.id.iv_after_sale, "field 'ivAfterSale'", ImageView.class);
    target.tvAfterSaleTip = b(source, R.id.tv_after_sale_tip, "field 'tvAfterSaleTip'", TextView.class);
    // This field keeps its underscore spelling as declared on the fragment; the description and
    // the matching line in unbind use the same name.
    target.tv_after_sale_num = b(source, R.id.tv_after_sale_num, "field 'tv_after_sale_num'", TextView.class);
    view = findRequiredView(source, R.id.cl_after_sale, "field 'clAfterSale' and method 'onViewClicked'");
    target.clAfterSale = c(view, R.id.cl_after_sale, "field 'clAfterSale'", ConstraintLayout.class);
    clAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clShopOrder = b(source, R.id.cl_shop_order, "field 'clShopOrder'", ConstraintLayout.class);
    target.tvToolsTip = b(source, R.id.tv_tools_tip, "field 'tvToolsTip'", TextView.class);
    // The tools section binds three image buttons with listeners (ivBusinessManage, ivMoneyManage,
    // ivFreightSample), then binds its container clMyTools without one.
    view = findRequiredView(source, R.id.iv_business_manage, "field 'ivBusinessManage' and method 'onViewClicked'");
    target.ivBusinessManage = c(view, R.id.iv_business_manage, "field 'ivBusinessManage'", ImageView.class);
    ivBusinessManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = findRequiredView(source, R.id.iv_money_manage, "field 'ivMoneyManage' and method 'onViewClicked'");
    target.ivMoneyManage = c(view, R.id.iv_money_manage, "field 'ivMoneyManage'", ImageView.class);
    ivMoneyManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = findRequiredView(source, R.id.iv_freight_sample, "field 'ivFreightSample' and method 'onViewClicked'");
    target.ivFreightSample = c(view, R.id.iv_freight_sample, "field 'ivFreightSample'", ImageView.class);
    ivFreightSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clMyTools = b(source, R.id.cl_my_tools, "field 'clMyTools'", ConstraintLayout.class);
    target.tvShopManageTip = b(source, R.id.tv_shop_manage_tip, "field 'tvShopManageTip'", TextView.class);
    // The shop-manage section repeats that pattern: ivMyFans, ivShopFitment and ivMyShop get
    // listeners, and clShopManage is bound plain afterwards.
    view = findRequiredView(source, R.id.iv_my_fans, "field 'ivMyFans' and method 'onViewClicked'");
    target.ivMyFans = c(view, R.id.iv_my_fans, "field 'ivMyFans'", ImageView.class);
    ivMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = findRequiredView(source, R.id.iv_shop_fitment, "field 'ivShopFitment' and method 'onViewClicked'");
    target.ivShopFitment = c(view, R.id.iv_shop_fitment, "field 'ivShopFitment'", ImageView.class);
    ivShopFitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = findRequiredView(source, R.id.iv_my_shop, "field 'ivMyShop' and method 'onViewClicked'");
    target.ivMyShop = c(view, R.id.iv_my_shop, "field 'ivMyShop'", ImageView.class);
    ivMyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clShopManage = b(source, R.id.cl_shop_manage, "field 'clShopManage'", ConstraintLayout.class);
    // The local View field is named clInviteFriendLayoutView, while the fragment field is
    // cl_invite_friend_layout; unbind detaches the listener through the former and clears the
    // latter.
    view = findRequiredView(source, R.id.cl_invite_friend_layout, "field 'cl_invite_friend_layout' and method 'onViewClicked'");
    target.cl_invite_friend_layout = c(view, R.id.cl_invite_friend_layout, "field 'cl_invite_friend_layout'", ConstraintLayout.class);
    clInviteFriendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = findRequiredView(source, R.id.cl_invite_anchor_layout, "field 'cl_invite_anchor_layout' and method 'onViewClicked'");
    target.cl_invite_anchor_layout = c(view, R.id.cl_invite_anchor_layout, "field 'cl_invite_anchor_layout'", ConstraintLayout.class);
    clInviteAnchorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = findRequiredView(source, R.id.iv_start_live, "field 'ivStartLive' and method 'onViewClicked'");
    target.ivStartLive = c(view, R.id.iv_start_live, "field 'ivStartLive'", ImageView.class);
    ivStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment field is typed RoundedImageView, but the listener is attached and later removed
    // through the plain View reference saved in ivBannerView.
    view = findRequiredView(source, R.id.iv_banner, "field 'iv_banner' and method 'onViewClicked'");
    target.iv_banner = c(view, R.id.iv_banner, "field 'iv_banner'", RoundedImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_status_text is a ShapeText bound without a listener, unlike the other ShapeText views
    // here: tvCopy, tvWithdrawal, tvInviteFriend and tvInviteAnchor.
    target.tv_status_text = b(source, R.id.tv_status_text, "field 'tv_status_text'", ShapeText.class);
    view = findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
    target.tvCheckDetail = c(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    tvCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last twelve fields, from here to the end of the constructor, are display-only tip and
    // value TextViews, so none of them has a View field or an entry in the listener cleanup.
    target.tvTodayAddMoneyTip = b(source, R.id.tv_today_add_money_tip, "field 'tvTodayAddMoneyTip'", TextView.class);
    target.tvTodayAddMoney = b(source, R.id.tv_today_add_money, "field 'tvTodayAddMoney'", TextView.class);
    target.tvTodayAddAllMoneyTip = b(source, R.id.tv_today_add_all_money_tip, "field 'tvTodayAddAllMoneyTip'", TextView.class);
    target.tvTodayAddAllMoney = b(source, R.id.tv_today_add_all_money, "field 'tvTodayAddAllMoney'", TextView.class);
    target.tvForTheAddMoneyTip = b(source, R.id.tv_for_the_add_money_tip, "field 'tvForTheAddMoneyTip'", TextView.class);
    target.tvForTheAddMoney = b(source, R.id.tv_for_the_add_money, "field 'tvForTheAddMoney'", TextView.class);
    target.tvTodayAddOrderTip = b(source, R.id.tv_today_add_order_tip, "field 'tvTodayAddOrderTip'", TextView.class);
    target.tvTodayAddOrder = b(source, R.id.tv_today_add_order, "field 'tvTodayAddOrder'", TextView.class);
    target.tvTodayOrderAddMoneyTip = b(source, R.id.tv_today_order_add_money_tip, "field 'tvTodayOrderAddMoneyTip'", TextView.class);
    target.tvTodayOrderAddMoney = b(source, R.id.tv_today_order_add_money, "field 'tvTodayOrderAddMoney'", TextView.class);
    target.tv_tg_anchor = b(source, R.id.tv_tg_anchor, "field 'tv_tg_anchor'", TextView.class);
    target.tv_tg_anchor_add_money = b(source, R.id.tv_tg_anchor_add_money, "field 'tv_tg_anchor_add_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMallFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so even if a later line threw, another call would report that
    // bindings were already cleared rather than run half the work again.
    this.target = null;

    // Sets to null every fragment field the constructor assigned, the clickable ones included. Any
    // binding added to the constructor needs its own line here, or that view stays referenced by
    // the fragment.
    target.ivTopBg = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvTip1 = null;
    target.tvNumContent = null;
    target.tvCopy = null;
    target.llLayout1 = null;
    target.ivBecomeSupplier = null;
    target.ivSwitch = null;
    target.tvMoneyTip = null;
    target.ivHidden = null;
    target.tvMoney = null;
    target.tvWithdrawal = null;
    target.viewLine1 = null;
    target.tvTodayInmoneyTip = null;
    target.tvTodayInmoney = null;
    target.tvAllInmoneyTip = null;
    target.tvAllInmoney = null;
    target.llData1 = null;
    target.tvForTheTip = null;
    target.tvForTheInmoney = null;
    target.tvTodayOrderTip = null;
    target.tvTodayOrderNum = null;
    target.tvTodayOrderMoneyTip = null;
    target.tvTodayOrderMoney = null;
    target.llData2 = null;
    target.cl1 = null;
    target.tvInviteTip = null;
    target.tvHasInviteFriendTip = null;
    target.tvHasInviteFriendNum = null;
    target.tvInviteFriend = null;
    target.tvHasInviteAnchorTip = null;
    target.tvHasInviteAnchorNum = null;
    target.tvInviteAnchor = null;
    target.clInvite = null;
    target.tvShopTip = null;
    target.tvAllOrder = null;
    target.ivRightArrow = null;
    target.llAllOrder = null;
    target.viewLine2 = null;
    target.ivUnpaid = null;
    target.tvUnpaidTip = null;
    target.tvUnpaidNum = null;
    target.clUnpaid = null;
    target.ivUnsendGoods = null;
    target.tvUnsendGoodsTip = null;
    target.tvUnsendGoodsNum = null;
    target.clUnsendGoods = null;
    target.ivUntakeGoods = null;
    target.tvUntakeGoodsTip = null;
    target.tvUntakeGoodsNum = null;
    target.clUntakeGoods = null;
    target.ivAfterSale = null;
    target.tvAfterSaleTip = null;
    target.tv_after_sale_num = null;
    target.clAfterSale = null;
    target.clShopOrder = null;
    target.tvToolsTip = null;
    target.ivBusinessManage = null;
    target.ivMoneyManage = null;
    target.ivFreightSample = null;
    target.clMyTools = null;
    target.tvShopManageTip = null;
    target.ivMyFans = null;
    target.ivShopFitment = null;
    target.ivMyShop = null;
    target.clShopManage = null;
    target.cl_invite_friend_layout = null;
    target.cl_invite_anchor_layout = null;
    target.ivStartLive = null;
    target.iv_banner = null;
    target.tv_status_text = null;
    target.tvCheckDetail = null;
    target.tvTodayAddMoneyTip = null;
    target.tvTodayAddMoney = null;
    target.tvTodayAddAllMoneyTip = null;
    target.tvTodayAddAllMoney = null;
    target.tvForTheAddMoneyTip = null;
    target.tvForTheAddMoney = null;
    target.tvTodayAddOrderTip = null;
    target.tvTodayAddOrder = null;
    target.tvTodayOrderAddMoneyTip = null;
    target.tvTodayOrderAddMoney = null;
    target.tv_tg_anchor = null;
    target.tv_tg_anchor_add_money = null;

    // Detaches each listener added in the constructor. Each anonymous listener holds the fragment,
    // so a view outliving unbind would otherwise keep calling onViewClicked on it. Every View
    // field is non-null at this point, since the constructor either assigned all 23 or threw.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivBecomeSupplierView.setOnClickListener(null);
    ivBecomeSupplierView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivHiddenView.setOnClickListener(null);
    ivHiddenView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    tvInviteFriendView.setOnClickListener(null);
    tvInviteFriendView = null;
    tvInviteAnchorView.setOnClickListener(null);
    tvInviteAnchorView = null;
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
    clUnpaidView.setOnClickListener(null);
    clUnpaidView = null;
    clUnsendGoodsView.setOnClickListener(null);
    clUnsendGoodsView = null;
    clUntakeGoodsView.setOnClickListener(null);
    clUntakeGoodsView = null;
    clAfterSaleView.setOnClickListener(null);
    clAfterSaleView = null;
    ivBusinessManageView.setOnClickListener(null);
    ivBusinessManageView = null;
    ivMoneyManageView.setOnClickListener(null);
    ivMoneyManageView = null;
    ivFreightSampleView.setOnClickListener(null);
    ivFreightSampleView = null;
    ivMyFansView.setOnClickListener(null);
    ivMyFansView = null;
    ivShopFitmentView.setOnClickListener(null);
    ivShopFitmentView = null;
    ivMyShopView.setOnClickListener(null);
    ivMyShopView = null;
    clInviteFriendLayoutView.setOnClickListener(null);
    clInviteFriendLayoutView = null;
    clInviteAnchorLayoutView.setOnClickListener(null);
    clInviteAnchorLayoutView = null;
    ivStartLiveView.setOnClickListener(null);
    ivStartLiveView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    // Last of the 23 listener views. A new clickable binding needs three things: its View field,
    // an entry here, and its fragment field cleared in the block above.
    tvCheckDetailView.setOnClickListener(null);
    tvCheckDetailView = null;
  }
}
