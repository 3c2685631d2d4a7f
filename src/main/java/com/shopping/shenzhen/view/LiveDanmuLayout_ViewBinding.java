/*
 * ButterKnife binding for LiveDanmuLayout: the constructor looks up tv_msg and space in the
 * inflated source view and stores them in the target's fields, and unbind clears them.
 */
package com.shopping.shenzhen.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.shopping.shenzhen.R;

public class LiveDanmuLayout_ViewBinding implements Unbinder {
  private LiveDanmuLayout target;

  @UiThread
  public LiveDanmuLayout_ViewBinding(LiveDanmuLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so both
    // danmu layouts need these ids.
    target.tvMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.space = butterknife.internal.Utils.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDanmuLayout target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.space = null;
  }
}
