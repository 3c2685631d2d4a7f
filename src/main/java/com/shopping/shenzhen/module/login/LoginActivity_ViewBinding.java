/*
 * Connects LoginActivity to its layout. Each view the activity uses is stored in its field, and
 * each of the six clickable ids gets a debouncing listener that forwards the click to
 * onViewClicked. The tv_home, tv_phone and tv_wx views get only listeners, so the activity has no
 * fields for them. The binding keeps its own reference to each clickable view so that unbind can
 * detach its listener.
 */
package com.shopping.shenzhen.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View loginAgreementView;

  private View privacyView;

  private View tvCodeView;

  private View tvHomeView;

  private View tvPhoneView;

  private View tvWxView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.login_agreement, "field 'login_agreement' and method 'onViewClicked'");
    target.login_agreement = Utils.castView(view, R.id.login_agreement, "field 'login_agreement'", TextView.class);
    loginAgreementView = view;
    // DebouncingOnClickListener is ButterKnife's click listener that debounces clicks; doClick is
    // where the click is handed to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yingsi, "field 'tv_yingsi' and method 'onViewClicked'");
    target.tv_yingsi = Utils.castView(view, R.id.tv_yingsi, "field 'tv_yingsi'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields get no listener; LoginActivity reads them when the user taps a button.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_phone_delect = Utils.findRequiredViewAsType(source, R.id.et_phone_delect, "field 'et_phone_delect'", ImageView.class);
    // This view is looked up only to attach the listener, since LoginActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onViewClicked'");
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_agreement = null;
    target.tv_yingsi = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.et_phone_delect = null;

    // Detaching each listener drops the anonymous listener's hold on the activity before the view
    // reference is cleared.
    loginAgreementView.setOnClickListener(null);
    loginAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
  }
}
