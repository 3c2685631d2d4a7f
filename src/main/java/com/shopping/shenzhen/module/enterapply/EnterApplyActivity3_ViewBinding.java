/*
 * Connects an EnterApplyActivity3 instance to its inflated layout by looking up each annotated
 * view by id and assigning it to the matching activity field, and clears those fields again in
 * unbind. No listeners are attached here; the activity wires its next button itself in initView.
 * As a result, this binder keeps no views of its own and holds only the target.
 */
package com.shopping.shenzhen.module.enterapply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ShapeText;

public class EnterApplyActivity3_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to reject a second call.
     */
    private EnterApplyActivity3 target;

    @UiThread
    public EnterApplyActivity3_ViewBinding(EnterApplyActivity3 target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
        target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tvNum4'", TextView.class);
        target.viewLine4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'viewLine4'");
        target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_1, "field 'ivBg1'", ImageView.class);
        target.tvShopInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_tip, "field 'tvShopInfoTip'", TextView.class);
        target.tvShopInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_desc, "field 'tvShopInfoDesc'", TextView.class);
        target.tvBankCardNameTip = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name_tip, "field 'tvBankCardNameTip'", TextView.class);
        target.etBankCardName = Utils.findRequiredViewAsType(source, R.id.et_bank_card_name, "field 'etBankCardName'", EditText.class);
        // Divider views are assigned as plain View with no class check. The numbering skips
        // view_line_6, so only the divider ids named here need to exist.
        target.viewLine5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'viewLine5'");
        target.tvBankCardNumTip = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num_tip, "field 'tvBankCardNumTip'", TextView.class);
        target.et_bank_card_num = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'et_bank_card_num'", EditText.class);
        target.viewLine7 = Utils.findRequiredView(source, R.id.view_line_7, "field 'viewLine7'");
        target.tvBankTip = Utils.findRequiredViewAsType(source, R.id.tv_bank_tip, "field 'tvBankTip'", TextView.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        // tv_next is only bound here as a ShapeText; its click handling comes from the activity's
        // initView, not from this binder.
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", ShapeText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled first, so a second unbind throws
        // instead of writing into a released activity.
        EnterApplyActivity3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each activity field is set to null, so the view hierarchy can be released even while the
        // activity object is still reachable.
        target.toolbar = null;
        target.tvNum1 = null;
        target.viewLine1 = null;
        target.tvNum2 = null;
        target.viewLine2 = null;
        target.tvNum3 = null;
        target.viewLine3 = null;
        target.tvNum4 = null;
        target.viewLine4 = null;
        target.ivBg1 = null;
        target.tvShopInfoTip = null;
        target.tvShopInfoDesc = null;
        target.tvBankCardNameTip = null;
        target.etBankCardName = null;
        target.viewLine5 = null;
        target.tvBankCardNumTip = null;
        target.et_bank_card_num = null;
        target.viewLine7 = null;
        target.tvBankTip = null;
        target.etBank = null;
        target.tvNext = null;
    }
}
