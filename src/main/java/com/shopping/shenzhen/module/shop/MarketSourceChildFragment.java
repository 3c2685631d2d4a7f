/*
 * Shows one page of market goods in a two-column staggered grid, loads them from the server a page
 * at a time with pull-to-refresh and load-more, and lets the user add a goods item to their shop.
 * The callbacks share two pieces of state: pageIndex, which loadData turns into a request offset,
 * and goodsList, which points at the adapter's data once a load finishes so that click positions
 * index into it. A successful add posts an EventBus event, and the other pages that are not
 * visible reload from page 0 when they receive it, so their added flags stay current. Registering
 * with EventBus in onCreate is paired with unregistering in onDestroy.
 */
package com.shopping.shenzhen.module.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.MarketSourceBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.home.GridSpaceItemDecoration;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.MyStaggeredGridLayoutManager;
import com.shopping.shenzhen.view.RefreshLottieHeader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MarketSourceChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;

    private MarketSourceChildAdapter adapter;
    private View emptyView;

    /**
     * The source value sent with every list request; newInstance sets it from the pager position.
     */
    private int source;
    /**
     * Zero-based page number. Each request's offset is pageIndex * pageSize, so page 2 starts at
     * item 40.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private boolean firstLoad = true;
    private List<MarketSourceBean> goodsList = new ArrayList<>();

    public static MarketSourceChildFragment newInstance(int source) {
        Bundle args = new Bundle();
        args.putInt("source", source);
        MarketSourceChildFragment fragment = new MarketSourceChildFragment();
        // The field is set directly and is also saved in the arguments. onCreate reads the
        // arguments again, so the value survives when the system recreates the fragment through
        // its empty constructor.
        fragment.source = source;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the field's current value when the key is absent.
            source = getArguments().getInt("source", source);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_market_source_child;
    }

    @Override
    protected void initView() {
        // Inflated against the RecyclerView's parent only to get layout params, since attachToRoot
        // is false. The adapter shows it only when a first page comes back empty.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_default, (ViewGroup) recycle.getParent(), false);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.m_dianpu_pic_kong);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageDrawable(drawable);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无货源");

        adapter = new MarketSourceChildAdapter(getActivity(), R.layout.item_market_source_child, goodsList);

        recycle.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        // Load-more is triggered once the list is scrolled to within 10 items of its end.
        adapter.setPreLoadNumber(10);
        recycle.addItemDecoration(new GridSpaceItemDecoration());

        adapter.setOnLoadMoreListener(this, recycle);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add_shop) {
                    // An item already marked as added is ignored, so the add request is not sent
                    // again.
                    if (goodsList.get(position).getIs_add() == 1) {
                        return;
                    }

                    addToShop(goodsList.get(position).getGoods_id(), position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                MarketSourceBean bean = ((MarketSourceBean) adapter.getData().get(i));
                ShopDetailActivity.startWithType(getActivity(), bean.getGoods_id(), 1);
            }
        });
        MarketSourceChildFragment fragment = this;
        swipe.setOnRefreshListener(refreshLayout -> fragment.onRefresh(refreshLayout));
        loadData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is switched off so the next page cannot be requested while page 0 reloads. The
        // failure branch of loadData turns it back on.
        adapter.setEnableLoadMore(false);
        pageIndex = 0;
        loadData();
    }

    private void addToShop(String goods_id, int position) {
        Map<String, String> gMap = new HashMap<>();
        gMap.put("goods_id", goods_id);
        // The body is a JSON object with the single key goods_id, sent as UTF-8 JSON.
        String dataStr = JSON.toJSONString(gMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataStr);
        getApi().marketSourceAddShop(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> responseJson, int flag) {
                // A positive flag is treated as success. The item is marked as added in place and
                // only its row is redrawn, rather than the page being reloaded.
                if (flag > 0) {
                    goodsList.get(position).setIs_add(1);
                    adapter.notifyItemChanged(position);
                    ToastUtils.showToast(getActivity(), "添加商品成功");
                    // The event carries the goods id, but the receiving handler checks only the
                    // event type.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_MARKET_ADDSHOP, goodsList.get(position).getGoods_id()));
                }
            }
        }.acceptNullData(true));
    }

    @Override
    public void onLoadMoreRequested() {
        // Increased before the request is sent; loadData moves it back if this page fails.
        pageIndex++;
        loadData();
    }

    private void loadData() {
        // The limit sent is 20, the same as pageSize, and the offset is pageIndex * pageSize.
        getApi().requestMarketSoruceList(source, 20, pageIndex * pageSize).enqueue(new Tcallback<BaseEntity<List<MarketSourceBean>>>() {
            @Override
            public void onCallback(BaseEntity<List<MarketSourceBean>> responseJson, int flag) {
                // The null check covers the case where the view field has been cleared by the time
                // the response arrives.
                if (swipe != null) {
                    swipe.finishRefresh();
                }
                if (flag > 0) {
                    List<MarketSourceBean> goods_data = responseJson.data;
                    int size = (goods_data == null ? 0 : goods_data.size());

                    // An empty first page shows the empty view. An empty later page adds nothing
                    // and only ends load-more below.
                    if (size == 0) {
                        if (pageIndex == 0) {
                            adapter.setEmptyView(emptyView);
                            adapter.setNewData(goods_data);
                        }
                    } else {
                        if (pageIndex == 0) {
                            adapter.setNewData(goods_data);
                        } else {
                            adapter.addData(goods_data);
                        }
                    }
                    // From here on, goodsList is the adapter's own list, so positions from the
                    // adapter's click callbacks index into it.
                    goodsList = adapter.getData();
                    // A full page of 20 means more items may exist. Anything shorter ends
                    // load-more: 7 items on page 0 end it with the flag true, and 7 items on page
                    // 3 end it with the flag false.
                    if (size == pageSize) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(pageIndex == 0);
                    }
                } else if (pageIndex > 0) {
                    // Stepping back means a retried load-more asks for the same page again,
                    // because onLoadMoreRequested increments pageIndex once more.
                    pageIndex--;
                    adapter.loadMoreFail();
                } else {
                    // A failed first-page load turns load-more back on after onRefresh switched it
                    // off.
                    adapter.setEnableLoadMore(true);
                }
            }
        }.acceptNullData(true));
    }

    // 3053 is posted after a goods item has been added to the shop; hidden pages reload
    public void onEventMainThread(MsgEvent event) {
        // A page that is not visible has no in-place update of its own, so it reloads from page 0.
        // The visible page that posted the event is skipped and keeps the row it has already
        // updated.
        if (event.what == MyConstants.EVENT_REFRESH_MARKET_ADDSHOP && !getUserVisibleHint()) {
            pageIndex = 0;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
