/*
 * Paged list of account-balance entries under a header that shows three amounts and two buttons.
 * initView builds the header, the empty view and the adapter, then requests page 1. Each
 * scroll-triggered load-more increments the shared page counter and requests again. A single
 * callback handles every response: it refreshes the header amounts, replaces rows on page 1 or
 * appends them on later pages, and tells the adapter whether more pages follow. A failed later
 * page rolls the counter back.
 */
package com.shopping.shenzhen.module.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.AccountBanlanceInfo;
import com.shopping.shenzhen.bean.PageWrapAccountBanlance;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.PriceView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AccountBalanceFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    private AccountBanlanceAdapter adapter;
    private TextView withdrawalButton;
    private TextView withdrawalRecordButton;
    public static AccountBalanceFragment newInstance(){
        Bundle args = new Bundle();
        AccountBalanceFragment fragment = new AccountBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is undone in onDestroy. The empty onEventMainThread below is the subscriber
        // method this registration pairs with.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_balance;
    }

    private View headerView;
    private PriceView storeMoney;  //店铺钱数
    private PriceView underReviewMoney; //审核中
    private PriceView withdrawedMoney; //己提现
    @Override
    protected void initView() {
        // The empty view is inflated against recycle's parent only to get layout params, and is
        // not attached. This needs recycle already bound, so initView must run after the view
        // binding.
        emptyView = getActivity().getLayoutInflater()
                .inflate(R.layout.empty_default, (ViewGroup)recycle.getParent(), false);
        Drawable drawable = ContextCompat.getDrawable(getActivity(),R.drawable.cw_zuopin_404);
        ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageDrawable(drawable);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("还没有任何数据");
        // The header is inflated with no parent; the adapter places it above the rows.
        headerView=LayoutInflater.from(getActivity()).inflate(R.layout.layout_account_balance_head, null);
        storeMoney = headerView.findViewById(R.id.tv_money);
        underReviewMoney = headerView.findViewById(R.id.tv_under_review_money);
        withdrawedMoney = headerView.findViewById(R.id.tv_withdrawal_money);
        withdrawalButton = headerView.findViewById(R.id.tv_withdrawal);
        withdrawalRecordButton = headerView.findViewById(R.id.tv_withdrawal_record);
        withdrawalButton.setOnClickListener(v->onWithdrawClick(v));
        withdrawalRecordButton.setOnClickListener(v->onWithdrawRecordClick(v));
        // The adapter constructor does not pass dataList on, so the adapter starts empty and rows
        // arrive only through setNewData and addData in the callback.
        adapter=new AccountBanlanceAdapter(getActivity(), R.layout.item_for_the_account, dataList);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setHasFixedSize(true);
        adapter.addHeaderView(headerView);
        // With setHeaderAndEmpty(true), the empty view shows below the header instead of replacing
        // it when there are no rows.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);
        recycle.setAdapter(adapter);
        // Load-more fires once the user scrolls within 10 items of the end.
        adapter.setPreLoadNumber(10);
        adapter.setOnLoadMoreListener(this, recycle);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The first request uses page 1.
        loadData();
    }

    private void onWithdrawClick(View v){
        WebViewActivity.start(getActivity(), AppConfig.WAP+AppConfig.WITHDRAW_URL+"3");
    }

    private void onWithdrawRecordClick(View v){
        WithDrawalRecordActivity.start(getActivity(),1);
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request, and handleResult steps it back on failure. Example:
        // page becomes 2, the request fails, page returns to 1, and the next load-more asks for 2
        // again.
        page++;
        loadData();
    }

    private void loadData() {
        // acceptNullData(true) is set on the callback, so handleResult checks entity.data itself
        // before reading it.
        getApi().requestAccountBanlanceList(page).enqueue(new Tcallback<BaseEntity<PageWrapAccountBanlance<AccountBanlanceInfo>>>() {

            @Override
            public void onCallback(BaseEntity<PageWrapAccountBanlance<AccountBanlanceInfo>> entity, int i) {
                handleResult(entity,i);
            }
            public void handleResult(BaseEntity<PageWrapAccountBanlance<AccountBanlanceInfo>> entity, int i) {
                // Only a positive i with data updates the header and the list; otherwise a
                // pending load-more is marked failed and its page is requested again.
                if(i>0 && entity.data != null){
                    storeMoney.setPrice(entity.data.getStore());
                    underReviewMoney.setPrice(entity.data.getCheck_rmb());
                    withdrawedMoney.setPrice(entity.data.getWithdrawed_rmb());
                    List<AccountBanlanceInfo> list =  entity.data.getList();
                    // A null list counts as size 0.
                    int size = (list==null ? 0 : list.size());
                    if(size == 0){
                        // An empty page 1 still goes through setNewData, which drops any old rows
                        // so the empty view appears. An empty later page changes nothing in the
                        // list.
                        if(page==1)
                            adapter.setNewData(list);
                    }
                    else{
                        if(page==1){ //第一页
                            adapter.setNewData(list);
                        }
                        else{ //第二页开始，数据append
                            adapter.addData(list);
                        }
                    }
                    // dataList is pointed at the adapter's own list, so both refer to the rows on
                    // screen.
                    dataList = adapter.getData();

                    // isHasNextPage decides the footer: true keeps load-more armed, false ends it.
                    // loadMoreEnd(true) hides the end footer on page 1, and later pages show it.
                    // Example: a single-page result calls loadMoreEnd(true).
                    if(entity.data.isHasNextPage()){
                        adapter.loadMoreComplete();
                    }else{
                        adapter.loadMoreEnd(page==1 ? true : false);
                    }
                }else if(page>1){
                    // A failed first page touches neither the counter nor the adapter; only pages
                    // above 1 are rolled back.
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }.acceptNullData(true));
    }

    public void onEventMainThread(MsgEvent event){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


    private View emptyView;
    @BindView(R.id.recycleView)
    RecyclerView recycle;
    /**
     * Page numbers start at 1. Only onLoadMoreRequested and the failure branch change the counter.
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean loadMoreEnabled = true;
    private List<AccountBanlanceInfo> dataList = new ArrayList<>();
}
