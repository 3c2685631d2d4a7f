/*
 * Shows one tab of a paged order list, either the signed-in user's own orders or the store's
 * orders, filtered by a status code chosen from the tab position. newInstance puts the position
 * and mode into arguments; onCreate turns them into statusFilter and builds the list adapter. The
 * refresh and load-more callbacks both call loadData, which sends the matching API request with
 * the adapter's paging values and delivers the result through one shared callback. Each row shows
 * a status label and, depending on the mode, a confirm-receipt button or a ship button. Confirming
 * receipt, returning OK from the shipping screen, or an EVENT_ORDER_FLUSH event all trigger a
 * refresh.
 */
package com.shopping.shenzhen.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.bean.OrderListBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.RefreshFragment2;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class OrderFragment extends RefreshFragment2 implements OnLoadMoreListener {
	@BindView(R.id.recycle)
	RecyclerView rvOrder;
	private int pos;
	private int type;
	private SimpleDateFormat orderTimeFormat = new SimpleDateFormat("下单时间：yyyy-MM-dd");

	/**
	 * type 1 selects the user's own orders and any other value selects store orders, as tested by
	 * isMyOrder. pos is an index into the status table built in onCreate.
	 */
	public static OrderFragment newInstance(int pos, int type) {
		Bundle args = new Bundle();
		args.putInt("pos", pos);
		args.putInt("type", type);
		OrderFragment fragment = new OrderFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initData() {
		super.initData();
	}

	private RecyclerAdapter<OrderInfo> adapter;
	private int statusFilter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pos = getArguments().getInt("pos");
		type = getArguments().getInt("type");
		// These arrays map the tab position to a status code. For example, pos 2 gives 20 in
		// either mode. Store mode has one extra tab at pos 5 that gives 0. A pos outside the table
		// for the current mode, such as 5 in user mode, throws ArrayIndexOutOfBoundsException.
		int myStatus[] = new int[]{99, 11, 20, 30, 40};
		int storeStatus[] = new int[]{99, 11, 20, 30, 40, 0};

		statusFilter = isMyOrder() ? myStatus[pos] : storeStatus[pos];

		adapter = new RecyclerAdapter<OrderInfo>(getContext(), R.layout.item_order) {
			@Override
			protected void convert(AdapterViewHolder holder, final OrderInfo position) {
				RecyclerView rv = holder.findView(R.id.rv_order);
				// Recycled rows keep their inner goods adapter, so it is created only the first
				// time a row view is bound. After that, only the data is replaced.
				OrderGoodsAdapter adapter = (OrderGoodsAdapter) rv.getAdapter();
				if (adapter == null) {
					adapter = new OrderGoodsAdapter(context);
					adapter.updateSelectedItem(false);
					rv.setAdapter(adapter);
				}
				adapter.setNewData(position.goods);

				// Status codes 0, 11, 20, 30, 40 and 50 map to the labels closed, awaiting
				// payment, awaiting shipment, awaiting receipt, completed and after-sale success.
				// Any other code leaves tv_status unchanged.
				if (position.status == 0) {
					holder.setText2(R.id.tv_status, "已关闭");
				} else if (position.status == 11) {
					holder.setText2(R.id.tv_status, "待付款");
				} else if (position.status == 20) {
					holder.setText2(R.id.tv_status, "待发货");
				} else if (position.status == 30) {
					holder.setText2(R.id.tv_status, "待收货");
				} else if (position.status == 40) {
					holder.setText2(R.id.tv_status, "已完成");
				} else if (position.status == 50) {
					holder.setText2(R.id.tv_status, "售后成功");
				}
				holder.setText2(R.id.tv_date, position.datetime);
				holder.setText2(R.id.tv_price, "合计金额：¥" + position.order_amount);
				holder.setText2(R.id.tv_count, "共 " + position.quantity + " 件商品");

				bindButtons(type == 1 ? true : false, position.status, holder, position);

				holder.setOnClick(R.id.bn_check_detail, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openDetail(position);

					}
				});
				// This runs after bindButtons, so its listener replaces the one bindButtons set on
				// bn_send_goods. The request code actually used is therefore 999. onActivityResult
				// refreshes on either 999 or 909.
				holder.setOnClick(R.id.bn_send_goods, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PostActivity.start(OrderFragment.this, position, 999);
					}
				});
			}

			@Override
			protected void bindStateView(AdapterViewHolder holder) {
				super.bindStateView(holder);
				holder.setImageRes(R.id.iv_empty, R.drawable.m_dingdan_pic_kong);
				holder.setText2(R.id.tv_empty, "暂无订单");
			}
		};
		// The page size here is also sent to the API in loadData.
		adapter.setPageSize(20);
		adapter.setOriginalPage(1);
		adapter.setOnLoadMoreListener(this);
		// Registration here pairs with the unregister call in onDestroy, so events are received
		// for the fragment's whole lifetime and not only while its view exists.
		EventBus.getDefault().register(this);
	}

	boolean isMyOrder() {
		return type == 1;
	}

	private void openDetail(final OrderInfo position) {
		if (isMyOrder()) {
			OrderDetailActivity.startAsBuyer(getContext(), position);
		} else {
			OrderDetailActivity.startAsSeller(getContext(), position);
		}
	}


	/**
	 * Refresh and load-more differ only in the flag passed to setRefresh before the same loadData
	 * call.
	 */
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		adapter.setRefresh(true);
		loadData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from a screen started with 999 or 909 (the shipping screen) reloads
		// the list. Cancelled results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 999 || requestCode == 909) {
				onRefresh(refreshLayout);
			}
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 确定收货提示框
	 * @param orderBean
	 */
	private void showConfirmReceiveDialog(final OrderInfo orderBean) {
		MessageDialog.createDefault().setMessage(orderBean.hasRefundGoods() ?
			getString(R.string.receive_refund) : "是否确认收货")
			.setMessageGravity(Gravity.CENTER)
			.setTitle("温馨提示")
			.setRightClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onConfirmReceiveClick(orderBean, v);
				}
			})
			.show(getChildFragmentManager(), null);
	}

	private void onConfirmReceiveClick(final OrderInfo orderBean, View view) {
		confirmReceive2(orderBean);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		int m15 = APPUtils.getWidth(getContext(), 40f / 15);
		rvOrder.addItemDecoration(new LinearDivider(m15, m15, 50));
		rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
		rvOrder.setAdapter(adapter);
	}

	/**
	 * Shared by both request types. An ecode above 0 means success, and the list is handed to the
	 * adapter; anything else reports a load error. finishRefresh runs in both branches, so the
	 * pull-to-refresh spinner always stops.
	 */
	Tcallback<BaseEntity<OrderListBean>> orderListCallback = new Tcallback<BaseEntity<OrderListBean>>() {
		@Override
		public void onCallback(BaseEntity<OrderListBean> response, int ecode) {

			if (ecode > 0) {
				adapter.onLoadSuccess(response.data.list);
			} else {
				adapter.onLoadError();
			}
			finishRefresh();
		}
	};

	@Override
	protected void loadData() {
		if (isMyOrder()) {
			//我的订单
			getApi().myOrder(adapter.getNextPage(), adapter.getPageSize(), statusFilter)
				.enqueue(orderListCallback);
		} else {
			//店铺订单
			getApi().storeOrder(adapter.getNextPage(), adapter.getPageSize(), statusFilter)
				.enqueue(orderListCallback);
		}
	}

	/**
	 * 确认收货
	 * @param order
	 */
	private void confirmReceive2(final OrderInfo order) {
		// The host activity must be a BaseActivity, because its loading overlay is used here. The
		// overlay is dismissed on every callback, whether the call succeeded or failed.
		final BaseActivity activity = (BaseActivity) getActivity();
		activity.showLoadingProgress();
		getApi().confirmReceive(order.order_id)
			.enqueue(new Tcallback<BaseEntity<JSONObject>>(this) {
				@Override
				public void onCallback(BaseEntity<JSONObject> response, int ecode) {
					activity.dismissLoadingProgress();
					if (ecode > 0){
						// On success, the row is redrawn immediately and then the whole list is
						// reloaded, so the confirmed order can move out of this tab's status
						// filter.
						adapter.notifyItemChanged(adapter.getItemIndex(order));
						onRefresh(refreshLayout);
					}
				}
			}.acceptNullData(true));

	}

	@Override
	protected int getLayoutId() {
		return R.layout.simple_refresh;
	}

	@Override
	public void onLoadMoreRequested() {
		adapter.setRefresh(false);
		loadData();
	}

	/**
	 * greenrobot EventBus delivers events to methods with this name on the main thread. Only
	 * EVENT_ORDER_FLUSH is handled; other event codes are ignored.
	 */
	public void onEventMainThread(MsgEvent msgEvent){
		switch (msgEvent.what){
			case MyConstants.EVENT_ORDER_FLUSH:
				onRefresh(refreshLayout);
				break;
		}
	}

	private void bindButtons(boolean isMyOrder, final int status, AdapterViewHolder holder,
	                         final OrderInfo order) {
		//确认收货
		if (isMyOrder) {
			ShapeText bnReceive = (ShapeText) holder.findView(R.id.bn_receive);
			ShapeText bnDetail = (ShapeText) holder.findView(R.id.bn_check_detail);
			// In user mode, the receive button appears only for status 30. The visibility is read
			// back right after it is set, so the detail button gets an s10 right margin when the
			// receive button sits beside it and no margin otherwise.
			holder.setVisible(R.id.bn_receive, status == 30);
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bnDetail.getLayoutParams();
			if (bnReceive.getVisibility() == View.VISIBLE) {
				params.rightMargin = App.mContext.getResources()
					.getDimensionPixelSize(R.dimen.s10);
			} else {
				params.rightMargin = 0;
			}
			holder.setOnClick(R.id.bn_receive, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showConfirmReceiveDialog(order);
				}
			});

		} else { //店铺发货
			// In store mode, the ship button appears only for status 20.
			holder.setVisible(R.id.bn_send_goods, status == 20);
			holder.setOnClick(R.id.bn_send_goods, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PostActivity.start(OrderFragment.this, order, 909);
				}
			});
		}
	}
}
