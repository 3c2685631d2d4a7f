/*
 * Binds six views of EnterApplyActivity's layout into its fields and nulls them all in unbind; a
 * second unbind throws IllegalStateException. No listeners are attached.
 */
package com.shopping.shenzhen.module.enterapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;
import com.tencent.smtt.sdk.WebView;

public class EnterApplyActivity_ViewBinding implements Unbinder {
  private EnterApplyActivity target;

  @UiThread
  public EnterApplyActivity_ViewBinding(EnterApplyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvAgreeTip = Utils.findRequiredViewAsType(source, R.id.tv_agree_tip, "field 'tvAgreeTip'", TextView.class);
    // Bound as plain View, so the layout may use any view class here.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The webView id must be the Tencent X5 WebView class, not android.webkit.WebView, or this
    // lookup throws IllegalStateException.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", ShapeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivCheck = null;
    target.tvAgreeTip = null;
    target.viewLine = null;
    // Only the reference is cleared; the WebView itself is not destroyed here.
    target.mWebView = null;
    target.tvNext = null;
  }
}
