/*
 * Binds the five views of CheckIdActivity by id when constructed, failing at once if a required
 * view is absent or of another type, and clears them again in unbind.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class CheckIdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as released.
     */
    private CheckIdActivity target;

    @UiThread
    public CheckIdActivity_ViewBinding(CheckIdActivity target, View source) {
        this.target = target;

        target.cv_id = Utils.findRequiredViewAsType(source, R.id.cv_id, "field 'cv_id'", CardView.class);
        target.cv_id_empty = Utils.findRequiredViewAsType(source, R.id.cv_id_empty, "field 'cv_id_empty'", FrameLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckIdActivity target = this.target;
        // Rejects a second unbind with IllegalStateException, so the fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cv_id = null;
        target.cv_id_empty = null;
        target.tv_name = null;
        target.tv_id = null;
        target.tv_commit = null;
    }
}
