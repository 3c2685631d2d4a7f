/*
 * Binds the four @BindView fields of InvitedActivity from the given view and clears them on
 * unbind. Each lookup throws when the id is missing or the view has a different type.
 */
package com.shopping.shenzhen.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class InvitedActivity_ViewBinding implements Unbinder {
  private InvitedActivity target;

 @UiThread
 public InvitedActivity_ViewBinding(InvitedActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tv_go_invite = Utils.findRequiredViewAsType(source, R.id.tv_go_invite, "field 'tv_go_invite'", TextView.class);
    target.rcyc_invited = Utils.findRequiredViewAsType(source, R.id.rcyc_invited, "field 'rcyc_invited'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedActivity target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tv_go_invite = null;
    target.rcyc_invited = null;
  }
}
