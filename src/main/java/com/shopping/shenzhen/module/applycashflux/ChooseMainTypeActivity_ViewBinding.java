/*
 * Connects ChooseMainTypeActivity's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each view by id and assigns it to the target, and it routes
 * taps on the three row containers to onViewClicked with the tapped view. unbind reverses this: it
 * clears the target's fields and removes the listeners. It can run only once per binding.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class ChooseMainTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to tell whether it has already run.
   */
  private ChooseMainTypeActivity target;

  /**
   * The three clickable containers are kept here as well as on the target, so unbind can still
   * detach their listeners after it has nulled the target's fields.
   */
  private View xiaoweiView;

  private View getiView;

  private View companyView;

  @UiThread
  public ChooseMainTypeActivity_ViewBinding(final ChooseMainTypeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is absent or the view
    // has the wrong type. Binding therefore stops at the first missing view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.view_xiaowei, "field 'viewXiaowei' and method 'onViewClicked'");
    target.viewXiaowei = view;
    xiaoweiView = view;
    // A debouncing listener, so a burst of rapid taps does not reach onViewClicked more than once.
    // The tapped view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXiaoweiIcon = Utils.findRequiredViewAsType(source, R.id.iv_xiaowei_icon, "field 'ivXiaoweiIcon'", ImageView.class);
    target.ivXiaoweiRight = Utils.findRequiredViewAsType(source, R.id.iv_xiaowei_right, "field 'ivXiaoweiRight'", ImageView.class);
    target.tvXiaowei = Utils.findRequiredViewAsType(source, R.id.tv_xiaowei, "field 'tvXiaowei'", TextView.class);
    target.tvXiaoweiDesc = Utils.findRequiredViewAsType(source, R.id.tv_xiaowei_desc, "field 'tvXiaoweiDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_geti, "field 'viewGeti' and method 'onViewClicked'");
    target.viewGeti = view;
    getiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGetiIcon = Utils.findRequiredViewAsType(source, R.id.iv_geti_icon, "field 'ivGetiIcon'", ImageView.class);
    target.ivGetiRight = Utils.findRequiredViewAsType(source, R.id.iv_geti_right, "field 'ivGetiRight'", ImageView.class);
    target.tvGeti = Utils.findRequiredViewAsType(source, R.id.tv_geti, "field 'tvGeti'", TextView.class);
    target.tvGetiDesc = Utils.findRequiredViewAsType(source, R.id.tv_geti_desc, "field 'tvGetiDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_company, "field 'viewCompany' and method 'onViewClicked'");
    target.viewCompany = view;
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", ImageView.class);
    target.ivCompanyRight = Utils.findRequiredViewAsType(source, R.id.iv_company_right, "field 'ivCompanyRight'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    // These lookups come after the clickable rows only by ordering. Each assignment is independent
    // of the others.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivXiaoweiStatus = Utils.findRequiredViewAsType(source, R.id.iv_xiaowei_status, "field 'ivXiaoweiStatus'", ImageView.class);
    target.ivGetiStatus = Utils.findRequiredViewAsType(source, R.id.iv_geti_status, "field 'ivGetiStatus'", ImageView.class);
    target.ivCompanyStatus = Utils.findRequiredViewAsType(source, R.id.iv_company_status, "field 'ivCompanyStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMainTypeActivity target = this.target;
    // A second unbind fails fast here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity first, so it does not keep the activity
    // alive after unbinding.
    this.target = null;

    target.toolbar = null;
    target.viewXiaowei = null;
    target.ivXiaoweiIcon = null;
    target.ivXiaoweiRight = null;
    target.tvXiaowei = null;
    target.tvXiaoweiDesc = null;
    target.viewGeti = null;
    target.ivGetiIcon = null;
    target.ivGetiRight = null;
    target.tvGeti = null;
    target.tvGetiDesc = null;
    target.viewCompany = null;
    target.ivCompanyIcon = null;
    target.ivCompanyRight = null;
    target.tvCompany = null;
    target.tvCompanyDesc = null;
    target.tvContent = null;
    target.ivXiaoweiStatus = null;
    target.ivGetiStatus = null;
    target.ivCompanyStatus = null;

    // Removing the listeners breaks the listener-to-target link held by each view.
    xiaoweiView.setOnClickListener(null);
    xiaoweiView = null;
    getiView.setOnClickListener(null);
    getiView = null;
    companyView.setOnClickListener(null);
    companyView = null;
  }
}
