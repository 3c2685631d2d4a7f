/*
 * Like the other variant, but applies the CompatDialog_Bottom theme, with no title bar, in
 * onCreate.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.shopping.shenzhen.R;

public abstract class CompatDialogB extends CompatDialog {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog_Bottom);
  }
}
