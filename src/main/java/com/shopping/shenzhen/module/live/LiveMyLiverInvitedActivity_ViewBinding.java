/*
 * Finds the four views LiveMyLiverInvitedActivity uses by id, checks their types and assigns them
 * to its fields; unbind nulls those fields and may run only once, throwing on a second call.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveMyLiverInvitedActivity_ViewBinding implements Unbinder {
  private LiveMyLiverInvitedActivity target;

  @UiThread
  public LiveMyLiverInvitedActivity_ViewBinding(LiveMyLiverInvitedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_go_invite = Utils.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'tv_go_invite'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMyLiverInvitedActivity target = this.target;
    // A null target means bindings were already cleared, so the repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.title = null;
    target.tv_go_invite = null;
    target.viewpager = null;
  }
}
