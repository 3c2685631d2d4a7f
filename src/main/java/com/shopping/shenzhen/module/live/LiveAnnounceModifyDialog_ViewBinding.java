/*
 * Connects the five clickable views of LiveAnnounceModifyDialog's layout to its onViewClicked
 * handler and undoes that link on unbind. The constructor looks up each id in the inflated source
 * view, keeps the view in a field and installs a debouncing listener. Each listener forwards the
 * clicked view itself, so the handler can switch on its id. unbind may be called once, after which
 * the views no longer reference the dialog.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveAnnounceModifyDialog_ViewBinding implements Unbinder {
  private LiveAnnounceModifyDialog target;

  private View spaceView;

  private View cancelView;

  private View modifyView;

  private View moveView;

  private View deleteView;

  @UiThread
  public LiveAnnounceModifyDialog_ViewBinding(final LiveAnnounceModifyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so every id listed in the dialog's
    // @OnClick must exist in its layout; the string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move, "method 'onViewClicked'");
    moveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind is rejected rather than ignored, and it fails here before the already-nulled
    // view fields are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    spaceView.setOnClickListener(null);
    spaceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    moveView.setOnClickListener(null);
    moveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
