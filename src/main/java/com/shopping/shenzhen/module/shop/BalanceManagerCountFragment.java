/*
 * Shows the shop account's settlement records as a paged list under a header of balances. init
 * builds the list adapter and then requests the first page, and each later page comes through
 * onLoadMoreRequested, which uses the same loadData path. A successful response adds the page to
 * the adapter, shows or hides the header blocks depending on whether the adapter holds any
 * records, and fills the three PriceView amounts from the response wrapper. Each row shows an
 * order number or a refund note by record type, a time whose format depends on whether it falls in
 * the current year, and the amount. A row opens the seller order detail only when it carries an
 * order id.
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
import com.shopping.shenzhen.bean.AccountBanlanceInfo;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.bean.PageWrapAccountBanlance;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.order.OrderDetailActivity;
import com.shopping.shenzhen.utils.CommonUtils;
import com.shopping.shenzhen.view.PriceView;

/**
 * 账户结算记录
 */
public class BalanceManagerCountFragment extends BaseFragment implements OnLoadMoreListener {


    @BindView(R.id.price_view)
    PriceView priceView;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_no_yet_count)
    PriceView tvNoYetCount;
    @BindView(R.id.tv_had_count)
    PriceView tvHadCount;
    @BindView(R.id.rcyc_balance_count)
    RecyclerView rcycBalanceCount;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_money_show)
    ConstraintLayout clMoneyShow;

    /**
     * Created in initAdapter, which must run before loadData because loadData asks it for the next
     * page number.
     */
    private RecyclerAdapter<AccountBanlanceInfo> adapter;

    /**
     * Attaches an empty argument Bundle; nothing in this fragment reads arguments.
     */
    public static BalanceManagerCountFragment newInstance() {
        Bundle args = new Bundle();
        BalanceManagerCountFragment fragment = new BalanceManagerCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Order matters: loadData reads adapter.getNextPage(), so the adapter has to exist first.
        initAdapter();
        loadData();
    }

    private void loadData() {
        getApi().requestAccountBanlanceList(adapter.getNextPage()).enqueue(new Tcallback<BaseEntity<PageWrapAccountBanlance<AccountBanlanceInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrapAccountBanlance<AccountBanlanceInfo>> entity, int code) {
                // Only a positive code counts as success; for any other code the list, header
                // blocks and amounts are left as they were.
                if (code > 0) {
                    adapter.onLoadSuccess(entity.data.getList());
                    // Checked after onLoadSuccess, so it sees the page just added; with no records
                    // the head, title and amount blocks are all hidden together.
                    if (adapter.getDataSize() == 0) {
                        clHead.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                        clMoneyShow.setVisibility(View.GONE);
                    } else {
                        clHead.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        clMoneyShow.setVisibility(View.VISIBLE);
                    }

                    priceView.setPrice(entity.data.getStore());
                    // Set again on every successful page load, each call replacing the previous
                    // listener with one that opens the same page built from AppConfig.WAP,
                    // AppConfig.WITHDRAW_URL and the suffix "3".
                    tvTixian.setOnClickListener(view -> {
                        WebViewActivity.start3(getActivity(), AppConfig.WAP + AppConfig.WITHDRAW_URL + "3");


                    });
                    tvNoYetCount.setPrice(entity.data.getCheck_rmb());
                    tvHadCount.setPrice(entity.data.getWithdrawed_rmb());

                }

            }
        });
    }

    private void initAdapter() {
        adapter = new RecyclerAdapter<AccountBanlanceInfo>(getActivity(), R.layout.item_balance_manager_count) {
            @Override
            protected void convert(AdapterViewHolder holder, AccountBanlanceInfo item) {

                // The arrow appears only for a non-zero order_id, matching the click handler
                // below, which ignores rows whose order_id is 0.
                holder.setVisible(R.id.iv_arrow, item.order_id != 0);
                //判断当前类型展示什么
                if (item.type==30){
                    // Type 30 shows the order number, e.g. order_id 1234 gives "订单号：1234"; type
                    // 102 shows a fixed note that a failed withdrawal was returned; any other type
                    // clears the text so a reused row keeps no old value.
                    holder.setText2(R.id.tv_order, "订单号：" + item.order_id);
                }else if (item.type==102){
                    holder.setText2(R.id.tv_order, "提现失败金额退回");
                }else {
                    holder.setText2(R.id.tv_order, "");
                }


                //判断是否是今年
                if (CommonUtils.formatYear(item.finished_time * 1000L).equals(CommonUtils.formatYear(System.currentTimeMillis()))) {
                    // finished_time is in seconds and times 1000L gives milliseconds in long
                    // arithmetic, e.g. 1,700,000,000 becomes 1,700,000,000,000. A record from the
                    // current year gets the short format and any older one the full format, and
                    // the label follows the same type split as tv_order.
                    if (item.type==30) {
                        holder.setText2(R.id.tv_time, "到账时间：" + CommonUtils.formatShortDateTime(item.finished_time * 1000L));

                    } else if (item.type==102) {
                        holder.setText2(R.id.tv_time, "退回时间：" + CommonUtils.formatShortDateTime(item.finished_time * 1000L));
                    } else {
                        holder.setText2(R.id.tv_time, "");
                    }
                } else {
                    if (item.type==30) {
                        holder.setText2(R.id.tv_time, "到账时间：" + CommonUtils.formatDateTime(item.finished_time * 1000L));
                    } else if (item.type==102) {
                        holder.setText2(R.id.tv_time, "退回时间：" + CommonUtils.formatDateTime(item.finished_time * 1000L));
                    } else {
                        holder.setText2(R.id.tv_time, "");
                    }

                }

                // This is the row's own amount view, looked up inside the row holder even though
                // it shares the id price_view with the balance view in the fragment layout.
                PriceView view = (PriceView) holder.findView(R.id.price_view);
                view.setPrice(item.order_amount);
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row whose order_id is 0 has no order to open, so the click does
                        // nothing.
                        if (item.order_id == 0) {
                            return;
                        }
                        // Only order_id is filled in; startAsSeller receives an otherwise empty
                        // OrderInfo.
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.order_id = item.order_id;
                        OrderDetailActivity.startAsSeller(context, orderInfo);
                    }
                });
            }


            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                super.bindStateView(holder);
                // Sets the adapter's state view to an empty-list picture with the text "there is
                // no data yet".
                holder.setImageRes(R.id.iv_empty, R.drawable.m_tixianjilu_pic_kong);
                holder.setText2(R.id.tv_empty, "还没有任何数据");

            }
        };
        // The fragment handles load-more itself, which routes back into loadData.
        adapter.setOnLoadMoreListener(this);
        rcycBalanceCount.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcycBalanceCount.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Clears the adapter's refresh flag before requesting the next page through the same
        // loadData path that init uses.
        adapter.setRefresh(false);
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_balance_manager_count;
    }


}
