/*
 * Binds ShopManageActivity's layout views to its fields and sends clicks on five of them to the
 * activity's onViewClicked, passing the tapped view. The constructor looks up each view in source
 * by id. It also keeps the clickable views in its own fields so that unbind can later detach their
 * listeners. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopManageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * released.
   */
  private ShopManageActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the matching activity field is nulled
   * separately.
   */
  private View viewTvDone;

  private View viewTvAdd;

  private View viewTvBatchManage;

  private View viewTvBatchManage2;

  private View viewTitle;

  @UiThread
  public ShopManageActivity_ViewBinding(final ShopManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout mismatch fails at bind time rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", com.shopping.shenzhen.view.ShapeText.class);
    viewTvAdd = view;
    // DebouncingOnClickListener drops taps that arrive before clicking is re-enabled after the
    // previous one, so a quick double tap reaches onViewClicked once; the activity tells the five
    // views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_manage, "field 'tvBatchManage' and method 'onViewClicked'");
    target.tvBatchManage = Utils.castView(view, R.id.tv_batch_manage, "field 'tvBatchManage'", com.shopping.shenzhen.view.ShapeText.class);
    viewTvBatchManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_manage2, "field 'tv_batch_manage2' and method 'onViewClicked'");
    target.tv_batch_manage2 = Utils.castView(view, R.id.tv_batch_manage2, "field 'tv_batch_manage2'", com.shopping.shenzhen.view.ShapeText.class);
    viewTvBatchManage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'onViewClicked'");
    target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    viewTvDone = view;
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
    ShopManageActivity target = this.target;
    // A second call finds target null and throws, so each binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the check above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.tv_add = null;
    target.indicator = null;
    target.viewPager = null;
    target.tvBatchManage = null;
    target.tv_batch_manage2 = null;
    target.llBottom = null;
    target.title = null;
    target.tv_done = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, which
    // would otherwise live as long as the view.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvBatchManage.setOnClickListener(null);
    viewTvBatchManage = null;
    viewTvBatchManage2.setOnClickListener(null);
    viewTvBatchManage2 = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
  }
}
