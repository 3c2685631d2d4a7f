/*
 * Assigns the fragment's liveDanmu field from the live_danmu view in the given root, throwing if
 * it is absent or not a LiveDanmuLayout, and clears it on unbind.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.LiveDanmuLayout;

public class LiveDanumuFragment_ViewBinding implements Unbinder {
  private LiveDanumuFragment target;

  @UiThread
  public LiveDanumuFragment_ViewBinding(LiveDanumuFragment target, View source) {
    this.target = target;

    target.liveDanmu = Utils.findRequiredViewAsType(source, R.id.live_danmu, "field 'liveDanmu'", LiveDanmuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDanumuFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveDanmu = null;
  }
}
