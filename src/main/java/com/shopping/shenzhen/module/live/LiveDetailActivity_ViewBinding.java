/*
 * Binds four views of LiveDetailActivity from a root view and clears them again. The constructor
 * looks each view up by id and stores it in the activity's field. unbind drops the activity
 * reference before it nulls those fields, so a second unbind call throws instead of running twice.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveDetailActivity_ViewBinding implements Unbinder {
    private LiveDetailActivity activity;

    @UiThread
    public LiveDetailActivity_ViewBinding(LiveDetailActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if source has no view with this id or the view is of
        // another class. The quoted field name is used in that error message.
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcyc_live_detail, "field 'recyclerView'", RecyclerView.class);
        activity.bn_more = Utils.findRequiredViewAsType(source, R.id.bn_more, "field 'bn_more'", ImageView.class);
        activity.btn = Utils.findRequiredViewAsType(source, R.id.tv_btn_check, "field 'btn'", TextView.class);
        activity.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LiveDetailActivity target = this.activity;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.recyclerView = null;
        target.bn_more = null;
        target.btn = null;
        target.tv_end_time = null;
    }
}
