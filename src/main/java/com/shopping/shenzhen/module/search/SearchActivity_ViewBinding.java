/*
 * Wires SearchActivity's annotated fields and handlers to views found under a source view, and
 * undoes the wiring on unbind. The constructor looks up each required id, puts the typed view into
 * the activity field, and attaches listeners that forward to onEditorAction, afterTextChanged and
 * onViewClicked. The views that carry listeners, and the text watcher, are kept in fields so that
 * unbind can detach them. unbind may run only once, and afterwards the activity's view fields are
 * null.
 */
package com.shopping.shenzhen.module.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.shopping.shenzhen.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View etSearchView;

  private TextWatcher etSearchTextWatcher;

  private View ivDeleteAllView;

  private View vChooseView;

  private View tvCancelView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and methods that need this id; it goes into the error raised
    // when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch', method 'onEditorAction', and method 'afterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only the after-change callback is forwarded, because the activity handles just that one; the
    // other two are left empty.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_all, "field 'ivDeleteAll' and method 'onViewClicked'");
    target.ivDeleteAll = Utils.castView(view, R.id.iv_delete_all, "field 'ivDeleteAll'", ImageView.class);
    ivDeleteAllView = view;
    // A debouncing listener ignores a click that comes right after another, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_choose, "field 'v_choose' and method 'onViewClicked'");
    target.v_choose = view;
    vChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchTip = Utils.findRequiredViewAsType(source, R.id.iv_search_tip, "field 'ivSearchTip'", ImageView.class);
    // tv_cancel has no field in the activity, and its view is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    SearchActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, and listeners are then removed through the views
    // saved in this object's own fields.
    target.etSearch = null;
    target.tvHistory = null;
    target.ivDeleteAll = null;
    target.tflHistory = null;
    target.tvChoose = null;
    target.ivDown = null;
    target.v_choose = null;
    target.ivSearchTip = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    ivDeleteAllView.setOnClickListener(null);
    ivDeleteAllView = null;
    vChooseView.setOnClickListener(null);
    vChooseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
