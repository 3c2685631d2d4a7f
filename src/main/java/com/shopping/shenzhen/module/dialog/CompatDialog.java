/*
 * Base dialog fragment that inflates and binds a layout chosen by the subclass, and takes the
 * network service from the host activity. The service field is filled in onCreate, so getApi only
 * returns it after that has run. onDestroyView releases the view bindings only when the unbind
 * flag is set.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MyContext;

public abstract class CompatDialog extends ExposedDialogFragment {
  private boolean unbindOnDestroy;
  private Unbinder unbinder;

  /**
   * Stays null when the host activity is not a BaseActivity, and getApi then returns null.
   */
  private DollService api;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyContext.init(getContext());
    if (getActivity() instanceof BaseActivity){
      api = ((BaseActivity) getActivity()).getApi();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
      savedInstanceState) {
    View view = null;
    // A layout id of 0 means nothing is inflated or bound, and null is returned as the view.
    if (getLayoutId() != 0) {
      view = inflater.inflate(getLayoutId(), container, false);
      unbinder = ButterKnife.bind(this, view);
    }
    return view;
  }

  protected abstract int getLayoutId();

  public boolean isUnBindOndestroy() {
    return unbindOnDestroy;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinds only when the flag is on and a layout was actually bound.
    if (unbindOnDestroy && unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public DollService getApi(){
    return api;
  }
}
