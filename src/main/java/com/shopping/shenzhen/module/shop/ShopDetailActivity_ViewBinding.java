/*
 * Connects the views of a ShopDetailActivity to its fields and sends clicks on eleven of those
 * views to the activity's single onViewClicked method. The constructor looks up each view by id
 * inside the source view, casts it to the field's type and stores it on the target. Views that get
 * a click handler are also kept in private fields here, so that unbind can detach their listeners.
 * unbind may run once. Afterwards the target fields and the kept views are null, and a second call
 * throws IllegalStateException.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.LoopViewPager;
import com.shopping.shenzhen.view.PriceView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind. A null value marks the bindings as already cleared, and
   * unbind checks for it.
   */
  private ShopDetailActivity target;

  /**
   * This field and the other View fields below hold the raw view behind each click binding, so
   * unbind can remove its listener even after the activity's own field has been nulled.
   */
  private View bnBackView;

  private View bnShareView;

  private View llChooseView;

  private View llShopView;

  private View tvShopCartView;

  private View tvKefuView;

  private View llSqMoneyView;

  private View llShareMoneyView;

  private View bnHeadBackView;

  private View bnHeadShareView;

  private View tvBuyView;

  /**
   * Must run on the main thread. Each required lookup throws if the id is absent from source. The
   * description string names the field (and method) and is used only in that error, so a missing
   * view fails here rather than later as a null field.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that gets both a field and a click listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopViewPager.class);
    // Found as a plain View first and cast separately, because the uncast view is what gets stored
    // in bnBackView for later listener removal.
    view = Utils.findRequiredView(source, R.id.bn_back, "field 'bnBack' and method 'onViewClicked'");
    target.bnBack = Utils.castView(view, R.id.bn_back, "field 'bnBack'", ImageView.class);
    bnBackView = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap on back produces
    // one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding forwards to this same method with the clicked view, so the activity
        // must tell the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_share, "field 'bnShare' and method 'onViewClicked'");
    target.bnShare = Utils.castView(view, R.id.bn_share, "field 'bnShare'", ImageView.class);
    bnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    // Bound without a type, so any view with this id satisfies the lookup and no cast can fail.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOriginal'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tvFormat'", TextView.class);
    // Same find, cast, keep and listen pattern as bnBack. Every clickable view in this constructor
    // follows it.
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rivShopIcon = Utils.findRequiredViewAsType(source, R.id.riv_shop_icon, "field 'rivShopIcon'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like bg, line and bottom are looked up without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llGoodsDetail = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail, "field 'llGoodsDetail'", LinearLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    view = Utils.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart' and method 'onViewClicked'");
    target.tvShopCart = Utils.castView(view, R.id.tv_shop_cart, "field 'tvShopCart'", TextView.class);
    tvShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSqZhuan = Utils.findRequiredViewAsType(source, R.id.tv_sq_zhuan, "field 'tvSqZhuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sq_money, "field 'llSqMoney' and method 'onViewClicked'");
    target.llSqMoney = Utils.castView(view, R.id.ll_sq_money, "field 'llSqMoney'", LinearLayout.class);
    llSqMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareZhuan = Utils.findRequiredViewAsType(source, R.id.tv_share_zhuan, "field 'tvShareZhuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_money, "field 'llShareMoney' and method 'onViewClicked'");
    target.llShareMoney = Utils.castView(view, R.id.ll_share_money, "field 'llShareMoney'", LinearLayout.class);
    llShareMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_head_back, "field 'bnHeadBack' and method 'onViewClicked'");
    target.bnHeadBack = Utils.castView(view, R.id.bn_head_back, "field 'bnHeadBack'", ImageView.class);
    bnHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorHead = Utils.findRequiredViewAsType(source, R.id.indicator_head, "field 'indicatorHead'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.bn_head_share, "field 'bnHeadShare' and method 'onViewClicked'");
    target.bnHeadShare = Utils.castView(view, R.id.bn_head_share, "field 'bnHeadShare'", ImageView.class);
    bnHeadShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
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
    // Copied to a local because this.target is nulled on the next lines. Nulling it first means a
    // repeated call fails the check instead of clearing twice.
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set on the target in the constructor is reset here, in the same order.
    target.viewPager = null;
    target.bnBack = null;
    target.bnShare = null;
    target.toolbar = null;
    target.tvPicCount = null;
    target.bg = null;
    target.priceView = null;
    target.tvName = null;
    target.tvPriceOriginal = null;
    target.tvCount = null;
    target.tvFormat = null;
    target.llChoose = null;
    target.rivShopIcon = null;
    target.tvShopName = null;
    target.llShop = null;
    target.line = null;
    target.rvList = null;
    target.llGoodsDetail = null;
    target.rvDetail = null;
    target.bottom = null;
    target.tvShopCart = null;
    target.tvKefu = null;
    target.tvSqZhuan = null;
    target.llSqMoney = null;
    target.tvShareZhuan = null;
    target.llShareMoney = null;
    target.bnHeadBack = null;
    target.indicatorHead = null;
    target.bnHeadShare = null;
    target.clHead = null;
    target.scrollView = null;
    target.tvBuy = null;

    // Each anonymous listener captures the final target parameter. Clearing the listener before
    // dropping the kept view breaks the path from the view back to the activity.
    bnBackView.setOnClickListener(null);
    bnBackView = null;
    bnShareView.setOnClickListener(null);
    bnShareView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    tvShopCartView.setOnClickListener(null);
    tvShopCartView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    llSqMoneyView.setOnClickListener(null);
    llSqMoneyView = null;
    llShareMoneyView.setOnClickListener(null);
    llShareMoneyView = null;
    bnHeadBackView.setOnClickListener(null);
    bnHeadBackView = null;
    bnHeadShareView.setOnClickListener(null);
    bnHeadShareView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
