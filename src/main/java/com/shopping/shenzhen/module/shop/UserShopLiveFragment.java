/*
 * Lists the live rooms of a shop in a two-column staggered grid, using offset paging: page starts
 * at 0 and each request asks for pageSize rooms starting at page * pageSize. initViews sets up the
 * empty view and the adapter, then loads page 0. Load more advances page. A subscribe event resets
 * to page 0 and reloads, which replaces the list. The response carries no has-next flag, so a full
 * page of exactly pageSize rooms is taken as a sign that more may follow.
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
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.LiveListBean;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.home.GridSpaceItemDecoration;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.MyStaggeredGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserShopLiveFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView recycle;

    /**
     * Zero-based page index. The request offset is page * pageSize; for example, page 2 with 20
     * per page asks for rooms starting at offset 40.
     */
    private int page = 0;
    private int pageSize = 20;
    private boolean loadEnabled = true;
    private List<LiveListBean> items = new ArrayList<>();
    private UserShopActivity shopActivity;
    private View emptyView;
    private UserShopLiveAdapter adapter;
    private int category;
    private int shopId;

    /**
     * category and shopId are also kept in the arguments, so a recreated instance restores both.
     */
    public static UserShopLiveFragment newInstance(int category, int shopId) {
        Bundle bundle = new Bundle();
        UserShopLiveFragment fragment = new UserShopLiveFragment();
        fragment.category = category;
        fragment.shopId = shopId;
        bundle.putInt("category", category);
        bundle.putInt("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The argument values override the fields set in newInstance. Registration here pairs with the
     * unregister in onDestroy.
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

    public void onEventMainThread(MsgEvent msgEvent) {
        // After a live subscription changes, the list restarts from page 0. The page-0 branch
        // calls setNewData, so the old rows are replaced rather than appended to.
        if (msgEvent.what == MyConstants.EVENT_HANDLE_LIVE_SUBSCRIBE) {
            page = 0;
            loadPage();
        }
    }

    @Override
    protected void initViews() {
        // This cast throws ClassCastException unless the host activity is a UserShopActivity.
        shopActivity = (UserShopActivity) getActivity();

        // The parent only supplies layout params; the adapter shows the view later through
        // setEmptyView.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_default, (ViewGroup) recycle.getParent(), false);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.m_shouye_pic_kong);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        imageView.setImageDrawable(drawable);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("主播还没开播");

        adapter = new UserShopLiveAdapter(getActivity(), R.layout.item_user_shop_live_room, items);
        recycle.setLayoutManager(new MyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        adapter.setPreLoadNumber(10);
        recycle.addItemDecoration(new GridSpaceItemDecoration());
        adapter.setOnLoadMoreListener(this, recycle);
        // Runs after the adapter is attached and the listener is set. Load more stays off while
        // the rooms do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        loadPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_user_shop_live_room;
    }


    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request; handleResponse steps it back if the call fails.
        page++;
        loadPage();
    }

    private void loadPage() {
        getApi()
                .list("store", "" + shopId, pageSize, page * pageSize)
                .enqueue(new Tcallback() {
                    @Override
                    public void onCallback(Object object, int code) {
                        handleResponse((BaseEntity<List<LiveListBean>>) object, code);
                    }

                    public void handleResponse(BaseEntity<List<LiveListBean>> shopBaseEntity, int code) {
                        // When the code is not positive, a failed page 0 leaves the grid as it is,
                        // while a failed later page is rolled back and load more is marked failed.
                        if (code > 0) {
                            List<LiveListBean> shopChilds = shopBaseEntity.data;
                            int size = shopChilds == null ? 0 : shopChilds.size();
                            // An empty or null list on page 0 shows the empty view. On a later
                            // page it adds nothing.
                            if (size == 0) {
                                if (page == 0) {
                                    adapter.setEmptyView(emptyView);
                                    adapter.setNewData(shopChilds);
                                }
                            } else if (page == 0) {
                                adapter.setNewData(shopChilds);
                            } else {
                                adapter.addData(shopChilds);
                            }
                            // Keeps items pointing at the adapter's current data after the replace
                            // or append.
                            items = adapter.getData();
                            // With pageSize 20, a page of 20 rooms keeps load more active and a
                            // page of 7 ends it. If the last page holds exactly 20, one more
                            // request comes back empty and then ends the list.
                            if (shopChilds != null && shopChilds.size() == pageSize) {
                                adapter.loadMoreComplete();
                            } else {
                                // Only when the very first page is also the last does
                                // loadMoreEnd(true) hide the end footer.
                                adapter.loadMoreEnd(page == 0);
                            }
                        } else if (page > 0) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }.acceptNullData(true));
    }
}
