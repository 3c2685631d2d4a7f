/*
 * Ties CreateLiveActivity's layout to the activity: it finds 25 views for the activity's fields,
 * attaches click listeners, checked-change listeners and a text watcher that call back into the
 * activity, and keeps its own reference to each view with a listener so unbind can detach it.
 * Every listener captures the activity, so the views keep it reachable until unbind runs.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;

/**
 * Binds CreateLiveActivity's views. The seven click views route to onViewClicked, the four
 * switches to OnCheckedChanged and the title input to onNameChange.
 */
public class CreateLiveActivity_ViewBinding implements Unbinder {
  private CreateLiveActivity target;

  /**
   * Each view field below is kept only so unbind can remove the listener set on that view.
   */
  private View preView;

  private View timePickerView;

  private View contentView;

  /**
   * Kept because a TextWatcher can only be removed by passing the same instance.
   */
  private TextWatcher contentWatcher;

  private View imgView;

  private View wxView;

  private View managerRightView;

  private View swGxView;

  private View swMoreView;

  private View swSecretView;

  private View swFansView;

  private View fansView;

  private View addView;

  @UiThread
  public CreateLiveActivity_ViewBinding(CreateLiveActivity target, View source) {
    this.target = target;

    // Reused for each view with a listener: found once, cast into the field, then stored and given
    // its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The quoted text appears in the IllegalStateException thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tv_pre' and method 'onViewClicked'");
    target.tv_pre = Utils.castView(view, R.id.tv_pre, "field 'tv_pre'", TextView.class);
    // Stored separately because unbind nulls target.tv_pre before it detaches this listener.
    preView = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's re-enable has
    // run on the main thread, so two quick taps, even on different bound views, reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_picker, "field 'tv_time_picker' and method 'onViewClicked'");
    target.tv_time_picker = Utils.castView(view, R.id.tv_time_picker, "field 'tv_time_picker'", TextView.class);
    timePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onNameChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    contentView = view;
    contentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires on every change, including text set from code, and hands the whole text, cast to
        // Editable, to onNameChange; the changed range is dropped. castParam throws if the text is
        // not an Editable, which an EditText's text is.
        target.onNameChange(Utils.castParam(p0, "onTextChanged", 0, "onNameChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentWatcher);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_img, "field 'rivImg' and method 'onViewClicked'");
    target.rivImg = Utils.castView(view, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // label_time, tvTimeNote and popupAnchor are bound as plain View, so their class in the layout
    // is not checked.
    target.label_time = Utils.findRequiredView(source, R.id.label_time, "field 'label_time'");
    target.tvTimeNote = Utils.findRequiredView(source, R.id.tv_time_note, "field 'tvTimeNote'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // swHor is a switch bound without a listener, unlike the four below.
    target.swHor = Utils.findRequiredViewAsType(source, R.id.sw_hor, "field 'swHor'", SwitchCompat.class);
    target.popupAnchor = Utils.findRequiredView(source, R.id.anchor_fans_popup, "field 'popupAnchor'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_right, "field 'tvManagerRight' and method 'onViewClicked'");
    target.tvManagerRight = Utils.castView(view, R.id.tv_manager_right, "field 'tvManagerRight'", TextView.class);
    managerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frames and the three inputs below get no listeners, so nothing here reports their
    // changes.
    target.secretFrame = Utils.findRequiredViewAsType(source, R.id.secret_frame, "field 'secretFrame'", LinearLayout.class);
    target.fansFrame = Utils.findRequiredViewAsType(source, R.id.fans_frame, "field 'fansFrame'", LinearLayout.class);
    target.extraFrame = Utils.findRequiredViewAsType(source, R.id.extra_frame, "field 'extraFrame'", ConstraintLayout.class);
    target.moreFrame = Utils.findRequiredViewAsType(source, R.id.more_frame, "field 'moreFrame'", FrameLayout.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etFansDesc = Utils.findRequiredViewAsType(source, R.id.et_fans_desc, "field 'etFansDesc'", EditText.class);
    target.etWxNo = Utils.findRequiredViewAsType(source, R.id.et_wx_no, "field 'etWxNo'", EditText.class);
    // The four switches report through OnCheckedChanged, not onViewClicked. These listeners are
    // not debounced and also fire when the checked state is set from code.
    view = Utils.findRequiredView(source, R.id.sw_gx, "field 'swGx' and method 'OnCheckedChanged'");
    target.swGx = Utils.castView(view, R.id.sw_gx, "field 'swGx'", SwitchCompat.class);
    swGxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state; the one shared handler has only p0 to tell the four
        // switches apart.
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_more, "field 'swMore' and method 'OnCheckedChanged'");
    target.swMore = Utils.castView(view, R.id.sw_more, "field 'swMore'", SwitchCompat.class);
    swMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_secret, "field 'swSecret' and method 'OnCheckedChanged'");
    target.swSecret = Utils.castView(view, R.id.sw_secret, "field 'swSecret'", SwitchCompat.class);
    swSecretView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_fans, "field 'swFans' and method 'OnCheckedChanged'");
    target.swFans = Utils.castView(view, R.id.sw_fans, "field 'swFans'", SwitchCompat.class);
    swFansView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // tv_fans and tv_add get a listener but no activity field; the view is kept only here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_fans, "method 'onViewClicked'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    addView = view;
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
    CreateLiveActivity target = this.target;
    // Calling unbind twice throws. Afterwards the activity's bound fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy is used because this.target is already null.
    target.tvTitle = null;
    target.tv_pre = null;
    target.tv_time_picker = null;
    target.etContent = null;
    target.tvWordCount = null;
    target.rivImg = null;
    target.label_time = null;
    target.tvTimeNote = null;
    target.tvCount = null;
    target.swHor = null;
    target.popupAnchor = null;
    target.scrollView = null;
    target.ivWx = null;
    target.tvManagerRight = null;
    target.secretFrame = null;
    target.fansFrame = null;
    target.extraFrame = null;
    target.moreFrame = null;
    target.etPass = null;
    target.etFansDesc = null;
    target.etWxNo = null;
    target.swGx = null;
    target.swMore = null;
    target.swSecret = null;
    target.swFans = null;

    // Detaching each listener releases the activity it captured; the stored views are dropped
    // after.
    preView.setOnClickListener(null);
    preView = null;
    timePickerView.setOnClickListener(null);
    timePickerView = null;
    ((TextView) contentView).removeTextChangedListener(contentWatcher);
    // The watcher was removed with the same instance, so it can be dropped now.
    contentWatcher = null;
    contentView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    managerRightView.setOnClickListener(null);
    managerRightView = null;
    ((CompoundButton) swGxView).setOnCheckedChangeListener(null);
    // Passing null removes the checked listener, so later changes to the switch call nothing.
    swGxView = null;
    ((CompoundButton) swMoreView).setOnCheckedChangeListener(null);
    swMoreView = null;
    ((CompoundButton) swSecretView).setOnCheckedChangeListener(null);
    swSecretView = null;
    ((CompoundButton) swFansView).setOnCheckedChangeListener(null);
    swFansView = null;
    // tv_fans and tv_add are reached only through the stored views, as the activity has no fields
    // for them.
    fansView.setOnClickListener(null);
    fansView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
