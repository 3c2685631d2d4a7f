/*
 * Connects the views of a LinkMicActivity layout to the activity's fields and routes their events
 * back to it, on top of the bindings its parent class sets up. The constructor first lets the
 * superclass bind, then looks up each view under the given root and stores it in the target. For
 * each of the seven clickable views it keeps a private reference and attaches a debounced click
 * listener that calls target.onViewClicked, and the search field also gets a TextWatcher. unbind
 * undoes this once: it clears the target's fields, detaches the listeners through the kept
 * references, and only then hands over to the superclass.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.shopping.shenzhen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LinkMicActivity_ViewBinding extends LiveRoomActivity_ViewBinding {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private LinkMicActivity target;

  /**
   * The View references below are kept only so unbind can detach the listeners set on them,
   * because the target's own fields are cleared first.
   */
  private View backView;

  private View switchView;

  /**
   * Kept so that unbind can remove this same watcher instance from the search field, since removal
   * needs the exact object that was added.
   */
  private TextWatcher searchWatcher;

  private View searchView;

  private View searchButtonView;

  private View inviteView;

  private View cancelView;

  private View closeView2;

  private View linkPeopleView;

  @UiThread
  public LinkMicActivity_ViewBinding(LinkMicActivity target, View view) {
    // The parent binds its own views first, so whatever it fills is in place before the link-mic
    // views are added.
    super(target, view);
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field if the id is absent from
    // the layout, so every view looked up here must exist in the inflated layout.
    target.vHead = Utils.findRequiredView(view, R.id.v_head, "field 'vHead'");
    target.vBottom = Utils.findRequiredView(view, R.id.v_bottom, "field 'vBottom'");
    // A view that has both a field and a click handler is looked up once without a type and cast
    // for the field, and that same object then gets the listener. castView fails with the quoted
    // field name if the view is not an ImageView.
    View view2 = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view2, R.id.back, "field 'back'", ImageView.class);
    backView = view2;
    // Every click listener in this class forwards to the same onViewClicked, so the activity must
    // tell the source apart by v.getId(). The debouncing base class ignores a further click that
    // arrives before the previous one has been handled.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view3, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    switchView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvInputTip = Utils.findRequiredViewAsType(view, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
    View view4 = Utils.findRequiredView(view, R.id.et_search, "field 'etSearch' and method 'afterTextChanged'");
    target.etSearch = Utils.castView(view4, R.id.et_search, "field 'etSearch'", EditText.class);
    searchView = view4;
    // Only onTextChanged does any work: on each change the new text is cast to Editable and passed
    // to the activity's afterTextChanged, and the other two callbacks are empty. castParam throws,
    // naming both methods, if the text is not an Editable.
    searchWatcher = new TextWatcher() {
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
    ((TextView) view4).addTextChangedListener(searchWatcher);
    View view5 = Utils.findRequiredView(view, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view5, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchButtonView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAvatar = Utils.findRequiredViewAsType(view, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    View view6 = Utils.findRequiredView(view, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view6, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clInput = Utils.findRequiredViewAsType(view, R.id.cl_input, "field 'clInput'", ConstraintLayout.class);
    target.cvAvatarMy = Utils.findRequiredViewAsType(view, R.id.cv_avatar_my, "field 'cvAvatarMy'", CircleImageView.class);
    target.tvMyNick = Utils.findRequiredViewAsType(view, R.id.tv_my_nick, "field 'tvMyNick'", TextView.class);
    target.cvAvatarHim = Utils.findRequiredViewAsType(view, R.id.cv_avatar_him, "field 'cvAvatarHim'", CircleImageView.class);
    target.tvHimNick = Utils.findRequiredViewAsType(view, R.id.tv_him_nick, "field 'tvHimNick'", TextView.class);
    View view7 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view7, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clLinking = Utils.findRequiredViewAsType(view, R.id.cl_linking, "field 'clLinking'", ConstraintLayout.class);
    target.lottieLink = Utils.findRequiredViewAsType(view, R.id.lottie_link, "field 'lottieLink'", LottieAnimationView.class);
    View view8 = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view8, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView2 = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.clLinkingBg = Utils.findRequiredViewAsType(view, R.id.cl_linking_bg, "field 'clLinkingBg'", ConstraintLayout.class);
    View view9 = Utils.findRequiredView(view, R.id.cl_link_people, "field 'clLinkPeople' and method 'onViewClicked'");
    target.clLinkPeople = Utils.castView(view9, R.id.cl_link_people, "field 'clLinkPeople'", ConstraintLayout.class);
    linkPeopleView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAvatarSmall = Utils.findRequiredViewAsType(view, R.id.cv_avatar_small, "field 'cvAvatarSmall'", CircleImageView.class);
    target.tvHisName = Utils.findRequiredViewAsType(view, R.id.tv_his_name, "field 'tvHisName'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkMicActivity target = this.target;
    // Guards against a second unbind: the first call nulls this.target, so a repeat call fails
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds views of the released layout.
    target.vHead = null;
    target.vBottom = null;
    target.back = null;
    target.tvSwitch = null;
    target.tvMore = null;
    target.tvInputTip = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.cvAvatar = null;
    target.tvInvite = null;
    target.tvName = null;
    target.clInput = null;
    target.cvAvatarMy = null;
    target.tvMyNick = null;
    target.cvAvatarHim = null;
    target.tvHimNick = null;
    target.tvCancel = null;
    target.clLinking = null;
    target.lottieLink = null;
    target.ivClose = null;
    target.tvMsg = null;
    target.clLinkingBg = null;
    target.clLinkPeople = null;
    target.cvAvatarSmall = null;
    target.tvHisName = null;

    // Listeners are detached through the references kept in the constructor, because the target's
    // fields were just cleared, and each reference is dropped afterwards.
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.switchView.setOnClickListener(null);
    this.switchView = null;
    ((TextView) this.searchView).removeTextChangedListener(this.searchWatcher);
    this.searchWatcher = null;
    this.searchView = null;
    this.searchButtonView.setOnClickListener(null);
    this.searchButtonView = null;
    this.inviteView.setOnClickListener(null);
    this.inviteView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
    this.closeView2.setOnClickListener(null);
    this.closeView2 = null;
    this.linkPeopleView.setOnClickListener(null);
    this.linkPeopleView = null;

    // The parent's bindings are released last, after everything this subclass added.
    super.unbind();
  }
}
