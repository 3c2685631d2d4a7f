/*
 * Connects a CliveGuideFragment to its inflated views: it assigns the image field and both button
 * fields, and sends taps on either button to onViewClicked, which tells them apart by view id.
 * unbind clears the fields and detaches both listeners, and a second call throws.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class CliveGuideFragment_ViewBinding implements Unbinder {
  private CliveGuideFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields are nulled.
   */
  private View viewBnNext;

  private View viewBnSkip;

  @UiThread
  public CliveGuideFragment_ViewBinding(CliveGuideFragment target, View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bn_next, "field 'bnNext' and method 'onViewClicked'");
    // The button is stored as a plain View, so no cast is done.
    target.bnNext = view;
    viewBnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_skip, "field 'bnSkip' and method 'onViewClicked'");
    target.bnSkip = view;
    viewBnSkip = view;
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
    CliveGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.bnNext = null;
    target.bnSkip = null;

    viewBnNext.setOnClickListener(null);
    viewBnNext = null;
    viewBnSkip.setOnClickListener(null);
    viewBnSkip = null;
  }
}
