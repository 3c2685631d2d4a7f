/*
 * Connects PostActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it.
 * Clicks on tv_commit and bn_copy_addr go to onViewClicked through debouncing listeners. unbind
 * reverses this once, clearing the fields and listeners; a second call throws.
 */
package com.shopping.shenzhen.module.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class PostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PostActivity target;

  /**
   * Kept so unbind can detach the submit listener.
   */
  private View commitView;

  /**
   * bn_copy_addr has no field in the activity, so this is the only reference through which unbind
   * can remove its listener.
   */
  private View copyAddrView;

  @UiThread
  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    View view;
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.tv_chioce = Utils.findRequiredViewAsType(source, R.id.tv_chioce, "field 'tv_chioce'", TextView.class);
    // tv_commit is both a field and a click source, so it is fetched untyped, then cast for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_wuliu = Utils.findRequiredViewAsType(source, R.id.rl_wuliu, "field 'rl_wuliu'", RelativeLayout.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bn_copy_addr, "method 'onViewClicked'");
    copyAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_root = null;
    target.tv_chioce = null;
    target.tv_commit = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_address = null;
    target.rl_wuliu = null;
    target.et_code = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    copyAddrView.setOnClickListener(null);
    copyAddrView = null;
  }
}
