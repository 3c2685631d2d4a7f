/*
 * Butter Knife binding for UnlockLiveDialog's password field. The constructor finds et_pw in the
 * source view, stores it in the dialog, routes editor actions to onKeyDone and routes each text
 * change to onInput. unbind undoes all three and clears its own references.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class UnlockLiveDialog_ViewBinding implements Unbinder {
  private UnlockLiveDialog target;

  private View etPwView;

  private TextWatcher textWatcher;

  @UiThread
  public UnlockLiveDialog_ViewBinding(final UnlockLiveDialog target, View source) {
    this.target = target;

    View temp;
    // Throws if et_pw is absent; the message names the field and both methods bound to it.
    temp = Utils.findRequiredView(source, R.id.et_pw, "field 'etPw', method 'onKeyDone', and method 'onInput'");
    target.etPw = Utils.castView(temp, R.id.et_pw, "field 'etPw'", EditText.class);
    etPwView = temp;
    ((TextView) temp).setOnEditorActionListener(
            new TextView.OnEditorActionListener() {
              @Override
              public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Casts the TextView argument to EditText to match onKeyDone's parameter type.
                return target.onKeyDone(Utils.castParam(p0, "onEditorAction", 0, "onKeyDone", 0, EditText.class), p1, p2);
              }
            });
    // Kept in a field so unbind can remove this exact watcher instance.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // onInput runs on every change, before afterTextChanged, with the text cast to Editable.
        target.onInput(Utils.castParam(p0, "onTextChanged", 0, "onInput", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView)temp).addTextChangedListener(textWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockLiveDialog target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so this binding stops referencing the dialog.
    this.target = null;

    target.etPw = null;

    ((TextView) etPwView).setOnEditorActionListener(null);
    ((TextView)etPwView).removeTextChangedListener(textWatcher);
    textWatcher = null;

    etPwView = null;
  }
}
