/*
 * Connects LiveAnnounceEditDialog to its layout: the constructor finds each required view by id,
 * stores it in the dialog's field after a type check, and attaches listeners that forward to the
 * dialog's handlers. Clicks on cancel, next, change and background call onViewClicked, every edit
 * field's editor action calls onEditorAction, and a text watcher on et_style2_2 calls
 * afterTextChanged. The views that carry listeners are also kept here so unbind can detach them.
 * unbind clears the dialog's view fields and all listeners, and it may run only once.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.AutoToolbar;

public class LiveAnnounceEditDialog_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared in unbind; a null value marks the binding as already
	 * cleared.
	 */
	private LiveAnnounceEditDialog target;
	/**
	 * Views that got listeners, kept only so unbind can remove those listeners after the dialog's
	 * own fields are nulled.
	 */
	private View tvCancelView;
	private View tvNextView;
	private View etStyle11View;
	private View etStyle12View;
	private View etStyle13View;
	private View etStyle14View;
	private View etStyle15View;
	private View etStyle21View;
	private View etStyle22View;
	/**
	 * Kept because the watcher must be removed later by passing the exact instance that was added.
	 */
	private TextWatcher etStyle22TextWatcher;
	private View etStyle31View;
	private View etStyle32View;
	private View etStyle33View;
	private View ivChangeView;
	private View bgView;

	@UiThread
	public LiveAnnounceEditDialog_ViewBinding(final LiveAnnounceEditDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws an IllegalStateException that uses this description if the id is
		// absent; castView throws if the view is not a TextView.
		view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
		target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
		tvCancelView = view;
		// The debouncing listener ignores further clicks that come before it re-enables itself on
		// the main thread, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
		target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
		tvNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// No listener is attached here, so no view reference is kept for unbind.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
		target.tvEditTips = Utils.findRequiredViewAsType(source, R.id.tv_edit_tips, "field 'tvEditTips'", TextView.class);
		view = Utils.findRequiredView(source, R.id.et_style1_1, "field 'etStyle11' and method 'onEditorAction'");
		target.etStyle11 = Utils.castView(view, R.id.et_style1_1, "field 'etStyle11'", EditText.class);
		etStyle11View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		view = Utils.findRequiredView(source, R.id.et_style1_2, "field 'etStyle12' and method 'onEditorAction'");
		target.etStyle12 = Utils.castView(view, R.id.et_style1_2, "field 'etStyle12'", EditText.class);
		etStyle12View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		view = Utils.findRequiredView(source, R.id.et_style1_3, "field 'etStyle13' and method 'onEditorAction'");
		target.etStyle13 = Utils.castView(view, R.id.et_style1_3, "field 'etStyle13'", EditText.class);
		etStyle13View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		// Stored as a plain View, so no cast or type check is done.
		target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
		view = Utils.findRequiredView(source, R.id.et_style1_4, "field 'etStyle14' and method 'onEditorAction'");
		target.etStyle14 = Utils.castView(view, R.id.et_style1_4, "field 'etStyle14'", EditText.class);
		etStyle14View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		view = Utils.findRequiredView(source, R.id.et_style1_5, "field 'etStyle15' and method 'onEditorAction'");
		target.etStyle15 = Utils.castView(view, R.id.et_style1_5, "field 'etStyle15'", EditText.class);
		etStyle15View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		target.clStyle1 = Utils.findRequiredViewAsType(source, R.id.cl_style1, "field 'clStyle1'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.et_style2_1, "field 'etStyle21' and method 'onEditorAction'");
		target.etStyle21 = Utils.castView(view, R.id.et_style2_1, "field 'etStyle21'", EditText.class);
		etStyle21View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		// This field gets two listeners, an editor action listener and a text watcher, and unbind
		// removes both.
		view = Utils.findRequiredView(source, R.id.et_style2_2, "field 'etStyle22', method 'onEditorAction', and method 'afterTextChanged'");
		target.etStyle22 = Utils.castView(view, R.id.et_style2_2, "field 'etStyle22'", EditText.class);
		etStyle22View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		// Only afterTextChanged forwards to the dialog; the other two callbacks are empty, so the
		// gravity update runs once per finished edit.
		etStyle22TextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
				target.afterTextChanged(p0);
			}
		};
		((TextView) view).addTextChangedListener(etStyle22TextWatcher);
		// Layout containers get no listeners; the dialog only shows, hides and recolors them.
		target.clStyle2 = Utils.findRequiredViewAsType(source, R.id.cl_style2, "field 'clStyle2'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.et_style3_1, "field 'etStyle31' and method 'onEditorAction'");
		target.etStyle31 = Utils.castView(view, R.id.et_style3_1, "field 'etStyle31'", EditText.class);
		etStyle31View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		view = Utils.findRequiredView(source, R.id.et_style3_2, "field 'etStyle32' and method 'onEditorAction'");
		target.etStyle32 = Utils.castView(view, R.id.et_style3_2, "field 'etStyle32'", EditText.class);
		etStyle32View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		view = Utils.findRequiredView(source, R.id.et_style3_3, "field 'etStyle33' and method 'onEditorAction'");
		target.etStyle33 = Utils.castView(view, R.id.et_style3_3, "field 'etStyle33'", EditText.class);
		etStyle33View = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p2);
			}
		});
		target.clStyle3 = Utils.findRequiredViewAsType(source, R.id.cl_style3, "field 'clStyle3'", ConstraintLayout.class);
		// iv_change and bg have no field in the dialog, only a click listener, so only the view is
		// kept here.
		view = Utils.findRequiredView(source, R.id.iv_change, "method 'onViewClicked'");
		ivChangeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bg, "method 'onViewClicked'");
		bgView = view;
		// Like the other click views, bg goes through the same onViewClicked switch, which tells
		// them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Called once after the constructor; it nulls the dialog's view fields first and then detaches
	 * every listener, so the views no longer hold listeners that reference the dialog.
	 */
	@Override
	@CallSuper
	public void unbind() {
		LiveAnnounceEditDialog target = this.target;
		// A second call throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, dialog code that reaches these fields sees null instead of the views.
		target.tvCancel = null;
		target.tvNext = null;
		target.toolbar = null;
		target.tvEditTips = null;
		target.etStyle11 = null;
		target.etStyle12 = null;
		target.etStyle13 = null;
		target.line = null;
		target.etStyle14 = null;
		target.etStyle15 = null;
		target.clStyle1 = null;
		target.etStyle21 = null;
		target.etStyle22 = null;
		target.clStyle2 = null;
		target.etStyle31 = null;
		target.etStyle32 = null;
		target.etStyle33 = null;
		target.clStyle3 = null;

		// Listeners are removed through the stored views, because the dialog's fields are already
		// null at this point.
		tvCancelView.setOnClickListener(null);
		tvCancelView = null;
		tvNextView.setOnClickListener(null);
		tvNextView = null;
		((TextView) etStyle11View).setOnEditorActionListener(null);
		etStyle11View = null;
		((TextView) etStyle12View).setOnEditorActionListener(null);
		etStyle12View = null;
		((TextView) etStyle13View).setOnEditorActionListener(null);
		etStyle13View = null;
		((TextView) etStyle14View).setOnEditorActionListener(null);
		etStyle14View = null;
		((TextView) etStyle15View).setOnEditorActionListener(null);
		etStyle15View = null;
		((TextView) etStyle21View).setOnEditorActionListener(null);
		etStyle21View = null;
		((TextView) etStyle22View).setOnEditorActionListener(null);
		((TextView) etStyle22View).removeTextChangedListener(etStyle22TextWatcher);
		etStyle22TextWatcher = null;
		etStyle22View = null;
		((TextView) etStyle31View).setOnEditorActionListener(null);
		etStyle31View = null;
		((TextView) etStyle32View).setOnEditorActionListener(null);
		etStyle32View = null;
		((TextView) etStyle33View).setOnEditorActionListener(null);
		etStyle33View = null;
		// The last two click views have no field in the dialog, so these stored references are the
		// only way to detach them.
		ivChangeView.setOnClickListener(null);
		ivChangeView = null;
		bgView.setOnClickListener(null);
		bgView = null;
	}
}
