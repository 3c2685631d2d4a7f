/*
 * Binds rv_list from the source view to the fragment's rvList field at construction and sets it
 * back to null in unbind. unbind may run only once: it clears target first, so a second call finds
 * null and throws IllegalStateException.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LiveRoomBuySubFragment_ViewBinding implements Unbinder {
    private LiveRoomBuySubFragment target;

    @UiThread
    public LiveRoomBuySubFragment_ViewBinding(LiveRoomBuySubFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomBuySubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
