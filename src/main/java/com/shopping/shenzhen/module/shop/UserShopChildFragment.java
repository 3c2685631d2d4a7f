/*
 * Shows a shop's goods in a two-column staggered grid, fetched page by page from
 * requestUserShopList with page numbers starting at 1. initViews builds the empty view and the
 * adapter, then loads the first page. Each load-more callback advances page and loads again. The
 * response handler replaces the list for page 1, appends for later pages, and uses the server's
 * has-next flag to decide whether load more continues. The request and the handler share the page
 * field, so the handler judges by whatever page holds when the response arrives. The fragment is
 * registered with EventBus from onCreate to onDestroy.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.UserShopListBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.home.GridSpaceItemDecoration;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.MyStaggeredGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserShopChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycle;

    /**
     * One-based page number. onLoadMoreRequested raises it before requesting, and a failed later
     * page lowers it again so the next attempt asks for the same page.
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean loadEnabled = true;
    private List<UserShopListBean> items = new ArrayList<>();
    private UserShopActivity shopActivity;
    private View emptyView;
    private UserShopChildAdapter adapter;
    private int category;
    private int shopId;

    /**
     * category and shopId are also kept in the arguments bundle, so an instance the system
     * recreates from saved state reads them back in onCreate.
     */
    public static UserShopChildFragment newInstance(int category, int shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("category", category);
        bundle.putInt("shopId", shopId);
        UserShopChildFragment fragment = new UserShopChildFragment();
        fragment.category = category;
        fragment.shopId = shopId;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Values from the arguments override the fields set in newInstance. Those fields only serve as
     * defaults when a key is missing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            category = args.getInt("category", category);
            shopId = args.getInt("shopId", shopId);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives MsgEvent posts on the main thread and takes no action. It is the event method
     * EventBus finds when onCreate registers this fragment.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
    }

    @Override
    protected void initViews() {
        // The host activity must be a UserShopActivity, or this cast throws ClassCastException.
        shopActivity = (UserShopActivity) getActivity();

        // The RecyclerView's parent supplies layout params, but the view is not attached (false).
        // The adapter shows it later through setEmptyView.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_default, (ViewGroup) recycle.getParent(), false);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.cw_zuopin_404);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        imageView.setImageDrawable(drawable);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无商品，快去添加吧");

        adapter = new UserShopChildAdapter(getActivity(), R.layout.item_user_shop_child, items);
        recycle.setLayoutManager(new MyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        // Load more fires while the user is still 10 items from the end of the list, before the
        // last item is reached.
        adapter.setPreLoadNumber(10);
        recycle.addItemDecoration(new GridSpaceItemDecoration());
        adapter.setOnLoadMoreListener(this, recycle);
        // Called after the adapter is attached to the RecyclerView and the listener is set. It
        // turns load more off while the items do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // items always points at the adapter's current list (see handleResponse), so
                // position indexes the same row that was tapped.
                ShopDetailActivity.start(UserShopChildFragment.this.getActivity(), items.get(position).getGoods_id());
            }
        });
        loadPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_user_shop_child;
    }


    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request. handleResponse rolls it back if the call fails.
        page++;
        loadPage();
    }

    private void loadPage() {
        getApi()
                .requestUserShopList(shopId, page)
                .enqueue(new Tcallback() {
                    @Override
                    public void onCallback(Object object, int code) {
                        handleResponse((BaseEntity<PageWrap<UserShopListBean>>) object, code);
                    }

                    public void handleResponse(BaseEntity<PageWrap<UserShopListBean>> shopBaseEntity, int code) {
                        // On non-positive codes the list stays as it is; a failed later page is
                        // rolled back and load more is marked failed.
                        if (code > 0) {
                            PageWrap<UserShopListBean> pageData = shopBaseEntity.data;
                            // A missing page wrapper or a missing list counts as an empty page.
                            List<UserShopListBean> shopChilds = pageData == null ? null : pageData.getList();
                            int size = shopChilds == null ? 0 : shopChilds.size();
                            // For example, page 1 with zero goods shows the empty view and clears
                            // the grid, while page 3 with zero goods leaves the rows already shown
                            // untouched.
                            if (size == 0) {
                                if (page == 1) {
                                    adapter.setEmptyView(emptyView);
                                    adapter.setNewData(shopChilds);
                                }
                            } else if (page == 1) {
                                adapter.setNewData(shopChilds);
                            } else {
                                adapter.addData(shopChilds);
                            }
                            // Re-reads the adapter's list after setNewData or addData, so item
                            // clicks index the data the adapter now holds.
                            items = adapter.getData();
                            if (pageData != null && pageData.isHasNextPage()) {
                                adapter.loadMoreComplete();
                            } else {
                                // With only one page, loadMoreEnd(true) hides the end-of-list
                                // footer; on a later page it shows the footer.
                                adapter.loadMoreEnd(page == 1);
                            }
                        } else if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }.acceptNullData(true));
    }
}
