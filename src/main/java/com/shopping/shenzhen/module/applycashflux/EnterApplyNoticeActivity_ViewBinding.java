/*
 * Assigns EnterApplyNoticeActivity's toolbar, web view and Next button from the inflated layout,
 * and clears them in unbind. No listeners are attached here.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;
import com.tencent.smtt.sdk.WebView;

public class EnterApplyNoticeActivity_ViewBinding implements Unbinder {
  private EnterApplyNoticeActivity target;

  @UiThread
  public EnterApplyNoticeActivity_ViewBinding(EnterApplyNoticeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", ShapeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterApplyNoticeActivity target = this.target;
    // unbind is single-use: the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.tvNext = null;
  }
}
