/*
 * Connects LiveSetGroupDialog to its layout. The constructor finds each required view, assigns it
 * to the dialog's field and attaches the click listeners and the text watcher. unbind() undoes all
 * of this and may be called only once. Every click target forwards to onViewClicked, which tells
 * them apart by view id. The declaration field forwards its text changes to afterTextChanged.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;

public class LiveSetGroupDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and a second unbind() uses this to detect that the bindings are gone.
   */
  private LiveSetGroupDialog target;

  /**
   * The view references are kept only so unbind() can remove the listeners it attached.
   */
  private View viewBnCancel;

  private TextWatcher etAddGroupTextWatcher;

  private View viewEtAddGroup;

  private View viewRivImg;

  private View viewVClose;

  private View viewTvSubmit;

  private View viewSpace;

  @UiThread
  public LiveSetGroupDialog_ViewBinding(final LiveSetGroupDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text names the
    // field and the method, so the error says what failed to bind.
    view = Utils.findRequiredView(source, R.id.bn_cancel, "field 'bnCancel' and method 'onViewClicked'");
    target.bnCancel = Utils.castView(view, R.id.bn_cancel, "field 'bnCancel'", ImageView.class);
    viewBnCancel = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_add_group, "field 'etAddGroup' and method 'afterTextChanged'");
    target.etAddGroup = Utils.castView(view, R.id.et_add_group, "field 'etAddGroup'", EditText.class);
    viewEtAddGroup = view;
    // Only onTextChanged forwards anything: castParam casts the CharSequence to Editable before
    // the call. The before and after callbacks are left empty on purpose.
    etAddGroupTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etAddGroupTextWatcher);
    // These views need no listener, so they are looked up and cast in a single step.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_img, "field 'rivImg' and method 'onViewClicked'");
    target.rivImg = Utils.castView(view, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    viewRivImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_close, "field 'vClose' and method 'onViewClicked'");
    // vClose is declared as a plain View, so no cast is needed.
    target.vClose = view;
    viewVClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputNumber = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'etInputNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    // The space view only gets a click handler and has no field on the dialog. Tapping it
    // dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    viewSpace = view;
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
    LiveSetGroupDialog target = this.target;
    // A second call throws rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnCancel = null;
    target.etAddGroup = null;
    target.tvCount = null;
    target.rivImg = null;
    target.ivClose = null;
    target.vClose = null;
    target.etInputNumber = null;
    target.tvSubmit = null;
    target.switchBtn = null;

    // Detaching the listeners stops the views from holding references to the dialog after unbind.
    // Removing the watcher needs the same instance that was added.
    viewBnCancel.setOnClickListener(null);
    viewBnCancel = null;
    ((TextView) viewEtAddGroup).removeTextChangedListener(etAddGroupTextWatcher);
    etAddGroupTextWatcher = null;
    viewEtAddGroup = null;
    viewRivImg.setOnClickListener(null);
    viewRivImg = null;
    viewVClose.setOnClickListener(null);
    viewVClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewSpace.setOnClickListener(null);
    viewSpace = null;
  }
}
