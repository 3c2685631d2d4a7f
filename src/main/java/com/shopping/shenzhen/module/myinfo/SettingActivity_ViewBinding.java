/*
 * Wires SettingActivity to its layout. Five fields are filled from required views, and seven views
 * get debounced click listeners that all call the one onClick, which switches on the view id. Four
 * of the clickable views are also fields. The other three (agreement, clean, feedback) are held
 * only so unbind can remove their listeners. tv_menmory is a field without a listener. unbind
 * nulls the five fields, clears all seven listeners and throws if called twice.
 */
package com.shopping.shenzhen.module.myinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class SettingActivity_ViewBinding implements Unbinder {

    private SettingActivity target;
    private View logOutView;
    private View zhanghaoView;
    private View aboutView;
    private View feedbackView;
    private View userKownView;
    private View agreementView;
    private View cleanRootView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent, so a layout missing any of these views fails
        // at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.tv_logOut, "field 'tvLogOut' and method 'onClick'");
        target.tvLogOut = Utils.castView(view, R.id.tv_logOut, "field 'tvLogOut'", TextView.class);
        logOutView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another handled one,
        // so a quick double tap starts one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_menmory = Utils.findRequiredViewAsType(source, R.id.tv_menmory, "field 'tv_menmory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.set_zhanghao, "field 'set_zhanghao' and method 'onClick'");
        target.set_zhanghao = Utils.castView(view, R.id.set_zhanghao, "field 'set_zhanghao'", RelativeLayout.class);
        zhanghaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field named setAbout holds the set_about_rl row.
        view = Utils.findRequiredView(source, R.id.set_about_rl, "field 'setAbout' and method 'onClick'");
        target.setAbout = Utils.castView(view, R.id.set_about_rl, "field 'setAbout'", RelativeLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_user_kown_rl, "field 'set_user_kown_rl' and method 'onClick'");
        target.set_user_kown_rl = Utils.castView(view, R.id.set_user_kown_rl, "field 'set_user_kown_rl'", RelativeLayout.class);
        userKownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three rows have no activity field; their views are kept here only for unbind.
        view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_clean_root, "method 'onClick'");
        cleanRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogOut = null;
        target.tv_menmory = null;
        target.set_zhanghao = null;
        target.setAbout = null;
        target.set_user_kown_rl = null;

        // Every listener set in the constructor is cleared here; a new clickable view must be
        // added in both places.
        logOutView.setOnClickListener(null);
        logOutView = null;
        zhanghaoView.setOnClickListener(null);
        zhanghaoView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        userKownView.setOnClickListener(null);
        userKownView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        cleanRootView.setOnClickListener(null);
        cleanRootView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;

    }
}
