/*
 * Wires the account detail/edit activity's layout to its fields through ButterKnife's Unbinder.
 * The constructor looks up each view by id in the source view and assigns it to the activity, and
 * unbind later drops those references. Three views (save, edit and delete) also get debounced
 * click listeners that all forward to the activity's single onViewClicked, so that method has to
 * tell them apart by the clicked view. The constructor runs on the UI thread once the layout
 * exists, and unbind may be called only once.
 */
package com.shopping.shenzhen.module.shop;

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
import com.shopping.shenzhen.view.ShapeText;

public class HelpAccountDetailOrEditActivity_ViewBinding implements Unbinder {
	/**
	 * Held only so unbind can clear the activity's fields; it is set to null during unbind, which
	 * is how a repeated unbind is detected.
	 */
	private HelpAccountDetailOrEditActivity target;

	/**
	 * The clickable views are kept here, apart from the activity's fields, so unbind can still
	 * reach them to remove their listeners after the activity's fields are cleared.
	 */
	private View viewSave;
	private View viewEdit;
	private View viewDelete;

	@UiThread
	public HelpAccountDetailOrEditActivity_ViewBinding(final HelpAccountDetailOrEditActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the quoted description if the layout lacks this id, so a
		// missing view shows up at bind time rather than as a later null.
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
		target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
		viewSave = view;
		// Each listener captures the final target parameter, so every click is routed to the
		// activity object that was bound.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
		target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
		viewEdit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
		target.tvAccountTip = Utils.findRequiredViewAsType(source, R.id.tv_account_tip, "field 'tvAccountTip'", TextView.class);
		target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
		target.viewLine8 = Utils.findRequiredView(source, R.id.view_line_8, "field 'viewLine8'");
		target.tvRemarkNameTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_name_tip, "field 'tvRemarkNameTip'", TextView.class);
		target.etRemarkName = Utils.findRequiredViewAsType(source, R.id.et_remark_name, "field 'etRemarkName'", EditText.class);
		target.viewLineRemarkName = Utils.findRequiredView(source, R.id.view_line_remark_name, "field 'viewLineRemarkName'");
		target.tvAddTimeTip1 = Utils.findRequiredViewAsType(source, R.id.tv_add_time_tip1, "field 'tvAddTimeTip1'", TextView.class);
		target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
		target.viewLineAddTime = Utils.findRequiredView(source, R.id.view_line_add_time, "field 'viewLineAddTime'");
		target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
		// The delete view is cast to ShapeText, so tv_delete in the layout must be that type or
		// castView fails with the given description.
		target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ShapeText.class);
		viewDelete = view;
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
		HelpAccountDetailOrEditActivity target = this.target;
		// this.target is cleared before the fields are, so a second call to unbind throws here
		// instead of running again over null views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSave = null;
		target.tvEdit = null;
		target.toolbar = null;
		target.tvAccountTip = null;
		target.tvAccount = null;
		target.viewLine8 = null;
		target.tvRemarkNameTip = null;
		target.etRemarkName = null;
		target.viewLineRemarkName = null;
		target.tvAddTimeTip1 = null;
		target.tvAddTime = null;
		target.viewLineAddTime = null;
		target.clLayout = null;
		target.tvDelete = null;

		// Removing the listeners drops the views' references to the anonymous listeners, and each
		// of those listeners captures the activity.
		viewSave.setOnClickListener(null);
		viewSave = null;
		viewEdit.setOnClickListener(null);
		viewEdit = null;
		viewDelete.setOnClickListener(null);
		viewDelete = null;
	}
}
