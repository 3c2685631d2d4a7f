/*
 * Copies views from an inflated layout into HomeActivity fields and clears them again. The
 * constructor looks up each id under the source view, checks its type and stores it in the
 * matching field. unbind() nulls the same fields and works only once, because it first drops its
 * own reference to the activity. The activity can read these fields only after the constructor has
 * run, and they are null again after unbind().
 */
package com.shopping.shenzhen.module.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

/**
 * Binding object for one HomeActivity instance; its state is the target reference, which is
 * non-null from construction until the first unbind().
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); the null check in unbind() relies on this to
   * reject a second call.
   */
  private HomeActivity target;

  /**
   * Runs on the UI thread because it reads the view hierarchy; source is the root the ids are
   * searched under.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, so a layout change that drops or retypes a view fails here at bind time.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", ImageView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", ImageView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", ImageView.class);
    target.tab6 = Utils.findRequiredViewAsType(source, R.id.tab6, "field 'tab6'", ImageView.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", ImageView.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.tab5, "field 'tab5'", ImageView.class);
    target.dotMsg = Utils.findRequiredViewAsType(source, R.id.dot_msg, "field 'dotMsg'", TextView.class);
    target.tabFrame = Utils.findRequiredViewAsType(source, R.id.tab_frame, "field 'tabFrame'", ImageView.class);
    target.fl_tab1 = Utils.findRequiredViewAsType(source, R.id.fl_tab1, "field 'fl_tab1'", LinearLayout.class);
    target.fl_tab2 = Utils.findRequiredViewAsType(source, R.id.fl_tab2, "field 'fl_tab2'", LinearLayout.class);
    target.fl_tab3 = Utils.findRequiredViewAsType(source, R.id.fl_tab3, "field 'fl_tab3'", LinearLayout.class);
    // The field fl_tab5 is filled from the view with id rl_tab5, so a layout edit must keep that
    // id for this field.
    target.fl_tab5 = Utils.findRequiredViewAsType(source, R.id.rl_tab5, "field 'fl_tab5'", ConstraintLayout.class);
    target.fl_tab6 = Utils.findRequiredViewAsType(source, R.id.fl_tab6, "field 'fl_tab6'", ConstraintLayout.class);
    target.rl_tab4 = Utils.findRequiredViewAsType(source, R.id.rl_tab4, "field 'rl_tab4'", ConstraintLayout.class);
    // Bound with findRequiredView and no class argument, so any View type is accepted for this id.
    target.v_base_line = Utils.findRequiredView(source, R.id.v_base_line, "field 'v_base_line'");
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.dot_me = Utils.findRequiredViewAsType(source, R.id.dot_me, "field 'dot_me'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
  }

  /**
   * Clears every field set in the constructor so the views can be released with the activity's
   * layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partial failure below leaves this
    // binding marked as used.
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab6 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.dotMsg = null;
    target.tabFrame = null;
    target.fl_tab1 = null;
    target.fl_tab2 = null;
    target.fl_tab3 = null;
    target.fl_tab5 = null;
    target.fl_tab6 = null;
    target.rl_tab4 = null;
    target.v_base_line = null;
    target.ll_tab = null;
    target.contentFrame = null;
    target.tvMain = null;
    target.tvMall = null;
    target.tvMsg = null;
    target.tvMe = null;
    target.dot_me = null;
    target.tvCar = null;
  }
}
