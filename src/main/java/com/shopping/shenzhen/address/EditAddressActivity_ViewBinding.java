/*
 * Binds EditAddressActivity's views with ButterKnife. The constructor fills the activity's fields
 * from the layout and attaches debouncing click listeners to four views, each of which calls
 * target.onViewClicked(clicked) so the activity can switch on the view id. Views used both as
 * fields and as click targets are found once and then cast. unbind() may run only once and
 * releases the fields and listeners.
 */
package com.shopping.shenzhen.address;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind(), which is how a repeated unbind() is detected.
   */
  private EditAddressActivity target;

  /**
   * Click-target views are kept separately so their listeners can be removed even after the
   * activity fields are cleared.
   */
  private View bnDeleteView;

  private View tvAddress1View;

  private View bnSaveView;

  private View bnArrowView;

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.bn_delete, "field 'bnDelete' and method 'onViewClicked'");
    target.bnDelete = Utils.castView(view, R.id.bn_delete, "field 'bnDelete'", TextView.class);
    bnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address1, "field 'tvAddress1' and method 'onViewClicked'");
    target.tvAddress1 = Utils.castView(view, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    tvAddress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", EditText.class);
    target.editFrame = Utils.findRequiredViewAsType(source, R.id.edit_frame, "field 'editFrame'", TableLayout.class);
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switchDefault'", Switch.class);
    // bn_save and bn_arrow have no field in the activity, so only the listener and the local
    // reference are kept.
    view = Utils.findRequiredView(source, R.id.bn_save, "method 'onViewClicked'");
    bnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_arrow, "method 'onViewClicked'");
    bnArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the field references means the activity no longer holds any bound view after
    // unbind.
    target.tvName = null;
    target.bnDelete = null;
    target.tvPhone = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.editFrame = null;
    target.switchDefault = null;

    bnDeleteView.setOnClickListener(null);
    bnDeleteView = null;
    tvAddress1View.setOnClickListener(null);
    tvAddress1View = null;
    bnSaveView.setOnClickListener(null);
    bnSaveView = null;
    bnArrowView.setOnClickListener(null);
    bnArrowView = null;
  }
}
