/*
 * Paged list of entries under a header that shows one balance amount. initView sets up the header,
 * the adapter and load-more, then requests page 1; each load-more increments the shared page
 * counter and requests again. The callback updates the header, replaces rows for page 1 or appends
 * later pages, and ends or re-arms load-more from the hasNextPage flag. A failed later page steps
 * the counter back. The empty view is attached only when page 1 comes back empty.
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
import com.shopping.shenzhen.bean.ForTheAccountInfo;
import com.shopping.shenzhen.bean.PageWrapForTheAccount;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.PriceView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ForTheAccountFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    private ForTheAccountAdapter adapter;

    public static ForTheAccountFragment newInstance(){
        Bundle args = new Bundle();
        ForTheAccountFragment fragment = new ForTheAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is undone in onDestroy, and onEventMainThread is the matching subscriber
        // method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_for_the_account;
    }

    private View headerView;
    private PriceView balanceMoney;
    @Override
    protected void initView() {
        // The empty view needs recycle already bound. It is inflated here but given to the adapter
        // only in the callback, when page 1 has no rows.
        emptyView = getActivity().getLayoutInflater()
                .inflate(R.layout.empty_default, (ViewGroup)recycle.getParent(), false);
        Drawable drawable = ContextCompat.getDrawable(getActivity(),R.drawable.cw_zuopin_404);
        ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageDrawable(drawable);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("还没有任何数据");
        // The header is inflated with no parent; the adapter places it above the rows.
        headerView=LayoutInflater.from(getActivity()).inflate(R.layout.layout_for_the_account_head, null);
        balanceMoney = headerView.findViewById(R.id.tv_money);

        // dataList is not passed on by the constructor, so the adapter starts empty.
        adapter=new ForTheAccountAdapter(getActivity(), R.layout.item_for_the_account, dataList);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setHasFixedSize(true);
        adapter.addHeaderView(headerView);
        // Keeps the header visible above the empty view once one is attached.
        adapter.setHeaderAndEmpty(true);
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

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request and is stepped back on failure. Example: page becomes
        // 3, the request fails, page returns to 2, and the next load-more asks for 3 again.
        page++;
        loadData();
    }

    private void loadData() {
        // acceptNullData(true) is set on the callback, so handleResult checks entity.data itself
        // before reading it.
        getApi().requestForTheAccountList(page).enqueue(new Tcallback<BaseEntity<PageWrapForTheAccount<ForTheAccountInfo>>>() {

            @Override
            public void onCallback(BaseEntity<PageWrapForTheAccount<ForTheAccountInfo>> entity, int i) {
                handleResult(entity,i);
            }
            public void handleResult(BaseEntity<PageWrapForTheAccount<ForTheAccountInfo>> entity, int i) {
                // Only a positive i with data updates the header and the list; otherwise a
                // load-more page is rolled back and marked failed.
                if(i>0 && entity.data!=null){
                    balanceMoney.setPrice(entity.data.getBalance_amount());
                    List<ForTheAccountInfo> list =  entity.data.getList();
                    // A null list counts as size 0.
                    int size = (list==null ? 0 : list.size());
                    if(size == 0){
                        // On an empty page 1, the empty view is attached first and then the old
                        // rows are cleared, so the empty view shows under the header. An empty
                        // later page leaves the list as it is.
                        if(page==1){
                            adapter.setEmptyView(emptyView);
                            adapter.setNewData(list);
                        }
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

                    // true keeps load-more armed. Otherwise loadMoreEnd(true) hides the end footer
                    // on page 1, and later pages show it.
                    if(entity.data.isHasNextPage()){
                        adapter.loadMoreComplete();
                    }else{
                        adapter.loadMoreEnd(page==1 ? true : false);
                    }
                } else if(page>1){
                    page--;
                    adapter.loadMoreFail();
                }
            }
        }.acceptNullData(true));
    }

    public void onDataRefresh() {
    }

    public void onEventMainThread(MsgEvent event){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    private List<ForTheAccountInfo> dataList = new ArrayList<>();
}
