/*
 * Shows the shop's not-yet-settled order records as a paged list under a header with the waiting
 * amount. init creates the adapter and then loads the first page, and later pages come through
 * onLoadMoreRequested, which reuses loadData. A successful response adds the page, sets the header
 * amount from the wrapper and hides the header when the adapter holds no records. Each row shows
 * the order number, the pay time formatted by whether it falls in the current year, the amount and
 * a status text. Clicking a row opens the seller order detail.
 */
package com.shopping.shenzhen.module.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ForTheAccountInfo;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.bean.PageWrapForTheAccount;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.order.OrderDetailActivity;
import com.shopping.shenzhen.utils.CommonUtils;
import com.shopping.shenzhen.view.PriceView;

/**
 * 账户结算（未到账）记录
 */
public class BalanceManagerNotYetFragment extends BaseFragment implements OnLoadMoreListener {


    @BindView(R.id.price_view)
    PriceView priceView;
    @BindView(R.id.rcyc_balance_count)
    RecyclerView rcycBalanceCount;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;

    /**
     * Must exist before loadData runs, since the requested page comes from adapter.getNextPage().
     */
    private RecyclerAdapter<ForTheAccountInfo> adapter;

    public static BalanceManagerNotYetFragment newInstance() {
        Bundle args = new Bundle();
        BalanceManagerNotYetFragment fragment = new BalanceManagerNotYetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Adapter first, because loadData depends on it for paging.
        initAdapter();
        loadData();
    }

    private void loadData() {
        getApi().requestForTheAccountList(adapter.getNextPage()).enqueue(new Tcallback<BaseEntity<PageWrapForTheAccount<ForTheAccountInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrapForTheAccount<ForTheAccountInfo>> entity, int code) {
                // Any code that is not positive leaves the list, amount and header untouched.
                if (code > 0) {
                    adapter.onLoadSuccess(entity.data.getList());
                    // Appending an empty string turns the waiting amount into the text passed to
                    // setPrice.
                    priceView.setPrice(entity.data.getStore_wait() + "");
                    // Checked after the page is added, so the header shows only once the adapter
                    // holds at least one record.
                    if (adapter.getDataSize() == 0) {
                        clHead.setVisibility(View.GONE);
                    } else {
                        clHead.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
    }

    private void initAdapter() {
        adapter = new RecyclerAdapter<ForTheAccountInfo>(getActivity(), R.layout.item_balance_manager_not_yet) {
            @Override
            protected void convert(AdapterViewHolder holder, ForTheAccountInfo item) {
                // Every row here shows an order number and opens its order on click, with no check
                // for order_id 0.
                holder.setText2(R.id.tv_order, "订单号：" + item.order_id);
                //判断是否是今年
                if (CommonUtils.formatYear(item.pay_time * 1000L).equals(CommonUtils.formatYear(System.currentTimeMillis()))) {
                    // pay_time is in seconds, and times 1000L it becomes milliseconds in long
                    // arithmetic; a time in the current year uses the short format, any other year
                    // the full one.
                    holder.setText2(R.id.tv_time, CommonUtils.formatShortDateTime(item.pay_time * 1000L));
                } else {
                    holder.setText2(R.id.tv_time, CommonUtils.formatDateTime(item.pay_time * 1000L));
                }

                // The amount sits in a view with id tv_count, and the cast relies on the row
                // layout declaring it as a PriceView.
                PriceView view = (PriceView) holder.findView(R.id.tv_count);
                view.setPrice(item.order_amount);
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.order_id = item.order_id;
                        OrderDetailActivity.startAsSeller(context, orderInfo);
                    }
                });

                //订单状态
                TextView viewTv = (TextView) holder.findView(R.id.tv_status);
                // Statuses other than 20, 30 and 40 clear tv_status.
                if (item.status == 20) {//待发货
                    viewTv.setText("待发货");
                } else if (item.status == 30) {//待收货
                    viewTv.setText("待收货");
                } else if (item.status == 40) {//已完成
                    viewTv.setText("已完成");
                } else {
                    viewTv.setText("");
                }


            }

            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                super.bindStateView(holder);
                // Uses the same empty-state picture and text as the settlement list.
                holder.setImageRes(R.id.iv_empty, R.drawable.m_tixianjilu_pic_kong);
                holder.setText2(R.id.tv_empty, "还没有任何数据");

            }
        };
        adapter.setOnLoadMoreListener(this);
        rcycBalanceCount.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcycBalanceCount.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Clears the refresh flag, then fetches the page the adapter reports as next.
        adapter.setRefresh(false);
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_balance_manager_not_yet;
    }


}
