/*
 * Shows the user's own live sessions as a paged list, and every item opens a detail screen.
 * initView builds the adapter, registers this activity for load-more and starts the first refresh.
 * Pull-to-refresh and load-more both end in initContent and differ only in the refresh flag set on
 * the adapter beforehand. The adapter holds the list data and decides which page to request. Each
 * item's status picks its icon, which statistics it shows and which detail mode opens.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;

import java.util.List;

public class MyLiveActivity extends RefreshActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initView, so initContent must not run before initView has set it.
     */
    private MyLiveAdapter adapter;

    @Override
    protected void initView() {
        adapter = new MyLiveAdapter(this, R.layout.ac_my_live_item);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The divider spacing comes from the s10 dimension, converted to whole pixels.
        int space = getResources().getDimensionPixelSize(R.dimen.s10);
        rvList.addItemDecoration(new LinearDivider(space));
        rvList.setAdapter(adapter);
        // Passing this activity lets the adapter trigger onLoadMoreRequested when the list reaches
        // its end.
        adapter.setOnLoadMoreListener(this);
        delayAutoRefresh();
    }

    @Override
    protected void initContent() {
        // The page number and the handling of results both live in the adapter, so each caller
        // sets its refresh flag before reaching here.
        getApi().getMyLiveList(adapter.getNextPage()).enqueue(new Tcallback<BaseEntity<List<MyLiveInfo>>>() {
            @Override
            public void onCallback(BaseEntity<List<MyLiveInfo>> baseEntity, int code) {
                // Every answer ends the refresh; a positive code updates the list, any other
                // code marks the load failed.
                MyLiveActivity.this.completeRefresh();
                if (code > 0) {
                    MyLiveActivity.this.adapter.onLoadSuccess(baseEntity.data);
                } else {
                    MyLiveActivity.this.adapter.onLoadError();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The flag is true for a pull-to-refresh and false for load-more, and it is set before the
        // same request is sent.
        adapter.setRefresh(true);
        initContent();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        initContent();
    }

    private class MyLiveAdapter extends RecyclerAdapter<MyLiveInfo> {

        public MyLiveAdapter(Context ctx, int layoutRes) {
            super(ctx, layoutRes);
        }

        @Override
        protected void bindItem(AdapterViewHolder viewHolder, MyLiveInfo item) {
            ImageView ivStatus = (ImageView) viewHolder.findView(R.id.iv_status);
            // Status ranges pick the icon: 1 or below uses zhibozhong, 2 and 3 use huifang, and 5
            // uses yuyue; status 4 sets no icon in this method.
            if (item.status <= 1) {
                ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.m_wdzb_icon_zhibozhong));
            } else if (item.status <= 3) {
                ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.m_wdzb_icon_huifang));
            } else if (item.status == 5) {
                ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.m_wdzb_icon_yuyue));
            }
            // The extra stats row shows only for status below 5, so a status-5 item fills just the
            // first two text slots.
            viewHolder.setVisible(R.id.ll_other, item.status < 5);
            // For status 5 the sales and order slots show the subscribe and share counts. For
            // example, status 3 goes to the else branch and shows sales_money, sales, watch and
            // share instead.
            if (item.status == 5) {
                viewHolder.setText(R.id.tv_sales_money, getString(R.string.live_sales_other, "订阅数", item.subscribe + ""));
                viewHolder.setText(R.id.tv_order, getString(R.string.live_sales_other, "分享次数", item.share + ""));
            } else {
                viewHolder.setText(R.id.tv_sales_money, getString(R.string.live_sales_money, item.sales_money));
                viewHolder.setText(R.id.tv_order, getString(R.string.live_sales_other, "订单数", item.sales + ""));
                // Watch and share counts are formatted with APPUtils.getWNum, while the order
                // count is plain string concatenation.
                viewHolder.setText(R.id.tv_watch, getString(R.string.live_sales_other, "观看人数", APPUtils.getWNum(item.watch)));
                viewHolder.setText(R.id.tv_share, getString(R.string.live_sales_other,"分享次数", APPUtils.getWNum(item.share)));
            }
            viewHolder.loadImageAlt(R.id.riv_img, item.cover);
            viewHolder.setText(R.id.tv_name, item.theme);
            viewHolder.setText(R.id.tv_begin_time, item.start_time);
            // The click listener is set again on every bind, so a reused row opens the item it
            // currently shows.
            viewHolder.setItemClick(v -> openDetail(item, v));
        }

        private void openDetail(MyLiveInfo item, View v) {
            // Maps status to the detail mode: 5 gives 2, 1 or below gives 0, and 2 or 3 gives 1.
            // For example, status 2 opens mode 1, and status 4 starts nothing.
            if (item.status == 5) {
                LiveDetailActivity.start(context, 2, item.id);
            } else if (item.status <= 1) {
                LiveDetailActivity.start(context, 0, item.id);
            } else if (item.status <= 3) {
                LiveDetailActivity.start(context, 1, item.id);
            }
        }

        @Override
        protected void bindStateView(AdapterViewHolder viewHolder) {
            // Sets the image and text for the adapter's empty state.
            viewHolder.setImageRes(R.id.iv_empty, R.drawable.m_shouye_pic_kong);
            viewHolder.setText(R.id.tv_empty, "暂无开播记录");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_live;
    }

    /**
     * An event whose what is 4003 reloads the list through the same path as a manual
     * pull-to-refresh, using refreshLayout from the base class.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 4003){
            onRefresh(refreshLayout);
        }
    }
}
