/*
 * Binds a ShareDialog's views from an inflated layout and later releases them. The constructor
 * looks up each view by id, stores it in the dialog's fields, and attaches a debounced click
 * listener that forwards the click to the dialog's single onViewClicked handler, which receives
 * the clicked view. Clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. Unbind must run after the constructor, and only once.
 */
package com.shopping.shenzhen.module.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * These hold the clickable views so unbind can detach their listeners. The first five are always
   * set by the constructor; the last three are set only when their ids exist in the layout.
   */
  private View bnWxView;

  private View bnCircleView;

  private View bnQqView;

  private View bnQzoneView;

  private View bnCreatePictureView;

  private View bnReportView;

  private View bnCancelView;

  private View bnSaveView;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is absent.
    // Every layout bound here must therefore contain these five share buttons.
    view = Utils.findRequiredView(source, R.id.bn_wx, "field 'bnWx'");
    target.bnWx = Utils.castView(view, R.id.bn_wx, "field 'bnWx'", LinearLayout.class);
    bnWxView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been posted past,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_circle, "field 'bnCircle'");
    target.bnCircle = Utils.castView(view, R.id.bn_circle, "field 'bnCircle'", LinearLayout.class);
    bnCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_qq, "field 'bnQq'");
    target.bnQq = Utils.castView(view, R.id.bn_qq, "field 'bnQq'", LinearLayout.class);
    bnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id bn_weibo is the one kept in bnQzone, so a handler that compares ids sees
    // bn_weibo for this button.
    view = Utils.findRequiredView(source, R.id.bn_weibo, "field 'bnQzone'");
    target.bnQzone = Utils.castView(view, R.id.bn_weibo, "field 'bnQzone'", LinearLayout.class);
    bnQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_creat_picture, "field 'bn_creat_picture'");
    target.bn_creat_picture = Utils.castView(view, R.id.bn_creat_picture, "field 'bn_creat_picture'", LinearLayout.class);
    bnCreatePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bn_report, bn_cancel and bn_save are optional. A plain findViewById may return null, and a
    // listener is attached and remembered only when the view is present, so layouts without these
    // buttons can use the same binding.
    view = source.findViewById(R.id.bn_report);
    target.bnReport = Utils.castView(view, R.id.bn_report, "field 'bnReport'", TextView.class);
    if (view != null) {
      bnReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // llRoot and tvSubTitle may stay null after binding, while tvTitle is required and throws if
    // missing.
    target.llRoot = source.findViewById(R.id.ll_root);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findOptionalViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    view = source.findViewById(R.id.bn_cancel);
    if (view != null) {
      bnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.bn_save);
    if (view != null) {
      bnSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind fails at once because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnWx = null;
    target.bnCircle = null;
    target.bnQq = null;
    target.bnQzone = null;
    target.bn_creat_picture = null;
    target.bnReport = null;
    target.llRoot = null;
    target.tvTitle = null;
    target.tvSubTitle = null;

    // The five required views were set unconditionally in the constructor, so they are cleared
    // directly. The optional ones below need null checks because they may never have been bound.
    bnWxView.setOnClickListener(null);
    bnWxView = null;
    bnCircleView.setOnClickListener(null);
    bnCircleView = null;
    bnQqView.setOnClickListener(null);
    bnQqView = null;
    bnQzoneView.setOnClickListener(null);
    bnQzoneView = null;
    bnCreatePictureView.setOnClickListener(null);
    bnCreatePictureView = null;
    if (bnReportView != null) {
      bnReportView.setOnClickListener(null);
      bnReportView = null;
    }
    if (bnCancelView != null) {
      bnCancelView.setOnClickListener(null);
      bnCancelView = null;
    }
    if (bnSaveView != null) {
      bnSaveView.setOnClickListener(null);
      bnSaveView = null;
    }
  }
}
