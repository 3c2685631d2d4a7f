/*
 * Binds CheckStatusActivity's annotated fields to the views of its layout and forwards clicks on
 * the four document images to onViewClicked. The constructor needs the layout already attached to
 * the source view: each lookup requires its view to exist with the stated type, and a failed
 * lookup throws with the field named in the message. unbind reverses this by clearing the target,
 * nulling every field and detaching the click listeners, and it can run only once.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.shopping.shenzhen.R;

public class CheckStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private CheckStatusActivity target;

  /**
   * The licence image view, kept so unbind can remove its click listener after the target's field
   * is nulled; the three fields below play the same role for the ID images.
   */
  private View licenseView;

  private View id1View;

  private View id2View;

  private View idHandView;

  @UiThread
  public CheckStatusActivity_ViewBinding(CheckStatusActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, then cast for the field and given a
    // listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    target.tvStoreUser = Utils.findRequiredViewAsType(source, R.id.tv_store_user, "field 'tvStoreUser'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvStoreEmail = Utils.findRequiredViewAsType(source, R.id.tv_store_email, "field 'tvStoreEmail'", TextView.class);
    // Looked up untyped first because the same view serves as both a field and a click source;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    licenseView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap opens the preview once. Every click goes to the activity's single
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonEmail = Utils.findRequiredViewAsType(source, R.id.tv_person_email, "field 'tvPersonEmail'", TextView.class);
    // Same pattern as the licence image, but cast to PhotoView to match the field's declared type.
    view = Utils.findRequiredView(source, R.id.iv_id1, "field 'ivId1' and method 'onViewClicked'");
    target.ivId1 = Utils.castView(view, R.id.iv_id1, "field 'ivId1'", PhotoView.class);
    id1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id2, "field 'ivId2' and method 'onViewClicked'");
    target.ivId2 = Utils.castView(view, R.id.iv_id2, "field 'ivId2'", PhotoView.class);
    id2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_hand, "field 'ivIdHand' and method 'onViewClicked'");
    target.ivIdHand = Utils.castView(view, R.id.iv_id_hand, "field 'ivIdHand'", PhotoView.class);
    idHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    target.tvIdDate = Utils.findRequiredViewAsType(source, R.id.tv_id_date, "field 'tvIdDate'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvCardBank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'tvCardBank'", TextView.class);
    target.tvCardAddress = Utils.findRequiredViewAsType(source, R.id.tv_card_address, "field 'tvCardAddress'", TextView.class);
    target.tvStoreNameOl = Utils.findRequiredViewAsType(source, R.id.tv_store_name_ol, "field 'tvStoreNameOl'", TextView.class);
    target.tvStoreStyleOl = Utils.findRequiredViewAsType(source, R.id.tv_store_style_ol, "field 'tvStoreStyleOl'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.tv_num_title = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tv_num_title'", TextView.class);
    target.tv_num_title_down = Utils.findRequiredViewAsType(source, R.id.tv_num_title_down, "field 'tv_num_title_down'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The overlay views (background, large image, container) get no click binding here; the
    // activity sets the large image's click listener itself each time a preview opens.
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPhotoView'", PhotoView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
    target.tv_store_name_desc = Utils.findRequiredViewAsType(source, R.id.tv_store_name_desc, "field 'tv_store_name_desc'", TextView.class);
    target.tv_store_name_tip = Utils.findRequiredViewAsType(source, R.id.tv_store_name_tip, "field 'tv_store_name_tip'", TextView.class);
    target.rl_account_type = Utils.findRequiredViewAsType(source, R.id.rl_account_type, "field 'rl_account_type'", RelativeLayout.class);
    target.tv_account_type_name = Utils.findRequiredViewAsType(source, R.id.tv_account_type_name, "field 'tv_account_type_name'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStatusActivity target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even if a later
    // step fails.
    this.target = null;

    // Nulling each view field lets the views be released with the activity; activity code that
    // touches them afterwards gets a NullPointerException.
    target.title = null;
    target.tvStoreName = null;
    target.tvStoreNum = null;
    target.tvStoreUser = null;
    target.tvStoreAddress = null;
    target.tv_detail_address = null;
    target.tvStorePhone = null;
    target.tvStoreEmail = null;
    target.ivLicense = null;
    target.tvPersonPhone = null;
    target.tvPersonEmail = null;
    target.ivId1 = null;
    target.ivId2 = null;
    target.ivIdHand = null;
    target.tvRealName = null;
    target.tvIdNum = null;
    target.tvIdDate = null;
    target.tvCardName = null;
    target.tvCardNum = null;
    target.tvCardBank = null;
    target.tvCardAddress = null;
    target.tvStoreNameOl = null;
    target.tvStoreStyleOl = null;
    target.tvReason = null;
    target.llStoreInfo = null;
    target.tvBtn = null;
    target.tv_num_title = null;
    target.tv_num_title_down = null;
    target.llPerson = null;
    target.llReason = null;
    target.ll_num = null;
    target.tv_num = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.mParent = null;
    target.tv_store_name_desc = null;
    target.tv_store_name_tip = null;
    target.rl_account_type = null;
    target.tv_account_type_name = null;
    target.tv_notice = null;

    // Listeners are removed from the kept views because the anonymous listeners hold the target
    // and would keep it reachable through those views.
    licenseView.setOnClickListener(null);
    licenseView = null;
    id1View.setOnClickListener(null);
    id1View = null;
    id2View.setOnClickListener(null);
    id2View = null;
    idHandView.setOnClickListener(null);
    idHandView = null;
  }
}
