/*
 * Shows a paged list of a live room's goods as one page inside a parent LiveRoomBuyDialog, in one
 * of two roles decided from the room's owner id and status. The owner gets a toggle on each row
 * that posts a JSON status change, then removes that row and refreshes the sibling page whose
 * index equals the new closed value. Other users instead see numbered rows, a button that fetches
 * goods detail and opens a spec dialog, and row taps that open the detail activity. Pages come
 * from getLiveGoods, first through refresh() when the view is created and later through
 * onLoadMore. newInstance must be used so roomInfo and mode are set before onViewCreated reads
 * them, and the fragment stays on the default EventBus from onCreate to onDestroy.
 */
package com.shopping.shenzhen.module.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.shop.ShopDetailInfo;
import com.shopping.shenzhen.module.adapter.ChatViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.CompatFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.shop.ShopDetailActivity;
import com.shopping.shenzhen.utils.APPUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements OnLoadMoreListener so the adapter can ask for further pages once this fragment is
 * registered at the end of onViewCreated.
 */
public class LiveRoomBuySubFragment extends CompatFragment implements OnLoadMoreListener {

    /**
     * Filled by LiveRoomBuySubFragment_ViewBinding when the view is bound and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private RecyclerAdapter<ShopManageInfo> adapter;
    /**
     * Set by newInstance and shared with the caller, so the goods_count written in loadPage shows
     * on the caller's object too.
     */
    private LiveRoomInfo roomInfo;
    /**
     * 0 selects the first owner label and the closed=1 request; any other value selects the second
     * label and closed=0. For owners it is also the filter sent to getLiveGoods.
     */
    private int mode;
    /**
     * Starts true and is recomputed in onViewCreated before the adapter is built; every bind,
     * click and event handler reads it.
     */
    private boolean isOwner = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so onEventMainThread receives events for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    /**
     * Arguments stay an empty Bundle; roomInfo and mode are assigned directly, and onViewCreated
     * dereferences roomInfo, so it must be non-null.
     */
    public static LiveRoomBuySubFragment newInstance(LiveRoomInfo roomInfo, int mode) {
        Bundle args = new Bundle();
        LiveRoomBuySubFragment fragment = new LiveRoomBuySubFragment();
        fragment.setArguments(args);
        fragment.roomInfo = roomInfo;
        fragment.mode = mode;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_live_buy_sub;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // True only when the room's userid equals the logged-in user's id and status is below 2;
        // the same user with status 2 is treated as a viewer.
        isOwner = TextUtils.equals(roomInfo.userid, App.myAccount.data.user_id) && roomInfo.status < 2;
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        int dividerWidth = getResources().getDimensionPixelSize(R.dimen.s5);
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.s16);
        rvList.addItemDecoration(new LinearDivider(dividerWidth, dividerHeight));
        adapter = new RecyclerAdapter<ShopManageInfo>(getContext(), R.layout.fr_live_buy_item) {
            @Override
            protected void convert(ChatViewHolder holder, final ShopManageInfo info) {
                int lPosition = holder.getLayoutPosition();
                RecyclerView rvTags = (RecyclerView) holder.getView(R.id.rv_tags);
                // Tags are set up when this row's inner list has no adapter yet or was last bound
                // to another item. Empty tags give one default tag; "a,b" gives ["a", "b"]; a value
                // without a comma is used whole.
                if (rvTags.getAdapter() == null || rvTags.getTag() != info) {
                    // The row's item is stored as the tag and compared by reference, so a
                    // different object with equal content still rebuilds the tags.
                    rvTags.setTag(info);
                    List<String> tempList;
                    if (TextUtils.isEmpty(info.getTags())) {
                        tempList = new ArrayList<>();
                        tempList.add("直播上新");
                    } else {
                        if (info.getTags().contains(",")) {
                            String[] tagss = info.getTags().split(",");
                            // Arrays.asList gives a fixed-size list backed by the split array;
                            // "a,,b" yields an empty middle tag, while "a,b," drops the trailing
                            // empty one.
                            tempList = Arrays.asList(tagss);
                        } else {
                            tempList = new ArrayList<>();
                            tempList.add(info.getTags());
                        }
                    }
                    RecyclerAdapter<String> adapterTags = new RecyclerAdapter<String>(mContext, R.layout.live_buy_item_tags, tempList) {
                        @Override
                        protected void convert(ChatViewHolder holder, String item) {
                            holder.setText(R.id.tv_tag, item);
                        }
                    };
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    // Tags scroll sideways within the row.
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvTags.setLayoutManager(layoutManager);
                    rvTags.setAdapter(adapterTags);
                }

                // Row numbers are shown only to viewers.
                holder.setVisible(R.id.tv_number, !isOwner);
                // Zero-padded and 1-based: position 0 shows 01, position 11 shows 12.
                holder.setText(R.id.tv_number, String.format("%02d", lPosition + 1));
                holder.setText(R.id.tv_name, info.getGoods_name());
                holder.setImageUrl(R.id.riv_img, info.getDefault_image());
                // Owners get the first label on mode 0 and the second otherwise; viewers always
                // get the third.
                holder.setText(R.id.tv_xiajia, (CharSequence) (isOwner ? (mode == 0 ? "不展示" : "展示") : "去购买"));

                holder.setPrice(R.id.tv_price_view, info.getPrice());
                holder.setText(R.id.tv_stock, "库存 " + info.getTotal_stock());
                if (isOwner) {
                    // the last shown item cannot be hidden
                    if (mode == 0 && getDataSize() == 1) {
                        holder.setVisibleOrInvisible(R.id.tv_xiajia, false);
                    } else {
                        holder.setVisible(R.id.tv_xiajia, true);
                    }
                } else {
                    holder.setVisible(R.id.tv_xiajia, true);
                }
                // The position is read from the holder when clicked, not the bind-time lPosition,
                // so removal uses the row's current place.
                holder.setOnClickListener(R.id.tv_xiajia, view1 -> onBuyClick(info, holder, view1));
                holder.setOnItemClickListener(view1 -> openDetail(info, view1));

            }

            private void onBuyClick(ShopManageInfo info, ChatViewHolder holder, View v) {
                // A click flagged by isFastClick is dropped before any request.
                if (APPUtils.isFastClick()) return;
                if (isOwner) {
                    // Owners flip the item: mode 0 sends closed=1, any other mode sends closed=0.
                    updateGoodsStatus(info.getGoods_id(), mode == 0 ? 1 : 0, holder.getLayoutPosition());
                } else {
                    getApi().getGoodsDetail("" + info.getGoods_id()).enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<ShopDetailInfo> o, int i) {
                            // Only a 200 response with non-null data posts event 4002 with the row
                            // item and opens the spec dialog; any other result does nothing.
                            if (i != 200) return;
                            ShopDetailInfo shopDetailInfo = o.data;
                            if (shopDetailInfo == null) return;
                            EventBus.getDefault().post(MsgEvent.obtain(4002, info));
                            LiveRoomSpecificDialog.newInstance(LiveRoomSpecificDialog.ViewType.Live, shopDetailInfo).showAllowingLoss(getChildFragmentManager(), null);
                        }
                    });
                }
            }

            private void openDetail(ShopManageInfo info, View v) {
                // Row taps do nothing for owners; viewers open the detail page with the goods id
                // turned into a string.
                if (isOwner) return;
                ShopDetailActivity.start(mContext, info.getGoods_id() + "");
            }

            @Override
            protected void convertEmpty(ChatViewHolder holder) {
                super.convertEmpty(holder);
                // Sets the image and text shown when the list has no rows.
                holder.setImageResource(R.id.iv_empty, R.drawable.m_dianpu_pic_kong);
                holder.setText(R.id.tv_empty, String.format("没有更多的商品"));

            }
        };
        rvList.setAdapter(adapter);
        // The first page is requested before this fragment is registered as the load-more
        // listener.
        refresh();
        adapter.setOnLoadMoreListener(this);
    }

    private void refresh() {
        // Sets the adapter's refresh flag to true before requesting; onLoadMore sets it to false,
        // and both go through loadPage.
        adapter.setRefresh(true);
        loadPage();
    }

    private void loadPage() {
        getApi()
                .getLiveGoods(roomInfo.id, roomInfo.userid, isOwner ? mode : 0, adapter.getNextPage() * adapter.getPageSize())
                .enqueue(new Tcallback<BaseEntity<PageWrap<ShopManageInfo>>>() {
                    @Override
                    public void onCallback(BaseEntity<PageWrap<ShopManageInfo>> o, int i) {
                        onPageLoaded(o, i);
                    }

                    public void onPageLoaded(BaseEntity<PageWrap<ShopManageInfo>> o, int i) {
                        // A non-200 result returns here, so nothing from a failed request reaches
                        // the adapter.
                        if (i != 200) return;
                        if (!isOwner) {
                            // Viewers copy the server's goods count into the shared roomInfo.
                            roomInfo.goods_count = o.data.getGoods_count();
                        }
                        adapter.onLoadSuccess(o.data.getList());
                    }
                });
    }

    /*
     *   更新状态
     */
    private void updateGoodsStatus(int goodsId, final int closed, final int position) {
        // The body is a JSON object holding the room id as "id", the goods id and the closed
        // value, sent as application/json.
        Map<String, Object> param = new HashMap<>();
        param.put("id", roomInfo.id);
        param.put("goods_id", goodsId);
        param.put("closed", closed);

        String str = JSON.toJSONString(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        getApi().setLiveGoodsClosed(requestBody).enqueue(new Tcallback<BaseEntity<String>>() {

            public void onStatusUpdated(BaseEntity<String> o, int i) {
                if (i != 200) return;
                // On success the row at the clicked position is removed, with removeExcludeAnim
                // when the list holds two items and removeSafety otherwise.
                if (adapter.getDataSize() == 2) {
                    adapter.removeExcludeAnim(position);
                } else {
                    adapter.removeSafety(position);
                }
                // The parent must be a LiveRoomBuyDialog; the pager page at index closed is
                // refreshed, so hiding from mode 0 sends closed=1 and refreshes page 1.
                LiveRoomBuySubFragment subFragment = (LiveRoomBuySubFragment) ((LiveRoomBuyDialog) getParentFragment()).myPagerAdapter.getFragments().get(closed);
                if (subFragment != null) subFragment.refresh();
            }

            @Override
            public void onCallback(BaseEntity<String> o, int i) {
                onStatusUpdated(o, i);
            }
        }.acceptNullData(true));
    }

    @Override
    public void onLoadMore() {
        adapter.setRefresh(false);
        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // Events 8001 and 8003 reload the list with the refresh flag set, for viewers only; for
        // owners and for other events nothing happens.
        switch (event.what) {
            case 8001:
            case 8003:
                if (!isOwner) {
                    adapter.setRefresh(true);
                    loadPage();
                }
                break;
        }
    }
}
