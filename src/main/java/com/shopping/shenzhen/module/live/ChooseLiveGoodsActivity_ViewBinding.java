/*
 * Attaches a ChooseLiveGoodsActivity to its inflated views: each required view is found by id and
 * cast to its field type. Cancel and save taps go to onViewClicked. The search box's editor action
 * goes to onEditorAction, and its text changes go to afterTextChanged. unbind may run only once;
 * it nulls every view field and removes each listener using the views and the text watcher kept
 * here, and a second call throws.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.shopping.shenzhen.R;

public class ChooseLiveGoodsActivity_ViewBinding implements Unbinder {
  private ChooseLiveGoodsActivity target;

  /**
   * These views and the watcher are kept only so unbind can detach exactly what the constructor
   * attached.
   */
  private View viewTvCancel;

  private TextWatcher viewEtSearchTextWatcher;

  private View viewEtSearch;

  private View viewTvSave;

  @UiThread
  public ChooseLiveGoodsActivity_ViewBinding(ChooseLiveGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.lottieLiving = Utils.findRequiredViewAsType(source, R.id.lottie_living, "field 'lottieLiving'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops taps that arrive in quick succession, so repeated taps do not
    // each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch', method 'onEditorAction', and method 'afterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's return value decides whether the editor action is consumed.
        return target.onEditorAction(v, actionId, event);
      }
    });
    // Only onTextChanged forwards the event, casting the CharSequence to the Editable that the
    // activity method takes; the other two callbacks do nothing.
    viewEtSearchTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewEtSearchTextWatcher);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // bottom and line are stored as plain Views, so no cast is needed.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLiving = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'llLiving'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLiveGoodsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieLiving = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.rvList = null;
    target.bottom = null;
    target.line = null;
    target.tvTips = null;
    target.tvCount = null;
    target.tvSave = null;
    target.llLiving = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    ((TextView) viewEtSearch).setOnEditorActionListener(null);
    ((TextView) viewEtSearch).removeTextChangedListener(viewEtSearchTextWatcher);
    // The same watcher instance that was added is needed to remove it, so the reference is cleared
    // only after removal.
    viewEtSearchTextWatcher = null;
    viewEtSearch = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
