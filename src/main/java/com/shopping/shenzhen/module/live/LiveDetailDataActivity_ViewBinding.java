/*
 * Binds the four views of LiveDetailDataActivity from a root view and clears them in unbind.
 * unbind drops the activity reference first, so a second call throws.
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

public class LiveDetailDataActivity_ViewBinding implements Unbinder {
    private LiveDetailDataActivity activity;

    @UiThread
    public LiveDetailDataActivity_ViewBinding(LiveDetailDataActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is missing or the view has another type, so
        // ac_live_detail_data must contain all four views.
        activity.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        activity.tv_go_invite = Utils.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'tv_go_invite'", TextView.class);
        activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveDetailDataActivity target = this.activity;
        // A null activity means the fields were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.indicator = null;
        target.title = null;
        target.tv_go_invite = null;
        target.viewpager = null;
    }
}
