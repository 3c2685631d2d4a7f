/*
 * Shows the user's scheduled live previews as a paged list and lets them delete one or start it.
 * Pull-to-refresh, load-more and an event with `what` 4003 all set the adapter's refresh flag and
 * then call initContent. initContent asks the API for the adapter's next offset and page size and
 * passes the result back to the adapter. Each row shows cover, theme and start time. Deleting asks
 * for confirmation, then calls the API and removes the row. Starting opens the live room at once
 * if the scheduled time has passed, and otherwise asks for confirmation first.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.MyLiveInfo;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.RefreshActivity2;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;

import java.util.List;

/**
 * 直播预告管理
 */
public class LivePreManageActivity extends RefreshActivity2 {

	@BindView(R.id.rv_list)
	RecyclerView rvList;
	private LivePreAdapter adapter;

	@Override
	protected void initView() {
		// The adapter must exist before delayAutoRefresh, because initContent reads its offset and
		// page size.
		adapter = new LivePreAdapter(this, R.layout.item_live_pre_manage);
		rvList.setLayoutManager(new LinearLayoutManager(this));
		// The s10 dimension, in pixels, is the gap the divider puts between rows.
		int s10 = getResources().getDimensionPixelSize(R.dimen.s10);
		rvList.addItemDecoration(new LinearDivider(s10));
		rvList.setAdapter(adapter);
		// Load-more requests come back to this activity's onLoadMoreRequested.
		adapter.setOnLoadMoreListener(this);
		delayAutoRefresh();
	}

	@Override
	protected void initContent() {
		// Callers set the adapter's refresh flag before this call, so the offset and page size
		// match either a reload or the next page.
		getApi().getLivePreData(adapter.getNextOffset(), adapter.getPageSize())
				.enqueue(new Tcallback<BaseEntity<List<MyLiveInfo>>>() {
					@Override
					public void onCallback(BaseEntity<List<MyLiveInfo>> data, int responeCode) {
						// The refresh indicator is stopped for every response code, including
						// failures. Only a 200 response passes the list to the adapter.
						completeRefresh();
						if (responeCode == 200) {
							adapter.onLoadSuccess(data.data);
						}
					}
				});
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// The flag is set before the request so that, when the response arrives, the adapter knows
		// this was a refresh.
		adapter.setRefresh(true);
		initContent();
	}

	@Override
	public void onLoadMoreRequested() {
		// A false flag marks the coming response as a next page rather than a reload.
		adapter.setRefresh(false);
		initContent();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ac_live_pre_manage;
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(MsgEvent event) {
		// Only events whose `what` is 4003 reload the list from the start. All other events are
		// ignored.
		if (event.what == 4003) {
			adapter.setRefresh(true);
			initContent();
		}
	}

	private class LivePreAdapter extends com.shopping.shenzhen.module.adapter.RecyclerAdapter<MyLiveInfo> {

		public LivePreAdapter(Context context , int layoutResId) {
			super(context, layoutResId);
		}

		@Override
		protected void convert(final AdapterViewHolder helper , final MyLiveInfo item) {
			helper.loadImageAlt(R.id.riv_img, item.cover);
			helper.setText(R.id.tv_name, item.theme);
			helper.setText(R.id.tv_begin_time, item.start_time);
			// The subscriber count is passed through getWNum and inserted into the HTML string
			// resource.
			helper.setHtmlText(R.id.tv_people, R.string.live_pre_people, APPUtils.getWNum(item.subscribe));
			helper.setHtmlText(R.id.tv_share, R.string.live_pre_share, APPUtils.getWNum(item.subscribe));
			helper.setItemClick(view -> openLiveDetail(item, view));
			// The holder is passed along so the row position is read when the user confirms, not
			// when the row was bound.
			helper.setOnClick(R.id.st_delete, view-> confirmDelete(item, helper, view));
			helper.setOnClick(R.id.st_begin_live, (view)-> startLive(item, view));

		}

		private void openLiveDetail(MyLiveInfo item, View view) {
			LiveDetailActivity.start(context, 2, item.id);
		}

		private void confirmDelete(MyLiveInfo item, AdapterViewHolder holder, View view) {
			// The delete request is sent only from the dialog's right button. The position comes
			// from holder.getLayoutPosition at that moment.
			MessageDialog.createDefault()
					.setMessageGravity(17)
					.setMessage("是否确定要删除这场预告直播？")
					.setButtonTexts("", "删除")
					.setRightClickListener((view1)-> deleteLive(item.id, holder.getLayoutPosition()))
					.show(getSupportFragmentManager(), null);
		}

		private void startLive(MyLiveInfo item, View view) {
			// item.time is in seconds and is converted to milliseconds. For example, a start 600 s
			// from now gives a space of about 600000 ms, which is positive, so the confirm dialog
			// is shown.
			long space = item.time * 1000L - System.currentTimeMillis();
			if (space <= 0) {
				LiveRoomActivity.startZero(context, item.id);
			} else {
				// Starting before the scheduled time needs confirmation, and the right button
				// opens the same room.
				MessageDialog.createDefault()
						.setMessageGravity(17)
						.setMessage(getString(R.string.playinadvance))
						.setRightClickListener((view1)-> {
							LiveRoomActivity.startZero(context, item.id);
						}).show(getSupportFragmentManager(), null);
			}
		}

		private void deleteLive(int id, int position) {
			getApi().removeMyLive(id).enqueue(new Tcallback<BaseEntity<String>>() {

				@Override
				public void onCallback(BaseEntity<String> data, int responeCode) {
					// Any positive response code removes the row at the position captured when
					// delete was confirmed.
					if (responeCode > 0) removeSafety(position);
				}

			}.acceptNullData(true));

		}

		@Override
		protected void bindStateView(AdapterViewHolder holder) {
			super.bindStateView(holder);
			// The empty-state image and text are set after the base class has bound the state
			// view.
			holder.setImageRes(R.id.iv_empty, R.drawable.m_shouye_pic_kong);
			holder.setText(R.id.tv_empty, "你还没有创建预告");
		}

	}
}
