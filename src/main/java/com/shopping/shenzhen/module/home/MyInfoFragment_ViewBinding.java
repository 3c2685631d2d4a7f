/*
 * Binds the views of a MyInfoFragment's layout to the fragment's fields, and sends clicks on
 * twenty of those views to the fragment's single onViewClicked(View) handler. The constructor
 * looks up each view by id in the given root. Where the fragment has a field for it, the view is
 * cast to that field's type. Every clickable view is also kept in a field of the binder, so unbind
 * can detach its listener later. unbind clears the fragment's 24 view fields and the 20 kept
 * views, and a second call throws IllegalStateException.
 */
package com.shopping.shenzhen.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.LoopViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyInfoFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled in. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private MyInfoFragment target;
    /**
     * Each of these twenty fields keeps one clickable view so unbind can remove its listener.
     * Views such as iv_top_bg or cl_unpaid have no fragment field, so for them this is the only
     * reference the binder holds.
     */
    private View viewBnStartLive;
    private View viewBnMyLive;
    private View viewBnInvite;
    private View viewBnCount;
    private View viewCivAvart;
    private View viewBnCheckId;
    private View viewBnAddress;
    private View viewBnBond;
    private View viewIvTopBg;
    private View viewVClickOrder;
    private View viewIvSetting;
    private View viewClUnsendGoods;
    private View viewClUntakeGoods;
    private View viewBnApplyCashflux;
    private View viewClAfterSale;
    private View viewBnMyKefu;
    private View viewBnProblem;
    private View viewBnHelp;
    private View viewClUnpaid;
    private View viewClCallBack;

    /**
     * Runs on the UI thread with source as a root that contains every id below. If an id is
     * missing, findRequiredView throws IllegalStateException quoting the description string, for
     * example "field 'bn_start_live' and method 'onViewClicked'". A view of the wrong class makes
     * castView throw too. Binding stops at the first bad id, so later fields stay unset.
     */
    @UiThread
    public MyInfoFragment_ViewBinding(final MyInfoFragment fragment, View source) {
        this.target = fragment;


        // Reused for each clickable view: it is looked up once, cast into the fragment field, kept
        // in a binder field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.bn_start_live, "field 'bn_start_live' and method 'onViewClicked'");
        fragment.bn_start_live = Utils.castView(view, R.id.bn_start_live, "field 'bn_start_live'", LinearLayout.class);
        this.viewBnStartLive = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's frame has
        // finished. That gate is shared by all such listeners, so two buttons tapped together give
        // one call. Every listener forwards the clicked view itself, so onViewClicked has to tell
        // the buttons apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the fragment, so this view keeps the fragment
                // reachable until unbind clears the listener.
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_my_live, "field 'bn_my_live' and method 'onViewClicked'");
        fragment.bn_my_live = Utils.castView(view, R.id.bn_my_live, "field 'bn_my_live'", LinearLayout.class);
        this.viewBnMyLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_invite, "field 'bn_invite' and method 'onViewClicked'");
        fragment.bn_invite = Utils.castView(view, R.id.bn_invite, "field 'bn_invite'", LinearLayout.class);
        this.viewBnInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_count, "field 'bn_count' and method 'onViewClicked'");
        fragment.bn_count = Utils.castView(view, R.id.bn_count, "field 'bn_count'", LinearLayout.class);
        this.viewBnCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // These fields are typed as plain View, so findRequiredView alone fills them without a
        // cast, and they get no click handler.
        fragment.v_line_count = Utils.findRequiredView(source, R.id.v_line_count, "field 'v_line_count'");
        fragment.v_line_single1 = Utils.findRequiredView(source, R.id.v_line_single1, "field 'v_line_single1'");
        fragment.v_line_single3 = Utils.findRequiredView(source, R.id.v_line_single3, "field 'v_line_single3'");
        fragment.v_line_single5 = Utils.findRequiredView(source, R.id.v_line_single5, "field 'v_line_single5'");

        // civ_avart is cast to CircleImageView. It is the only click target with a fragment field
        // that is neither a LinearLayout nor a plain View.
        view = Utils.findRequiredView(source, R.id.civ_avart, "field 'civ_avart' and method 'onViewClicked'");
        fragment.civ_avart = Utils.castView(view, R.id.civ_avart, "field 'civ_avart'", CircleImageView.class);
        this.viewCivAvart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // findRequiredViewAsType does the lookup and the type check in one call, for fields that
        // take no listener. A view of another class throws IllegalStateException here, just as a
        // missing one does.
        fragment.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        fragment.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        fragment.tv_unpaid_num = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_num, "field 'tv_unpaid_num'", TextView.class);
        fragment.tv_unsend_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_unsend_goods_num, "field 'tv_unsend_goods_num'", TextView.class);
        fragment.tv_untake_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_untake_goods_num, "field 'tv_untake_goods_num'", TextView.class);
        fragment.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        fragment.tvUnpaidTip = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_tip, "field 'tvUnpaidTip'", TextView.class);
        // The pager, indicator and banner container are bound like the text views, with a type
        // check and no listener.
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopViewPager.class);
        fragment.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        fragment.clBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
        fragment.vLine4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vLine4'");

        // The field is named bnBond while the id is bn_bond. The description string uses the field
        // name, and that name is what a missing-view error would report.
        view = Utils.findRequiredView(source, R.id.bn_bond, "field 'bnBond' and method 'onViewClicked'");
        fragment.bnBond = Utils.castView(view, R.id.bn_bond, "field 'bnBond'", LinearLayout.class);
        this.viewBnBond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_apply_cashflux, "field 'bn_apply_cashflux' and method 'onViewClicked'");
        fragment.bn_apply_cashflux = Utils.castView(view, R.id.bn_apply_cashflux, "field 'bn_apply_cashflux'", LinearLayout.class);
        this.viewBnApplyCashflux = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // These two share the bn_apply_cashflux prefix but are filled without listeners. Only the
        // button above forwards clicks.
        fragment.tv_apply_cashflux = Utils.findRequiredViewAsType(source, R.id.tv_apply_cashflux, "field 'tv_apply_cashflux'", TextView.class);
        fragment.v_apply_cashflux_point = Utils.findRequiredView(source, R.id.v_apply_cashflux_point, "field 'v_apply_cashflux_point'");

        // From here on the views are click targets only and nothing is written into the fragment.
        // The binder field is the sole reference kept, and unbind needs it.
        view = Utils.findRequiredView(source, R.id.iv_top_bg, "method 'onViewClicked'");
        this.viewIvTopBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        this.viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.v_click_order, "method 'onViewClicked'");
        this.viewVClickOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // The unpaid, unsend and untake counts were bound earlier as plain text views. Clicks for
        // this group reach the fragment only through these cl_ ids.
        view = Utils.findRequiredView(source, R.id.cl_unpaid, "method 'onViewClicked'");
        this.viewClUnpaid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_unsend_goods, "method 'onViewClicked'");
        this.viewClUnsendGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_untake_goods, "method 'onViewClicked'");
        this.viewClUntakeGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_after_sale, "method 'onViewClicked'");
        this.viewClAfterSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_address, "method 'onViewClicked'");
        this.viewBnAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_check_id, "method 'onViewClicked'");
        this.viewBnCheckId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_my_kefu, "method 'onViewClicked'");
        this.viewBnMyKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_problem, "method 'onViewClicked'");
        this.viewBnProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bn_help, "method 'onViewClicked'");
        this.viewBnHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // Last of the twenty click bindings. A view added here needs a matching binder field and a
        // matching clear in unbind, or its listener keeps the fragment reachable after unbind.
        view = Utils.findRequiredView(source, R.id.cl_call_back, "method 'onViewClicked'");
        this.viewClCallBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set. The null check comes before any clearing, so a
     * second call throws without touching the fragment again. CallSuper makes overrides call this
     * method.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets target be nulled at once while the fragment's fields are still
        // cleared through it.
        MyInfoFragment myInfoFragment = this.target;
        if (myInfoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears all 24 fragment fields that the constructor set, so the fragment holds no views
        // once its layout is gone. Fragment code that reads them after unbind sees null.
        myInfoFragment.bn_start_live = null;
        myInfoFragment.bn_my_live = null;
        myInfoFragment.bn_invite = null;
        myInfoFragment.bn_count = null;
        myInfoFragment.v_line_count = null;
        myInfoFragment.v_line_single1 = null;
        myInfoFragment.v_line_single3 = null;
        myInfoFragment.v_line_single5 = null;
        myInfoFragment.civ_avart = null;
        myInfoFragment.tv_nick = null;
        myInfoFragment.tv_phone = null;
        myInfoFragment.tv_unpaid_num = null;
        myInfoFragment.tv_unsend_goods_num = null;
        myInfoFragment.tv_untake_goods_num = null;
        myInfoFragment.tv_count = null;
        myInfoFragment.tvUnpaidTip = null;
        myInfoFragment.viewPager = null;
        myInfoFragment.indicator = null;
        myInfoFragment.clBanner = null;
        myInfoFragment.vLine4 = null;
        myInfoFragment.bnBond = null;
        myInfoFragment.bn_apply_cashflux = null;
        myInfoFragment.tv_apply_cashflux = null;
        myInfoFragment.v_apply_cashflux_point = null;

        // Removing each listener drops that listener's hold on the fragment, then the binder's own
        // reference goes. These fields cannot be null here: a constructor that returned has set
        // all twenty, and one that threw left no binder to unbind.
        this.viewBnStartLive.setOnClickListener(null);
        this.viewBnStartLive = null;

        this.viewBnMyLive.setOnClickListener(null);
        this.viewBnMyLive = null;

        this.viewBnInvite.setOnClickListener(null);
        this.viewBnInvite = null;

        this.viewBnCount.setOnClickListener(null);
        this.viewBnCount = null;

        this.viewCivAvart.setOnClickListener(null);
        this.viewCivAvart = null;

        this.viewBnBond.setOnClickListener(null);
        this.viewBnBond = null;

        this.viewBnApplyCashflux.setOnClickListener(null);
        this.viewBnApplyCashflux = null;

        this.viewIvTopBg.setOnClickListener(null);
        this.viewIvTopBg = null;

        this.viewIvSetting.setOnClickListener(null);
        this.viewIvSetting = null;

        this.viewVClickOrder.setOnClickListener(null);
        this.viewVClickOrder = null;

        this.viewClUnpaid.setOnClickListener(null);
        this.viewClUnpaid = null;

        this.viewClUnsendGoods.setOnClickListener(null);
        this.viewClUnsendGoods = null;

        this.viewClUntakeGoods.setOnClickListener(null);
        this.viewClUntakeGoods = null;

        this.viewClAfterSale.setOnClickListener(null);
        this.viewClAfterSale = null;

        this.viewBnAddress.setOnClickListener(null);
        this.viewBnAddress = null;

        this.viewBnCheckId.setOnClickListener(null);
        this.viewBnCheckId = null;

        this.viewBnMyKefu.setOnClickListener(null);
        this.viewBnMyKefu = null;

        this.viewBnProblem.setOnClickListener(null);
        this.viewBnProblem = null;

        this.viewBnHelp.setOnClickListener(null);
        this.viewBnHelp = null;

        // Final clear. After this the binder holds no references, and any further unbind call
        // throws.
        this.viewClCallBack.setOnClickListener(null);
        this.viewClCallBack = null;

    }
}
