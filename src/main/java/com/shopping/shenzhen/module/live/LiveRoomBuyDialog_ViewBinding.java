/*
 * Connects a LiveRoomBuyDialog to the views of its layout: the constructor looks up each required
 * view in source, stores it on the dialog's fields, and sends clicks from the space, edit, finish,
 * add and shop-cart views to the dialog's one onViewClicked method. Those five clickable views are
 * also kept here so that unbind can detach their listeners, and unbind may run only once.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveRoomBuyDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private LiveRoomBuyDialog target;

  private View viewShopCart;

  private View viewEdit;

  private View viewAdd;

  private View viewFinish;

  private View viewSpace;

  @UiThread
  public LiveRoomBuyDialog_ViewBinding(LiveRoomBuyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout without any of these
    // views fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onViewClicked'");
    target.space = view;
    viewSpace = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            // All clickable views share this method, and the clicked view is passed so the dialog
            // can tell which one fired.
            target.onViewClicked(clickedView);
          }
        });
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    // rvList and tvTips take no clicks, so only a typed lookup is needed and no view is kept for
    // unbind.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart' and method 'onViewClicked'");
    target.tvShopCart = Utils.castView(view, R.id.tv_shop_cart, "field 'tvShopCart'", TextView.class);
    viewShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomBuyDialog target = this.target;
    // A second unbind fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.bg = null;
    target.tvAllGoods = null;
    target.tvEdit = null;
    target.tvFinish = null;
    target.tvAdd = null;
    target.rvList = null;
    target.tvTips = null;
    target.tvShopCart = null;

    // Each anonymous listener holds the dialog, so removing them stops the views from keeping it
    // alive.
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewShopCart.setOnClickListener(null);
    viewShopCart = null;
  }
}
