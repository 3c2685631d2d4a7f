/*
 * Looks up the eight views InviteShopActivity uses and stores them in its fields, and unbind
 * clears them again. No listeners are set here; the commit button's click is attached in
 * initViews.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class InviteShopActivity_ViewBinding implements Unbinder {
  private InviteShopActivity target;

  @UiThread
  public InviteShopActivity_ViewBinding(InviteShopActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the layout lacks the id, so every one
    // of these views must exist in the layout.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etInviteNum = Utils.findRequiredViewAsType(source, R.id.et_invite_num, "field 'etInviteNum'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShopActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.toolbar = null;
    target.ivBg = null;
    target.iv1 = null;
    target.tvContent = null;
    target.etInviteNum = null;
    target.tvTip = null;
    target.tv_title = null;
  }
}
