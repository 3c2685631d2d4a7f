/*
 * Looks up the list and title views by id under the given root and assigns them to the activity's
 * fields, failing if either view is missing or has the wrong type. unbind clears both fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.shopping.shenzhen.uikit.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class MySysMessageActivity_ViewBinding implements Unbinder {
  private MySysMessageActivity target;

  @UiThread
  public MySysMessageActivity_ViewBinding(MySysMessageActivity target, View source) {
    this.target = target;

    target.rcyc_sys_msg = Utils.findRequiredViewAsType(source, R.id.rcyc_sys_msg, "field 'rcyc_sys_msg'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySysMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyc_sys_msg = null;
    target.title = null;
  }
}
