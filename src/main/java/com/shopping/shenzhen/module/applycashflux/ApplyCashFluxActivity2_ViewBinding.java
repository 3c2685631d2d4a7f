/*
 * Binds the views of ApplyCashFluxActivity2's layout into the activity's fields and connects five
 * of them to its single onViewClicked handler, and unbind reverses both steps. The constructor
 * finds each view by id under the given source view. It keeps every clickable view in a private
 * field so that unbind can later detach its listener. Build the binding only after the layout has
 * been inflated. unbind may run only once, and afterwards every bound field on the activity is
 * null.
 */
package com.shopping.shenzhen.module.applycashflux;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

public class ApplyCashFluxActivity2_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs. A null value here is the sign that the bindings have
     * already been cleared.
     */
    private ApplyCashFluxActivity2 target;

    /**
     * Each of these fields keeps one view that was given a click listener: view6 is the card
     * front, view7 the card reverse, view5 the personal picture, view4 the check-demo text and
     * view8 the next button.
     */
    private View view6;
    private View view7;
    private View view5;
    private View view4;
    private View view8;

    @UiThread
    public ApplyCashFluxActivity2_ViewBinding(final ApplyCashFluxActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing from source or the view is not of the given class. A layout edit that drops
        // or retypes one of these views therefore fails here, at bind time, and not later when the
        // field is used.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
        // The divider lines are bound as plain View with no cast, so any view type with this id is
        // accepted.
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
        target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tvNum4'", TextView.class);
        target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_1, "field 'ivBg1'", ImageView.class);
        target.tvShopInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_tip, "field 'tvShopInfoTip'", TextView.class);
        target.tvCardInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_card_info_tip, "field 'tvCardInfoTip'", TextView.class);
        // view is reused for each clickable view. It is fetched untyped first so the same
        // reference can be cast into the activity's field and also kept for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onViewClicked'");
        target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
        view6 = view;
        // All five clickable views forward to the same onViewClicked, so that method has to tell
        // them apart from the view it receives. The debouncing listener stops rapid repeat taps
        // from all getting through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_reverse, "field 'ivCardReverse' and method 'onViewClicked'");
        target.ivCardReverse = Utils.castView(view, R.id.iv_card_reverse, "field 'ivCardReverse'", ImageView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_card_layout, "field 'llCardLayout'", LinearLayout.class);
        target.tvCardContentTip = Utils.findRequiredViewAsType(source, R.id.tv_card_content_tip, "field 'tvCardContentTip'", TextView.class);
        target.viewLine7 = Utils.findRequiredView(source, R.id.view_line_7, "field 'viewLine7'");
        target.tvPersonalPictureTip = Utils.findRequiredViewAsType(source, R.id.tv_personal_picture_tip, "field 'tvPersonalPictureTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_personal_picture, "field 'ivPersonalPicture' and method 'onViewClicked'");
        target.ivPersonalPicture = Utils.castView(view, R.id.iv_personal_picture, "field 'ivPersonalPicture'", ImageView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivPersonalPicture2 is bound without a listener, unlike ivPersonalPicture, so taps on it
        // never reach onViewClicked.
        target.ivPersonalPicture2 = Utils.findRequiredViewAsType(source, R.id.iv_personal_picture_2, "field 'ivPersonalPicture2'", ImageView.class);
        target.llPersonalPictureLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_picture_layout, "field 'llPersonalPictureLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_check_demo, "field 'tvCheckDemo' and method 'onViewClicked'");
        target.tvCheckDemo = Utils.castView(view, R.id.tv_check_demo, "field 'tvCheckDemo'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPersonalPictureTip2 = Utils.findRequiredViewAsType(source, R.id.tv_personal_picture_tip2, "field 'tvPersonalPictureTip2'", TextView.class);
        target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
        target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.viewLine9 = Utils.findRequiredView(source, R.id.view_line_9, "field 'viewLine9'");
        target.tvCardIdTip = Utils.findRequiredViewAsType(source, R.id.tv_card_id_tip, "field 'tvCardIdTip'", TextView.class);
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
        target.viewLineCardId = Utils.findRequiredView(source, R.id.view_line_card_id, "field 'viewLineCardId'");
        target.tvCardIdExpiryDateTip = Utils.findRequiredViewAsType(source, R.id.tv_card_id_expiry_date_tip, "field 'tvCardIdExpiryDateTip'", TextView.class);
        target.etCardIdExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_card_id_expiry_date, "field 'etCardIdExpiryDate'", EditText.class);
        target.viewLineCardIdExpiryDate = Utils.findRequiredView(source, R.id.view_line_card_id_expiry_date, "field 'viewLineCardIdExpiryDate'");
        target.tvCardIdDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_id_desc, "field 'tvCardIdDesc'", TextView.class);
        // tv_next must be a ShapeText in the layout. A plain TextView with this id would fail the
        // castView check here.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", ShapeText.class);
        view8 = view;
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
        // The field is copied to a local and nulled before the views are cleared, so a second
        // unbind call throws at once and does no repeated work.
        ApplyCashFluxActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to views from the old layout. Any
        // code that reads them after unbind gets null.
        target.toolbar = null;
        target.tvNum1 = null;
        target.viewLine1 = null;
        target.tvNum2 = null;
        target.viewLine2 = null;
        target.tvNum3 = null;
        target.viewLine3 = null;
        target.tvNum4 = null;
        target.ivBg1 = null;
        target.tvShopInfoTip = null;
        target.tvCardInfoTip = null;
        target.ivCardFront = null;
        target.ivCardReverse = null;
        target.llCardLayout = null;
        target.tvCardContentTip = null;
        target.viewLine7 = null;
        target.tvPersonalPictureTip = null;
        target.ivPersonalPicture = null;
        target.ivPersonalPicture2 = null;
        target.llPersonalPictureLayout = null;
        target.tvCheckDemo = null;
        target.tvPersonalPictureTip2 = null;
        target.viewLine8 = null;
        target.tvNameTip = null;
        target.etName = null;
        target.viewLine9 = null;
        target.tvCardIdTip = null;
        target.etCardId = null;
        target.viewLineCardId = null;
        target.tvCardIdExpiryDateTip = null;
        target.etCardIdExpiryDate = null;
        target.viewLineCardIdExpiryDate = null;
        target.tvCardIdDesc = null;
        target.tvNext = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so leaving them on the views would keep the activity reachable through
        // those views.
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}
