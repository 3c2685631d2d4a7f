/*
 * Stores the four views MyInfoActivity uses into its fields and clears them again in unbind. The
 * click listeners are set in initViews, not here.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup fail with the quoted field description.
    target.cl_avart = Utils.findRequiredViewAsType(source, R.id.cl_avart, "field 'cl_avart'", ConstraintLayout.class);
    target.cl_nick = Utils.findRequiredViewAsType(source, R.id.cl_nick, "field 'cl_nick'", ConstraintLayout.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.civ_avart = Utils.findRequiredViewAsType(source, R.id.civ_avart, "field 'civ_avart'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_avart = null;
    target.cl_nick = null;
    target.tv_nick = null;
    target.civ_avart = null;
  }
}
