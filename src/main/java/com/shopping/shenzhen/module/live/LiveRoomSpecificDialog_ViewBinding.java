/*
 * Binds the dialog's views to its fields and sends clicks on the close, left, right, minus, plus
 * and space views to onViewClicked through debouncing listeners. The constructor looks each id up
 * in the given root view and keeps the clickable views so unbind can detach their listeners later.
 * unbind clears every bound field and listener and may run only once; a second call throws
 * IllegalStateException.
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
import com.shopping.shenzhen.view.PriceView;

/**
 * Holds the dialog until unbind; the six view fields exist only so listeners can be removed then.
 */
public class LiveRoomSpecificDialog_ViewBinding implements Unbinder {
  private LiveRoomSpecificDialog target;

  private View viewIvClose;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewIvSub;

  private View viewIvAdd;

  private View viewSpace;

  /**
   * Runs on the UI thread; a required view missing from source makes the lookup throw, and the
   * quoted text names the field in that message.
   */
  @UiThread
  public LiveRoomSpecificDialog_ViewBinding(final LiveRoomSpecificDialog target, View source) {
    this.target = target;

    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceView = Utils.findRequiredViewAsType(source, R.id.tv_price_view, "field 'tvPriceView'", PriceView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    View view;
    // Clickable views are looked up untyped, then cast, so one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // Debouncing ignores a second click that arrives before the first has finished, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    viewIvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCountTip = Utils.findRequiredViewAsType(source, R.id.tv_count_tip, "field 'tvCountTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.space, "field 'space' and method 'onViewClicked'");
    // space is a plain View, so it needs no cast.
    target.space = view;
    viewSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomSpecificDialog target = this.target;
    // Clearing target first makes any later call fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIcon = null;
    target.tvName = null;
    target.tvPriceView = null;
    target.tvStock = null;
    target.ivClose = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.rvTag = null;
    target.ivSub = null;
    target.ivAdd = null;
    target.tvCount = null;
    target.tvCountTip = null;
    target.space = null;
    target.tvTips = null;

    // Detaching listeners stops these views from holding on to the dialog after unbind.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvSub.setOnClickListener(null);
    viewIvSub = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewSpace.setOnClickListener(null);
    viewSpace = null;
  }
}
