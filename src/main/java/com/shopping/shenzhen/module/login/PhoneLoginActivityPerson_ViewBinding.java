/*
 * Butter Knife binding for PhoneLoginActivityPerson. The constructor looks up each annotated view
 * in the given root by id and casts it into the matching activity field. Clicks on the five
 * clickable views go through debouncing listeners to the single onViewClicked method, which tells
 * them apart by view id. unbind may be called only once; it clears the fields and detaches the
 * listeners.
 */
package com.shopping.shenzhen.module.login;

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

public class PhoneLoginActivityPerson_ViewBinding implements Unbinder {
    private PhoneLoginActivityPerson target;

    /**
     * Each clickable view is kept here so that unbind can remove its listener after the activity
     * fields are nulled.
     */
    private View viewTvCode;
    private View viewTvAgreement;
    private View viewTvLogin;
    private View viewBnSkip;
    private View viewEtPhoneDelect;

    @UiThread
    public PhoneLoginActivityPerson_ViewBinding(final PhoneLoginActivityPerson target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // Each clickable view is looked up once, then stored both in the activity field and in its
        // own field here before it gets a listener.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        viewTvCode = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled on
        // the main thread, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The input layout and the title are bound without listeners.
        target.mLlInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'mLlInput'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
        target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
        viewTvAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bn_skip, "field 'bnSkip' and method 'onViewClicked'");
        target.bnSkip = Utils.castView(view, R.id.bn_skip, "field 'bnSkip'", TextView.class);
        viewBnSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone_delect, "field 'et_phone_delect' and method 'onViewClicked'");
        target.et_phone_delect = Utils.castView(view, R.id.et_phone_delect, "field 'et_phone_delect'", ImageView.class);
        viewEtPhoneDelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginActivityPerson target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvCode = null;
        target.mLlInput = null;
        target.mTvAgreement = null;
        target.mTvLogin = null;
        target.mTvTitle = null;
        target.bnSkip = null;
        target.et_phone_delect = null;

        // Listeners are detached so the views no longer hold the anonymous classes that reference
        // the activity.
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewTvAgreement.setOnClickListener(null);
        viewTvAgreement = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewBnSkip.setOnClickListener(null);
        viewBnSkip = null;
        viewEtPhoneDelect.setOnClickListener(null);
        viewEtPhoneDelect = null;
    }
}
