/*
 * Connects an OrderDetailActivity's view fields and click handling to an inflated layout,
 * following ButterKnife's Unbinder contract. The constructor looks up each required id in the
 * source view, casts it to the field's declared type and assigns it to the activity. Ten of those
 * views also get a debounced click listener that passes the clicked view to the activity's single
 * onViewClicked method, so that method has to tell the buttons apart by view id. The binding keeps
 * its own references to those ten views so that unbind can detach their listeners after it has
 * nulled every activity field. The source view must already contain every id, and unbind may be
 * called only once.
 */
package com.shopping.shenzhen.module.order;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

public class OrderDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity. It is set in the constructor and cleared by unbind, so a null value
	 * means the bindings were already released.
	 */
	private OrderDetailActivity activity;

	/**
	 * Each of these View fields holds one clickable view that received a listener in the
	 * constructor. The field exists only so that unbind can call setOnClickListener(null) on that
	 * view. A new clickable binding needs a field here and a matching clear step in unbind.
	 */
	private View copyAddrView;

	private View copyExpressOrderView;

	private View copyOrderView;

	private View contactView;

	private View cancelOrderView;

	private View receiveView;

	private View sendGoodsView;

	private View payView;

	private View expresFrameView;

	private View userShopView;

	/**
	 * Must run on the UI thread against a fully inflated tree. Every lookup is a required lookup,
	 * so a layout that lacks any of these ids fails here instead of leaving a null field in the
	 * activity.
	 */
	@UiThread
	public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {

		this.activity = target;

		// The quoted description string is used only in the error message when the id is missing
		// or the view has the wrong type, so it should keep naming the activity field.
		target.vBackground = Utils.findRequiredViewAsType(source, R.id.v_background, "field 'vBackground'",
			ImageView.class);
		target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'",
			ImageView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'",
			TextView.class);
		target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'",
			TextView.class);
		target.tvWaitforReceive = Utils.findRequiredViewAsType(source, R.id.tv_waitfor_receive, "field 'tvWaitforReceive'",
			TextView.class);
		target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'",
			ConstraintLayout.class);
		target.labelReason = Utils.findRequiredViewAsType(source, R.id.label_reason, "field 'labelReason'",
			TextView.class);
		target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'",
			TextView.class);
		target.cancelFrame = Utils.findRequiredViewAsType(source, R.id.cancel_frame, "field 'cancelFrame'",
			LinearLayout.class);
		// locateBase is looked up without a cast, so the activity field only needs to be a View
		// and any widget type in the layout is accepted.
		target.locateBase = Utils.findRequiredView(source, R.id.locate_base, "field 'locateBase'");
		target.ivLocate = Utils.findRequiredViewAsType(source, R.id.iv_locate, "field 'ivLocate'",
			ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
			TextView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'",
			TextView.class);
		target.tvLocate = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'tvLocate'",
			TextView.class);
		// Clickable bindings take two steps: a plain required lookup, then castView to the field
		// type. This keeps the untyped View for the listener and for the stored reference that
		// unbind later uses.
		View svCopyAddr = Utils.findRequiredView(source, R.id.bn_copy_addr, "field 'bnCopyAddr' and method 'onViewClicked'");
		target.bnCopyAddr = Utils.castView(svCopyAddr, R.id.bn_copy_addr, "field 'bnCopyAddr'",
			ShapeText.class);
		this.copyAddrView = svCopyAddr;
		// DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on a copy or
		// action button reaches the activity once. Every listener in this constructor has the same
		// body, which means onViewClicked receives all ten buttons and must branch on
		// view.getId().
		svCopyAddr.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		target.tvExpressCompanyTip = Utils.findRequiredViewAsType(source, R.id.tv_express_company_tip, "field 'tvExpressCompanyTip'",
			TextView.class);
		target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'",
			TextView.class);
		target.tvExpressOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_express_order_tip, "field 'tvExpressOrderTip'",
			TextView.class);
		target.tvExpressOrder = Utils.findRequiredViewAsType(source, R.id.tv_express_order, "field 'tvExpressOrder'",
			TextView.class);
		View svCopyExpressOrder = Utils.findRequiredView(source, R.id.bn_copy_express_order, "field 'bnCopyExpressOrder' and method 'onViewClicked'");
		target.bnCopyExpressOrder = Utils.castView(svCopyExpressOrder, R.id.bn_copy_express_order, "field 'bnCopyExpressOrder'",
			ShapeText.class);
		this.copyExpressOrderView = svCopyExpressOrder;
		svCopyExpressOrder.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		target.clExpressLayout = Utils.findRequiredViewAsType(source, R.id.cl_express_layout, "field 'clExpressLayout'",
			ConstraintLayout.class);
		target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'",
			RecyclerView.class);
		target.goodsFrame = Utils.findRequiredViewAsType(source, R.id.goods_frame, "field 'goodsFrame'",
			RelativeLayout.class);
		target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'",
			PriceView.class);
		target.tvGoodsPostage = Utils.findRequiredViewAsType(source, R.id.tv_goods_postage, "field 'tvGoodsPostage'",
			PriceView.class);
		target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'",
			TextView.class);
		target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'",
			PriceView.class);
		target.feeFrame = Utils.findRequiredViewAsType(source, R.id.fee_frame, "field 'feeFrame'",
			GridLayout.class);
		target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'",
			TextView.class);
		View svCopyOrder = Utils.findRequiredView(source, R.id.bn_copy_order, "field 'bnCopyOrder' and method 'onViewClicked'");
		target.bnCopyOrder = Utils.castView(svCopyOrder, R.id.bn_copy_order, "field 'bnCopyOrder'",
			ShapeText.class);
		this.copyOrderView = svCopyOrder;
		svCopyOrder.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'",
			TextView.class);
		target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'",
			TextView.class);
		target.tv_receive_goods_time = Utils.findRequiredViewAsType(source, R.id.tv_receive_goods_time, "field 'tv_receive_goods_time'",
			TextView.class);
		// This field and the neighbouring snake_case fields are named this way in the activity
		// itself. The description strings must match those names exactly.
		target.receive_goods_frame = Utils.findRequiredViewAsType(source, R.id.receive_goods_frame, "field 'receive_goods_frame'",
			GridLayout.class);
		target.payTypeFrame = Utils.findRequiredViewAsType(source, R.id.pay_type_frame, "field 'payTypeFrame'",
			GridLayout.class);
		View svContact = Utils.findRequiredView(source, R.id.bn_contact, "field 'bnContact' and method 'onViewClicked'");
		target.bnContact = Utils.castView(svContact, R.id.bn_contact, "field 'bnContact'",
			ShapeText.class);
		this.contactView = svContact;
		svContact.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		View svCancelOrder = Utils.findRequiredView(source, R.id.bn_cancel_order, "field 'bnCancelOrder' and method 'onViewClicked'");
		target.bnCancelOrder = Utils.castView(svCancelOrder, R.id.bn_cancel_order, "field 'bnCancelOrder'",
			ShapeText.class);
		this.cancelOrderView = svCancelOrder;
		svCancelOrder.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		View svReceive = Utils.findRequiredView(source, R.id.bn_receive, "field 'bnReceive' and method 'onViewClicked'");
		target.bnReceive = Utils.castView(svReceive, R.id.bn_receive, "field 'bnReceive'",
			ShapeText.class);
		this.receiveView = svReceive;
		svReceive.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		View svSendGoods = Utils.findRequiredView(source, R.id.bn_send_goods, "field 'bnSendGoods' and method 'onViewClicked'");
		target.bnSendGoods = Utils.castView(svSendGoods, R.id.bn_send_goods, "field 'bnSendGoods'",
			ShapeText.class);
		this.sendGoodsView = svSendGoods;
		svSendGoods.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		View svPay = Utils.findRequiredView(source, R.id.bn_pay, "field 'bnPay' and method 'onViewClicked'");
		target.bnPay = Utils.castView(svPay, R.id.bn_pay, "field 'bnPay'",
			ShapeText.class);
		this.payView = svPay;
		svPay.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		target.buttonFrame = Utils.findRequiredViewAsType(source, R.id.button_frame, "field 'buttonFrame'",
			LinearLayout.class);
		target.btmFrame = Utils.findRequiredViewAsType(source, R.id.btm_frame, "field 'btmFrame'",
			LinearLayout.class);
		// expresFrame is clickable but has no cast, unlike the other clickable views. The same
		// View object is stored in the activity field and in expresFrameView.
		View svExpresFrame = Utils.findRequiredView(source, R.id.expres_frame, "field 'expresFrame' and method 'onViewClicked'");
		target.expresFrame = svExpresFrame;
		this.expresFrameView = svExpresFrame;
		svExpresFrame.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'",
			TextView.class);
		target.gl_remark = Utils.findRequiredViewAsType(source, R.id.gl_remark, "field 'gl_remark'",
			GridLayout.class);
		target.tv_settled_desc = Utils.findRequiredViewAsType(source, R.id.tv_settled_desc, "field 'tv_settled_desc'",
			TextView.class);
		target.ivUserShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_shop_icon, "field 'ivUserShopIcon'",
			ImageView.class);
		target.tvUserShop = Utils.findRequiredViewAsType(source, R.id.tv_user_shop, "field 'tvUserShop'",
			TextView.class);
		target.ivUserShopArrow = Utils.findRequiredViewAsType(source, R.id.iv_user_shop_arrow, "field 'ivUserShopArrow'",
			ImageView.class);
		// The user-shop row is a RelativeLayout, not a ShapeText. It is still routed to the shared
		// onViewClicked handler.
		View svUserShop = Utils.findRequiredView(source, R.id.rl_user_shop, "field 'rlUserShop' and method 'onViewClicked'");
		target.rlUserShop = Utils.castView(svUserShop, R.id.rl_user_shop, "field 'rlUserShop'",
			RelativeLayout.class);
		this.userShopView = svUserShop;
		svUserShop.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		OrderDetailActivity target = this.activity;
		// A second call finds the activity reference already null and throws. This makes a double
		// release fail fast instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the field resets. If anything below throws, a retry
		// still hits the guard above and is not applied twice.
		this.activity = null;

		target.vBackground = null;
		target.ivClock = null;
		target.tvStatus = null;
		target.tvTimer = null;
		target.tvWaitforReceive = null;
		target.cl1 = null;
		target.labelReason = null;
		target.tvReason = null;
		target.cancelFrame = null;
		target.locateBase = null;
		target.ivLocate = null;
		target.tvName = null;
		target.tvPhone = null;
		target.tvLocate = null;
		target.bnCopyAddr = null;
		target.tvExpressCompanyTip = null;
		target.tvExpressCompany = null;
		target.tvExpressOrderTip = null;
		target.tvExpressOrder = null;
		target.bnCopyExpressOrder = null;
		target.clExpressLayout = null;
		target.rvGoods = null;
		target.goodsFrame = null;
		target.tvGoodsAmount = null;
		target.tvGoodsPostage = null;
		target.tvRealPay = null;
		target.tvRealPayAmount = null;
		target.feeFrame = null;
		target.tvOrderCode = null;
		target.bnCopyOrder = null;
		target.tvOrderTime = null;
		target.tvPayTime = null;
		target.tv_receive_goods_time = null;
		target.receive_goods_frame = null;
		target.payTypeFrame = null;
		target.bnContact = null;
		target.bnCancelOrder = null;
		target.bnReceive = null;
		target.bnSendGoods = null;
		target.bnPay = null;
		target.buttonFrame = null;
		target.btmFrame = null;
		target.expresFrame = null;
		target.tv_remark = null;
		target.gl_remark = null;
		target.tv_settled_desc = null;
		target.ivUserShopIcon = null;
		target.tvUserShop = null;
		target.ivUserShopArrow = null;
		target.rlUserShop = null;

		// The listener anonymous classes capture the activity through target. Removing them from
		// each stored view breaks that reference chain, and then the stored view reference is
		// dropped as well.
		this.copyAddrView.setOnClickListener(null);
		this.copyAddrView = null;

		this.copyExpressOrderView.setOnClickListener(null);
		this.copyExpressOrderView = null;

		this.copyOrderView.setOnClickListener(null);
		this.copyOrderView = null;

		this.contactView.setOnClickListener(null);
		this.contactView = null;

		this.cancelOrderView.setOnClickListener(null);
		this.cancelOrderView = null;

		this.receiveView.setOnClickListener(null);
		this.receiveView = null;

		this.sendGoodsView.setOnClickListener(null);
		this.sendGoodsView = null;

		this.payView.setOnClickListener(null);
		this.payView = null;

		this.expresFrameView.setOnClickListener(null);
		this.expresFrameView = null;

		this.userShopView.setOnClickListener(null);
		this.userShopView = null;
	}
}
