/*
 * Assigns the activity's indicator and pager fields from views looked up by id in the given root,
 * and clears them again on unbind. Construction throws if either view is missing or of another
 * type.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveCountDetailDataActivity_ViewBinding implements Unbinder {
  private LiveCountDetailDataActivity target;

  @UiThread
  public LiveCountDetailDataActivity_ViewBinding(LiveCountDetailDataActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCountDetailDataActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;
  }
}
