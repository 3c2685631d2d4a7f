/*
 * Binds the five views of LiveForbiddenDialog and routes taps on the action button and the close
 * icon to onViewClicked. The two clickable views are kept in fields so that unbind can remove
 * their listeners after it nulls the bound view fields. unbind clears target first, so a second
 * call throws.
 */
package com.shopping.shenzhen.module.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveForbiddenDialog_ViewBinding implements Unbinder {
    private LiveForbiddenDialog target;

    /**
     * Kept only so unbind can detach the click listeners. These views are not dialog fields,
     * except that the handle is also stored as tvHandle.
     */
    private View handleView;
    private View closeView;

    @UiThread
    public LiveForbiddenDialog_ViewBinding(final LiveForbiddenDialog target, View source) {
        this.target = target;

        View view;
        target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // tv_handle is both a field and a click target. It is found once as a plain View, cast for
        // the field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tvHandle' and method 'onViewClicked'");
        target.tvHandle = Utils.castView(view, R.id.tv_handle, "field 'tvHandle'", TextView.class);
        handleView = view;
        // DebouncingOnClickListener ignores taps that arrive while a previous one is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivAdmin = Utils.findRequiredViewAsType(source, R.id.iv_admin, "field 'ivAdmin'", ImageView.class);
        // iv_close has no field; it is looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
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
        LiveForbiddenDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvAvatar = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvHandle = null;
        target.ivAdmin = null;

        // The listeners are removed because they hold the dialog through target.
        handleView.setOnClickListener(null);
        handleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
