/*
 * Connects an EnterApplyActivity2 instance to its inflated layout: the constructor looks up each
 * view by resource id and stores it in the activity's matching field. Five of those views also get
 * a click listener that forwards to the activity's onViewClicked: the card front image, the card
 * reverse image, the personal picture image, the check-demo text and the next button. Each of
 * these five is kept in a private field of this binder. unbind undoes all of it exactly once: it
 * nulls the activity's fields, detaches those listeners and drops its own references, so it must
 * run after construction and only one time.
 */
package com.shopping.shenzhen.module.enterapply;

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

public class EnterApplyActivity2_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value here is how unbind detects a second
     * call.
     */
    private EnterApplyActivity2 target;

    /**
     * This field and the other private View fields keep the clickable views, so unbind can still
     * detach their listeners after the activity's own fields are cleared.
     */
    private View ivPersonalPictureView;

    private View tvNextView;

    private View ivCardReverseView;

    private View ivCardFrontView;
    private View tvCheckDemoView;

    @UiThread
    public EnterApplyActivity2_ViewBinding(final EnterApplyActivity2 target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is fetched once as a plain View, then cast for
        // the activity field and kept in a binder field.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
        // Divider lines are bound as plain View with no cast, so any view class in the layout
        // satisfies them.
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
        target.tvCardInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_card_info_tip, "field 'tvCardInfoTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onViewClicked'");
        // castView checks the class after the lookup, so an id that points at something other than
        // an ImageView fails here rather than later in the activity.
        target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
        ivCardFrontView = view;
        // DebouncingOnClickListener drops a second tap that arrives before the main thread has
        // re-enabled clicks after the first one, so a fast double tap on the card front calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through; this is how the single onViewClicked handler
                // can tell the five sources apart, for example by id.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_reverse, "field 'ivCardReverse' and method 'onViewClicked'");
        target.ivCardReverse = Utils.castView(view, R.id.iv_card_reverse, "field 'ivCardReverse'", ImageView.class);
        ivCardReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_card_layout, "field 'llCardLayout'", LinearLayout.class);
        target.tvCardContentTip = Utils.findRequiredViewAsType(source, R.id.tv_card_content_tip, "field 'tvCardContentTip'", TextView.class);
        target.viewLine7 = Utils.findRequiredView(source, R.id.view_line_7, "field 'viewLine7'");
        target.tvPersonalPictureTip = Utils.findRequiredViewAsType(source, R.id.tv_personal_picture_tip,
                "field 'tvPersonalPictureTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_personal_picture, "field 'ivPersonalPicture' and method " +
                "'onViewClicked'");
        target.ivPersonalPicture =
                Utils.castView(view, R.id.iv_personal_picture, "field 'ivPersonalPicture'", ImageView.class);
        ivPersonalPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The second personal picture image gets no listener from this binder, unlike the first
        // one.
        target.ivPersonalPicture2 =
                Utils.findRequiredViewAsType(source, R.id.iv_personal_picture_2, "field 'ivPersonalPicture2'",
                        ImageView.class);
        target.llPersonalPictureLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_picture_layout, "field 'llPersonalPictureLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_check_demo, "field 'tvCheckDemo' and method 'onViewClicked'");
        target.tvCheckDemo = Utils.castView(view, R.id.tv_check_demo,
                "field 'tvCheckDemo'", TextView.class);
        tvCheckDemoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvPersonalPictureTip2 = Utils.findRequiredViewAsType(source, R.id.tv_personal_picture_tip2,
                "field 'tvPersonalPictureTip2'", TextView.class);
        target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
        target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.viewLine9 = Utils.findRequiredView(source, R.id.view_line_9, "field 'viewLine9'");
        target.tvCardIdTip = Utils.findRequiredViewAsType(source, R.id.tv_card_id_tip, "field 'tvCardIdTip'", TextView.class);
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        // The next button is typed as ShapeText, a project view class, so tv_next in the layout
        // must be that class or a subclass of it.
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", ShapeText.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // has an instance to write to.
        EnterApplyActivity2 target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the activity let go of its views; any later use of these fields
        // in the activity finds null.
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
        target.tvNext = null;

        // Listeners are removed from the retained views because each anonymous listener captures
        // the target and would otherwise keep it reachable from the view tree.
        ivCardFrontView.setOnClickListener(null);
        ivCardFrontView = null;
        ivCardReverseView.setOnClickListener(null);
        ivCardReverseView = null;
        ivPersonalPictureView.setOnClickListener(null);
        ivPersonalPictureView = null;
        tvCheckDemoView.setOnClickListener(null);
        tvCheckDemoView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
