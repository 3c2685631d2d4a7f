/*
 * Assigns LiveDataActivity's four view fields (tab indicator, live animation, pager and live badge
 * row) from views looked up by id in the given root, and clears all four on unbind. Each lookup
 * throws if its view is missing or of another type, so the layout must hold all four ids.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.shopping.shenzhen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveDataActivity_ViewBinding implements Unbinder {
  private LiveDataActivity target;

  @UiThread
  public LiveDataActivity_ViewBinding(LiveDataActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.lottieLiving = Utils.findRequiredViewAsType(source, R.id.lottie_living, "field 'lottieLiving'", LottieAnimationView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llLiving = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'llLiving'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDataActivity target = this.target;
    // Nulling target on the first unbind makes any later call throw instead of clearing an
    // activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.lottieLiving = null;
    target.viewpager = null;
    target.llLiving = null;
  }
}
